package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Covers the orders list, the order detail for two statuses, and the comment and cancel requests
 * each one sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok");
    }

    @Test
    public void anOrderIsListedOpenedAndCommentedOn() {
        String product = "{\"hName\":\"仓山体检中心\",\"pName\":\"入职套餐\",\"category\":\"民营\",\"count\":12,"
                + "\"salePrice\":199,\"originalPrice\":299,\"url\":\"\"}";
        FakeApi.answer(Apis.queryOrdersStatus, "{\"status\":200,\"list\":[{\"id\":1,\"name\":\"全部\"}]}");
        // The list answer has no status text, so the row's "待评价" can only come from oStatus 6.
        FakeApi.answer(Apis.getOrders, "{\"status\":200,\"list\":[{\"oId\":55,\"oStatus\":6,\"orderType\":1,"
                + "\"quantity\":1,\"actualPrice\":199,\"orderTime\":\"2030-01-01\",\"product\":" + product + "}]}");
        FakeApi.answer(Apis.queryOrderTail, "{\"status\":200,\"tail\":{\"orderId\":55,\"orderType\":1,\"statusId\":6,"
                + "\"status\":\"待评价\",\"evaluate\":0,\"quantity\":1,\"actualPrice\":199,\"payMethod\":\"w\","
                + "\"persons\":[{\"name\":\"张三\",\"schedule\":\"2030-01-15\"}],\"product\":" + product + "}}");

        ServiceOrderActivity list = Robolectric.buildActivity(ServiceOrderActivity.class).setup().get();
        // Lets delayed work posted in the first 600 ms run before the adapter is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        FakeApi.idleUntil(() -> list.listView.getAdapter().getCount() == 1);
        assertEquals("tok", FakeApi.lastForm(Apis.getOrders).get("token"));
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("待评价", ((TextView) row.findViewById(R.id.statue)).getText().toString());

        list.listView.performItemClick(row, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(55, open.getIntExtra("orderid", 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // order is set once the detail answer is parsed.
        FakeApi.idleUntil(() -> detail.order != null);
        // Status 6 with evaluate 0 shows the thank-you line and the comment button, and hides
        // refund and pay.
        assertEquals("您的好评是我们的动力", detail.orderdetail.getText().toString());
        assertEquals(View.VISIBLE, detail.pingjia.getVisibility());
        assertEquals(View.GONE, detail.hostuikuan.getVisibility());
        assertEquals(View.GONE, detail.hospay.getVisibility());

        detail.pingjia.performClick();
        Intent comment = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivitynew.class.getName(), comment.getComponent().getClassName());
        CommentActivitynew screen = Robolectric.buildActivity(CommentActivitynew.class, comment).setup().get();
        assertEquals("入职套餐", screen.hosname.getText().toString());
        // With neither stars nor text the screen refuses and stays open.
        click(screen.login);
        assertEquals("评价和评分至少选填一个", ShadowToast.getTextOfLatestToast());
        screen.fwratingBar.setStarMark(4);
        screen.commennt.setText("很好");
        click(screen.login);
        assertTrue(screen.isFinishing());
        // The screen returns code 1000 at once. The request may finish later, hence the wait
        // below.
        assertEquals(1000, shadowOf(screen).getResultCode());
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.orderEvaluate) != null);
        Map<String, String> form = FakeApi.lastForm(Apis.orderEvaluate);
        assertEquals("55", form.get("orderId"));
        assertEquals("很好", form.get("evaluate"));
        // Four stars are sent in float form as "4.0".
        assertEquals("4.0", form.get("grade"));
        assertEquals("tok", form.get("token"));
    }

    @Test
    public void anUnpaidOrderIsCancelledWithTheReasonTheWheelShows() {
        // Status 2 ("待支付") shows pay and hides the comment button.
        FakeApi.answer(Apis.queryOrderTail, "{\"status\":200,\"tail\":{\"orderId\":56,\"orderType\":1,\"statusId\":2,"
                + "\"status\":\"待支付\",\"quantity\":1,\"actualPrice\":199,\"payMethod\":\"w\","
                + "\"persons\":[{\"name\":\"张三\",\"schedule\":\"2030-01-15\"}],\"product\":{\"pName\":\"入职套餐\"}}}");
        FakeApi.answer(Apis.cancelOrder, "{\"status\":200,\"message\":\"取消成功\"}");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderid", 56)).setup().get();
        FakeApi.idleUntil(() -> detail.order != null);
        assertEquals(View.VISIBLE, detail.hospay.getVisibility());
        assertEquals(View.GONE, detail.pingjia.getVisibility());
        detail.findViewById(R.id.hoscancle).performClick();
        // OK is taken without turning the wheel, so the reason sent is the entry it shows first,
        // with type "0".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok).performClick();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.cancelOrder) != null);
        Map<String, String> form = FakeApi.lastForm(Apis.cancelOrder);
        assertEquals("56", form.get("orderId"));
        assertEquals("0", form.get("type"));
        assertEquals("体检人填写错误，重新拍", form.get("reason"));
    }

    /** Clicks, then lets ButterKnife's click debounce (a static flag it clears with a posted runnable) clear. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
