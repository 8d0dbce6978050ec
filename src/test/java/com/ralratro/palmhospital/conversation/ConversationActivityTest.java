package com.ralratro.palmhospital.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.erban.activity.MydoctorActivity;
import com.ralratro.palmhospital.ui.erban.activity.OrderDetailActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /**
     * A stored token and cloud token let the screens run as a signed-in user. FakeApi.reset clears
     * answers and static state left by earlier tests.
     */
    @Before
    public void setUp() {
        FakeApi.reset();
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "logintype", "1");
        PreferencesUtils.putString(app, "token", "T1");
        PreferencesUtils.putString(app, "rongToken", "R1");
    }

    /**
     * Idling the main looper runs whatever the click posted before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private ConversationActivity openChatFromMyDoctors() {
        MydoctorActivity doctors = Robolectric.buildActivity(MydoctorActivity.class).setup().get();
        assertEquals("我的医生", ((TextView) doctors.findViewById(R.id.textView)).getText().toString());
        // 没有融云：会话列表是空的
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.rc_conversation_empt).getVisibility());
        // Starting the chat only records an Intent under Robolectric, so the test picks it up and
        // builds the activity itself.
        RongIM.getInstance().startPrivateChat(doctors, "21-d", "王医生医生");
        Intent chat = shadowOf(doctors).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
    }

    @Test
    public void loggedInUserConnectsWithoutTheCloudAndOpensAPrivateChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this the main screen would not yet have handled the failed connection.
        ShadowLooper.idleMainLooper(); // 融云的连接以错误作答，首页照常，不去登录
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        ConversationActivity chat = openChatFromMyDoctors();
        assertEquals("王医生医生", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // 没有买过服务（没有 timetype）：不能继续聊，只显示获取更多服务
        assertEquals("点击获取更多服务 >", ((TextView) chat.findViewById(R.id.dicribtxt)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.surplustime).getVisibility());
    }

    @Test
    public void customerServiceFromAnOrderIsAChatWithoutTheServiceBar() {
        // The order screen's right button opens customer service in the same chat activity.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        click(order.findViewById(R.id.rightimg));
        Intent chat = shadowOf(order).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        ConversationActivity service = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals(View.GONE, service.findViewById(R.id.bottom).getVisibility());
    }

    /** Taps the gift plugin of the chat with doctor 21 and returns its pay dialog. */
    private static Dialog giftPayDialog(ConversationActivity chat) {
        // The plugin shows its pay dialog only after the balance request is answered, so the test
        // idles until the dialog is showing.
        new ContactsProvider(RongContext.getInstance(), "21", "王医生医生", chat).onPluginClick(null);
        FakeApi.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void giftToTheDoctorIsOrderedButWeChatNeverReportsItPaid() {
        // Canned answers for the balance, the order that creates trade number X77, and the WeChat
        // prepay request.
        FakeApi.answer(Api.yue, "{\"code\":1,\"map\":{\"balance\":\"3.5\"}}");
        FakeApi.answer(Api.pay, "{\"code\":1,\"map\":{\"tradeData\":{\"tradeNumber\":\"X77\"}}}");
        FakeApi.answer(Apis.weixinzhifu, "{\"status\":200,\"prepayid\":\"wx1\"}");
        ConversationActivity chat = openChatFromMyDoctors();
        // 会话页为图文问诊装上的“心意”插件（医生 id 去掉 -d）
        Dialog payDialog = giftPayDialog(chat);
        assertEquals("3.5元", ((TextView) payDialog.findViewById(R.id.surplus)).getText().toString());
        assertEquals("3.5", PreferencesUtils.getString(chat, "balance"));

        // Paying before choosing a method must only show a toast and send nothing.
        click(payDialog.findViewById(R.id.paybtn));
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        click(payDialog.findViewById(R.id.wxlayout));
        click(payDialog.findViewById(R.id.paybtn));
        // WeChat is not installed in the sandbox, so the flow ends at this toast after both
        // requests are sent.
        FakeApi.idleUntil(() -> "无法调起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> reward = FakeApi.lastForm(Api.pay);
        assertEquals("21", reward.get("doctorId"));
        // The gift amount is fixed at 10 whatever the balance. payType 2 is the WeChat choice here
        // and 4 is the balance choice below.
        assertEquals("10", reward.get("money"));
        assertEquals("2", reward.get("payType"));
        assertEquals("X77", FakeApi.lastForm(Apis.weixinzhifu).get("orderNumber"));
        assertEquals("0", FakeApi.lastForm(Apis.weixinzhifu).get("type"));
        assertTrue(ConversationActivity.xinyi);
        assertEquals(0, WXPayEntryActivity.cao);
    }

    @Test
    public void aGiftPaidFromTheBalanceIsChargedAfterThePasswordIsAccepted() {
        FakeApi.answer(Api.yue, "{\"code\":1,\"map\":{\"balance\":\"30\"}}");
        // The password must be accepted before the order request goes out; the test waits for that
        // second request.
        FakeApi.answer(Api.checkpwd, "{\"code\":1}");
        FakeApi.answer(Api.pay, "{\"code\":1,\"map\":{\"tradeData\":{\"tradeNumber\":\"X78\"}}}");
        ConversationActivity chat = openChatFromMyDoctors();
        Dialog payDialog = giftPayDialog(chat);
        click(payDialog.findViewById(R.id.layout1));                         // 余额
        ((EditText) payDialog.findViewById(R.id.pay_pwd)).setText("123456");
        click(payDialog.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> FakeApi.lastForm(Api.pay) != null);
        assertEquals("123456", FakeApi.lastForm(Api.checkpwd).get("password"));
        assertEquals("4", FakeApi.lastForm(Api.pay).get("payType"));
        assertEquals("10", FakeApi.lastForm(Api.pay).get("money"));
    }
}
