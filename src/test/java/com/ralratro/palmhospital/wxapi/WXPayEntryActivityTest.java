package com.ralratro.palmhospital.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.ralratro.palmhospital.conversation.ConversationActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        // These statics outlive each test, so they are reset before each one. cao counts
        // successful payments, as the assertions show.
        WXPayEntryActivity.cao = 0;
        ConversationActivity.xinyi = false;
        ConversationActivity.jinqi = false;
        // Records every "weixinline" broadcast, so the test can check that only a successful
        // payment sends one.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("weixinline"));
    }

    /** WeChat's answer to a pay request, as WeChat starts the entry activity with it (the stand-in reads these extras). */
    private WXPayEntryActivity answer(int errCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_wxapi_baseresp_errcode", errCode);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void onlyErrCodeZeroCountsAsPaid() {
        // -2 is ERR_USER_CANCEL and -1 is ERR_COMM. Both leave cao at 0 and send no broadcast.
        assertTrue(answer(-2).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        answer(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, WXPayEntryActivity.cao);
        assertTrue(broadcasts.isEmpty());

        // Only ERR_OK (0) raises cao to 1 and sends exactly one broadcast.
        answer(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WXPayEntryActivity.cao);
        assertEquals(1, broadcasts.size());
    }
}
