package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.dialog.MoneyDialog;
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

/**
 * Tests top-up amount choice, the recharge request, the WeChat pay hand-off and a refused
 * recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMethodActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    @Test
    public void chosenTopUpGoesToWeChatPayAndStaysUnpaid() {
        FakeApi.answer(Api.recharge, "{\"code\":1,\"map\":{\"tradeData\":{\"tradeNumber\":\"R2017001\"}}}");
        FakeApi.answer(Apis.weixinzhifu, "{\"status\":200,\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\","
                + "\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}");
        PayMethodActivity activity = Robolectric.buildActivity(PayMethodActivity.class).setup().get();
        // Confirming before an amount is picked only toasts. No recharge request is sent.
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(FakeApi.lastForm(Api.recharge));

        activity.findViewById(R.id.tv_money).performClick();
        MoneyDialog dialog = (MoneyDialog) ShadowDialog.getLatestDialog();
        ListView amounts = (ListView) dialog.findViewById(R.id.lv_refresh);
        // The dialog offers six amounts. Position 2 is 3000元.
        assertEquals(6, amounts.getAdapter().getCount());
        amounts.performItemClick(null, 2, 2);
        assertEquals("3000元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(!dialog.isShowing());

        activity.findViewById(R.id.tv_confirm).performClick();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.weixinzhifu) != null);
        // money is sent as "3000" without "元". payType "2" goes with the WeChat path.
        assertEquals("3000", FakeApi.lastForm(Api.recharge).get("money"));
        assertEquals("2", FakeApi.lastForm(Api.recharge).get("payType"));
        // The recharge tradeNumber R2017001 becomes the orderNumber of the WeChat pay request.
        assertEquals("R2017001", FakeApi.lastForm(Apis.weixinzhifu).get("orderNumber"));
        // WeChat cannot be launched here, so the pay step ends on this toast and the order stays
        // unpaid.
        FakeApi.idleUntil(() -> "无法调起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedTopUpIsShown() {
        // code 0 is a refusal. Its message is toasted and no WeChat request follows.
        FakeApi.answer(Api.recharge, "{\"code\":0,\"message\":\"充值暂停\"}");
        PayMethodActivity activity = Robolectric.buildActivity(PayMethodActivity.class).setup().get();
        activity.findViewById(R.id.tv_money).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_refresh)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.tv_confirm).performClick();
        FakeApi.idleUntil(() -> "充值暂停".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FakeApi.lastForm(Apis.weixinzhifu));
    }
}
