package com.ralratro.palmhospital.ui.erban.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.testsupport.PhotoGrid;
import com.ralratro.palmhospital.ui.consult.PhotoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NewQuickreadActivityTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        FakeApi.reset();
        zone = TimeZone.getDefault();
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "logintype", "1");
        PreferencesUtils.putString(app, "token", "T1");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** 选一个时区，让此刻的当地时间落在这个钟点（医生 8 点到 20 点在岗） */
    private static void localHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 24 + 11) % 24 - 11;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static long lastSubmit;

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 提交按钮防连点（1 秒内的第二下不算），所以两次提交之间隔开 1 秒 */
    private static void submit(View view) {
        FakeApi.idleUntil(() -> System.currentTimeMillis() - lastSubmit > 1100);
        click(view);
        lastSubmit = System.currentTimeMillis();
    }

    private NewQuickreadActivity open() {
        NewQuickreadActivity activity = Robolectric.buildActivity(NewQuickreadActivity.class).setup().get();
        int[] turns = {0};
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.homeuser) != null && ++turns[0] > 10);
        return activity;
    }

    @Test
    public void questionIsOrderedAndTheWeChatPaymentStaysUnpaid() {
        localHour(12);
        FakeApi.answer(Apis.homeuser, "{\"status\":200,\"home\":{\"realname\":\"张三\",\"nickname\":\"zs\",\"mobile\":\"13800138000\"}}");
        FakeApi.answer(Apis.createQuickOrders, "{\"status\":200,\"orderNumber\":\"Q1\",\"price\":9.9,\"name\":\"快速解读\"}");
        FakeApi.answer(Apis.weixinzhifu, "{\"status\":200,\"prepayid\":\"wx1\"}");
        NewQuickreadActivity activity = open();

        click(activity.findViewById(R.id.button1));
        ((EditText) activity.findViewById(R.id.detail)).setText("转氨酶偏高");
        click(activity.findViewById(R.id.files));                        // 只选一份报告，不加图片
        Intent files = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(files, 101, new Intent().putExtra("name", "入职体检").putExtra("reportId", "5"));
        submit(activity.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Map<String, String> order = FakeApi.lastForm(Apis.createQuickOrders);
        assertEquals("2", order.get("orderType"));
        assertEquals("T1", order.get("token"));
        assertTrue(order.get("reservations"), order.get("reservations").contains("\"comment\":\"一般检查:转氨酶偏高\""));
        assertTrue(order.get("reservations").contains("\"subscriber\":\"张三\""));

        Dialog payDialog = ShadowDialog.getLatestDialog();
        click(payDialog.findViewById(R.id.wxlayout));
        click(payDialog.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> "无法调起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Q1", FakeApi.lastForm(Apis.weixinzhifu).get("orderNumber"));
        assertEquals(0, WXPayEntryActivity.cao);
    }

    @Test
    public void questionIsRefusedOutsideWorkingHoursOrWithoutTypeAndText() {
        localHour(22);
        FakeApi.answer(Apis.homeuser, "{\"status\":200,\"home\":{\"realname\":\"张三\"}}");
        NewQuickreadActivity night = open();
        click(night.findViewById(R.id.button1));
        ((EditText) night.findViewById(R.id.detail)).setText("转氨酶偏高");
        submit(night.findViewById(R.id.paybtn));
        assertEquals("请在医生工作时间提问", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, night.findViewById(R.id.time).getVisibility());

        localHour(9);
        NewQuickreadActivity day = open();
        submit(day.findViewById(R.id.paybtn));
        assertEquals("请选择问诊类型", ShadowToast.getTextOfLatestToast());
        click(day.findViewById(R.id.button2));
        ((EditText) day.findViewById(R.id.detail)).setText("");
        submit(day.findViewById(R.id.paybtn));
        assertEquals("请填写需要咨询的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(null, FakeApi.lastForm(Apis.createQuickOrders));
    }

    @Test
    public void aDeletedPhotoTakesItsUploadAndItsPlaceAmongTheSixWithIt() throws Exception {
        localHour(12);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhotoActivity.bitmap.clear();
        FakeApi.answer(Apis.homeuser, "{\"status\":200,\"home\":{\"realname\":\"张三\"}}");
        FakeApi.answer(Apis.getQiniuToken, PhotoGrid.token());
        NewQuickreadActivity activity = open();
        PhotoGrid.deleteTheFailedUploadAndFillToSix(activity, () -> activity.UrList);
        click(activity.findViewById(R.id.button1));
        ((EditText) activity.findViewById(R.id.detail)).setText("转氨酶偏高");
        submit(activity.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.createQuickOrders) != null);
        assertTrue(FakeApi.lastForm(Apis.createQuickOrders).get("reservations").contains(PhotoGrid.SIX_UPLOADED));
    }
}
