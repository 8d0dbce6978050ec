package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MyhealthcoinActivityTest {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    @Test
    public void showsTheBalanceAndTheDatedIncomeAndSpending() {
        FakeApi.answer(Apis.getEveryDayCredit, "{\"status\":200,\"count\":17,\"creditList\":["
                + "{\"creditId\":601,\"creditNum\":\"4\",\"ownDate\":\"20150424\",\"title\":\"每日签到\"},"
                + "{\"creditId\":602,\"creditNum\":\"-10\",\"ownDate\":\"2015-04-25\",\"title\":\"兑换\"}]}");
        MyhealthcoinActivity activity = Robolectric.buildActivity(MyhealthcoinActivity.class).setup().get();
        final TextView count = (TextView) activity.findViewById(R.id.count);
        FakeApi.idleUntil(() -> "17".equals(count.getText().toString()));
        assertEquals("tk1", FakeApi.lastForm(Apis.getEveryDayCredit).get("token"));

        ListView list = (ListView) activity.findViewById(R.id.listView);
        View earned = list.getAdapter().getView(0, null, list);
        assertEquals("每日签到", ((TextView) earned.findViewById(R.id.title)).getText().toString());
        assertEquals("2015-04-24", ((TextView) earned.findViewById(R.id.time)).getText().toString());
        assertEquals("+4", ((TextView) earned.findViewById(R.id.num)).getText().toString());
        View spent = list.getAdapter().getView(1, null, list);
        assertEquals("2015-04-25", ((TextView) spent.findViewById(R.id.time)).getText().toString());
        assertEquals("-10", ((TextView) spent.findViewById(R.id.num)).getText().toString());

        activity.findViewById(R.id.rule).performClick();
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(Apis.IP + "H5/healthCurrencyAgreement.html", rule.getStringExtra("type"));
        ShadowLooper.idleMainLooper();   // ButterKnife's click debounce clears
        activity.findViewById(R.id.reuturnimg).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalOrAnUnreachableServerIsToldToTheUser() {
        FakeApi.answer(Apis.getEveryDayCredit, "{\"status\":500,\"message\":\"请重新登录\"}");
        Robolectric.buildActivity(MyhealthcoinActivity.class).setup();
        FakeApi.idleUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        FakeApi.reset();
        Robolectric.buildActivity(MyhealthcoinActivity.class).setup();
        FakeApi.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
