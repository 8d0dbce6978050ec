package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PacakgedetailActivity1Test {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
        FakeApi.answer(Apis.taocangoods, PackagedetailsActivityTest.GOODS);
        FakeApi.answer(Apis.selecthospital, PackagedetailsActivityTest.HOSPITALS);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lat", "26.08");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lon", "119.30");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok");
    }

    @Test
    public void theSecondOfferedHospitalIsTickedAndBought() {
        final PacakgedetailActivity1 activity = open();
        FakeApi.idleUntil(() -> "仓山体检中心".equals(activity.hosname1.getText().toString()));
        assertEquals("鼓楼体检中心", activity.hosname.getText().toString());
        assertEquals("3家机构可选", activity.textView46.getText().toString());

        click(activity.buy1);
        assertEquals("请选择体检机构", ShadowToast.getTextOfLatestToast());
        click(activity.select2);
        click(activity.buy1);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirmorderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("8", order.getStringExtra("hospitalid"));
        assertEquals("仓山体检中心", order.getStringExtra("hospitalname"));
    }

    @Test
    public void theHospitalListStopsRefreshingWhenTheServerRefuses() {
        final PacakgedetailActivity1 activity = open();
        FakeApi.idleUntil(() -> "仓山体检中心".equals(activity.hosname1.getText().toString()));
        click(activity.morehos);                                          // the list of all its hospitals
        FakeApi.answer(Apis.selecthospital, "{\"status\":500,\"message\":\"服务器繁忙\"}");
        activity.swipe_listView1.setRefreshing();
        FakeApi.idleUntil(() -> !activity.swipe_listView1.isRefreshing());
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    /** The package page as ComboFragment starts it. */
    private static PacakgedetailActivity1 open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PacakgedetailActivity1.class)
                .putExtra("isjump", true).putExtra("h5", "noth5").putExtra("taocanid", "9");
        return Robolectric.buildActivity(PacakgedetailActivity1.class, start).setup().get();
    }

    /** Clicks, then lets ButterKnife's click debounce (a static flag it clears with a posted runnable) clear. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
