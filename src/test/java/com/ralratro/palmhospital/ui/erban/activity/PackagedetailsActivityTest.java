package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PackagedetailsActivityTest {

    static final String GOODS = "{\"status\":200,\"commodity\":{\"name\":\"入职套餐\",\"salePrice\":199,\"originalPrice\":299,"
            + "\"hospitalCount\":3,\"sign\":\"0\",\"fullPic\":\"\",\"labels\":[],\"productPicture\":[],"
            + "\"projects\":[{\"name\":\"血常规\",\"des\":\"查血\"}]}}";
    static final String HOSPITALS = "{\"status\":200,\"list\":["
            + "{\"hospitalId\":7,\"name\":\"鼓楼体检中心\",\"category\":\"公立\",\"address\":\"鼓楼路1号\",\"location\":\"鼓楼\",\"labels\":[]},"
            + "{\"hospitalId\":8,\"name\":\"仓山体检中心\",\"category\":\"民营\",\"address\":\"仓山路2号\",\"location\":\"仓山\",\"labels\":[]},"
            + "{\"hospitalId\":9,\"name\":\"台江体检中心\",\"category\":\"民营\",\"address\":\"台江路3号\",\"location\":\"台江\",\"labels\":[]}]}";

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
        FakeApi.answer(Apis.taocangoods, GOODS);
        FakeApi.answer(Apis.selecthospital, HOSPITALS);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lat", "26.08");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lon", "119.30");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
    }

    @Test
    public void aHospitalChosenOnTheSelectScreenIsCarriedToTheConfirmOrder() {
        // as SearchmoreActivity starts it: a combo offered by several hospitals
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PackagedetailsActivity.class)
                .putExtra("isjump", true).putExtra("h5", "noth5").putExtra("taocanid", "9");
        final PackagedetailsActivity activity = Robolectric.buildActivity(PackagedetailsActivity.class, start).setup().get();
        FakeApi.idleUntil(() -> activity.taocan != null);
        assertEquals("入职套餐", activity.tcname.getText().toString());

        click(activity.findViewById(R.id.buy));
        assertEquals("请选择体检机构", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.medicalselect));
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals("9", select.getStringExtra("taocanid"));
        final SelecthospitalActivity chooser = Robolectric.buildActivity(SelecthospitalActivity.class, select).setup().get();
        FakeApi.idleUntil(() -> chooser.listView.getAdapter().getCount() == 3);
        assertEquals("9", FakeApi.lastForm(Apis.selecthospital).get("product"));
        ListView list = chooser.listView;
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.quan));
        click(chooser.edit);
        assertEquals(1001, shadowOf(chooser).getResultCode());
        shadowOf(activity).receiveResult(select, 1001, shadowOf(chooser).getResultIntent());
        assertEquals("仓山体检中心", activity.mname.getText().toString());

        click(activity.findViewById(R.id.buy));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirmorderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("8", order.getStringExtra("hospitalid"));
        assertEquals("仓山体检中心", order.getStringExtra("hospitalname"));
        assertEquals("9", order.getStringExtra("taocanid"));
    }

    @Test
    public void theHospitalListStopsLoadingWhenTheServerRefuses() {
        FakeApi.answer(Apis.selecthospital, "{\"status\":500,\"message\":\"服务器繁忙\"}");
        final SelecthospitalActivity chooser = Robolectric.buildActivity(SelecthospitalActivity.class,
                new Intent().putExtra("taocanid", "9")).setup().get();
        FakeApi.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        chooser.pullToRefreshScrollView.setRefreshing();
        FakeApi.idleUntil(() -> !chooser.pullToRefreshScrollView.isRefreshing());
    }

    /** Clicks, then lets ButterKnife's click debounce (a static flag it clears with a posted runnable) clear. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
