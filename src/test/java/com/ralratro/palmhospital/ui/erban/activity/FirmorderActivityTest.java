package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.customview.calendar.CalendarFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/**
 * Follows an order from the examinee and date rows through order creation to the pay sheet.
 * FakeApi answers in place of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmorderActivityTest {

    private FirmorderActivity activity;

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
        // WeChat is reported as not installed, so the pay request ends in a toast instead of
        // leaving the app.
        WXAPIFactory.setWXAppInstalledForTest(false);
        // WXPayEntryActivity.cao is static and would carry over between tests. The WeChat test
        // expects it to still be 0.
        WXPayEntryActivity.cao = 0;
        // Commonutil's double-click guards compare with the clock: let a while pass since any earlier click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok");

        // as PacakgedetailActivity1 starts it after a hospital was chosen
        Bundle bundle = new Bundle();
        // The package is built from JSON, as it would arrive: a sale price of 199 and an empty
        // labels list.
        bundle.putSerializable("taocan", new Gson().fromJson("{\"name\":\"入职套餐\",\"salePrice\":199,\"labels\":[]}",
                Taocangoods.CommodityBean.class));
        bundle.putString("taocanid", "9");
        bundle.putString("hospitalname", "仓山体检中心");
        bundle.putString("hospitalid", "8");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FirmorderActivity.class).putExtras(bundle);
        activity = Robolectric.buildActivity(FirmorderActivity.class, start).setup().get();
    }

    /** The examinee row: opens PersonaddActivity, whose answer (one examinee) comes back. */
    private void addExaminee() {
        click(row().findViewById(R.id.info));
        Intent person = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonaddActivity.class.getName(), person.getComponent().getClassName());
        YuYueBean.ReservationListBean p = new YuYueBean.ReservationListBean();
        p.setName("张三");
        p.setSex("1");
        p.setPhone("13800138000");
        p.setIdentifyId("11010519491231002X");
        // The time is left empty so the date is filled in only by pickDate. The incomplete-order
        // test expects the date refusal after this step.
        p.setTime("");
        ArrayList<YuYueBean.ReservationListBean> list = new ArrayList<>();
        list.add(p);
        // Result code 1000 with the "tijianlist" extra is what the activity takes as the examinee
        // list.
        shadowOf(activity).receiveResult(person, 1000, new Intent().putExtra("tijianlist", (Serializable) list));
    }

    /** The row's date picker, answered with 2030-01-15. */
    private void pickDate() {
        click(row().findViewById(R.id.timeinfo));
        // The tag must match the one the activity uses, spelling included.
        CalendarFragment calendar = (CalendarFragment) activity.getFragmentManager().findFragmentByTag("calendarPcker");
        // The month is zero-based, as in DatePickerDialog.OnDateSetListener: 0 is January, so the
        // order carries 2030-01-15.
        calendar.onDateSet(null, 2030, 0, 15);
        calendar.dismiss();
    }

    /** The pay-way sheet shown after the order was created, or null. */
    private static Dialog payDialog() {
        // The sheet is recognised by its pay button, because other dialogs may have been shown
        // earlier in the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.paybtn) != null) {
                return d;
            }
        }
        return null;
    }

    private View row() {
        // A fresh view of the first row; these tests only ever add one examinee.
        return activity.lvTijianInfo.getAdapter().getView(0, null, activity.lvTijianInfo);
    }

    @Test
    public void theOrderIsCreatedThenWeChatPayIsAskedForAndTheOrderStaysUnpaid() {
        FakeApi.answer(Apis.creatprdernumber, "{\"status\":200,\"orderNumber\":\"NO1\",\"price\":199,\"name\":\"入职套餐\"}");
        FakeApi.answer(Apis.weixinzhifu, "{\"status\":200,\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}");
        addExaminee();
        pickDate();

        click(activity.pay);
        // Order creation is asynchronous, and the pay sheet appearing shows its answer was
        // handled.
        FakeApi.idleUntil(() -> payDialog() != null);
        Map<String, String> form = FakeApi.lastForm(Apis.creatprdernumber);
        assertEquals("8", form.get("hId"));
        assertEquals("9", form.get("productId"));
        assertEquals("tok", form.get("token"));
        // The examinees go to the server as JSON inside a single form field. On failure, the
        // message shows the whole field.
        assertTrue(form.get("reservationList"), form.get("reservationList").contains("\"subscriber\":\"张三\""));
        assertTrue(form.get("reservationList").contains("\"schedule\":\"2030-01-15\""));
        assertTrue(form.get("reservationList").contains("\"idNumber\":\"11010519491231002X\""));

        Dialog pay = payDialog();
        // Choose the WeChat way before pressing pay; the pay request then carries type "1".
        click(pay.findViewById(R.id.wxlayout));
        click(pay.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("NO1", FakeApi.lastForm(Apis.weixinzhifu).get("orderNumber"));
        assertEquals("1", FakeApi.lastForm(Apis.weixinzhifu).get("type"));
        // WeChat is not there to take the request: nothing comes back paid
        assertEquals("无法调起微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(0, WXPayEntryActivity.cao);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anIncompleteOrderIsRefusedAndAServerRefusalIsShown() {
        click(activity.pay);
        assertEquals("预约信息未完善！", ShadowToast.getTextOfLatestToast());
        addExaminee();
        click(activity.pay);
        assertEquals("请选择预约时间！", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server.
        assertNull(FakeApi.lastForm(Apis.creatprdernumber));

        pickDate();
        FakeApi.answer(Apis.creatprdernumber, "{\"status\":500,\"message\":\"该套餐已下架\"}");
        click(activity.pay);
        // A status other than 200 shows the server's message as a toast and opens no pay sheet.
        FakeApi.idleUntil(() -> "该套餐已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(payDialog());
    }

    /** Clicks, then lets ButterKnife's click debounce (a static flag it clears with a posted runnable) clear. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
