package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeFuCenterActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void showsTheFrequentQuestionsAndDialsTheServiceLine() {
        FakeApi.answer(Apis.customservice, "{\"status\":200,\"list\":[{\"question\":\"如何预约体检？\",\"answer\":\"在首页选择套餐下单\"}]}");
        KeFuCenterActivity activity = Robolectric.buildActivity(KeFuCenterActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_question);
        // The adapter is set once the answer is handled, so the test waits for it before reading a
        // row.
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("如何预约体检？", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("在首页选择套餐下单", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // The call button uses ACTION_DIAL, which only opens the dialer with the number filled in.
        activity.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }

    @Test
    public void aFailedLoadIsToldToTheUser() {
        // On status 500 the server's own message is shown.
        FakeApi.answer(Apis.customservice, "{\"status\":500,\"message\":\"服务繁忙\"}");
        Robolectric.buildActivity(KeFuCenterActivity.class).setup();
        FakeApi.idleUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // With no answer registered after reset, the page shows 网络异常 instead.
        FakeApi.reset();
        Robolectric.buildActivity(KeFuCenterActivity.class).setup();
        FakeApi.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
