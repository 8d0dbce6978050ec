package com.ralratro.palmhospital.ui.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.OrdersVo;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.groupon.PayOrderActivity;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private static final String ORDERS = InterfaceFinals.URL_HEAD + "/health/orders/findOrdersList?";

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "user",
                new Gson().fromJson("{\"tid\":\"42\"}", UserObj.class));
    }

    @Test
    public void unpaidTabListsTheOrderWhosePayButtonOpensThePayScreen() {
        FakeApi.answer(ORDERS, "{\"code\":1,\"object\":[]}");
        final MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        FakeApi.idleUntil(() -> FakeApi.lastForm(ORDERS) != null);
        assertEquals("2", FakeApi.lastForm(ORDERS).get("orderStatus"));

        FakeApi.answer(ORDERS, "{\"code\":1,\"object\":[{\"tid\":\"o8\",\"orderStatus\":\"1\",\"mcName\":\"瑞金医院\","
                + "\"medicialSetName\":\"白领套餐\",\"count\":\"2\",\"orderAmount\":\"598.00\"}]}");
        activity.findViewById(R.id.rl_select2).performClick();
        final ListView list = (ListView) activity.findViewById(R.id.lv_list);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("1", FakeApi.lastForm(ORDERS).get("orderStatus"));
        assertEquals("42", FakeApi.lastForm(ORDERS).get("consumerId"));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("未支付", ((TextView) row.findViewById(R.id.tv_orderstatus)).getText().toString());
        assertEquals("合计：￥598.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        TextView pay = (TextView) row.findViewById(R.id.tv_btn2);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o8", ((OrdersVo) next.getSerializableExtra("data")).getTid());
    }

    @Test
    public void cancelReasonsShowAgainOnTheScreenRecreatedWhileTheyWereOpen() {
        FakeApi.answer(ORDERS, "{\"code\":1,\"object\":[{\"tid\":\"o8\",\"orderStatus\":\"1\",\"mcName\":\"瑞金医院\","
                + "\"medicialSetName\":\"白领套餐\",\"count\":\"2\",\"orderAmount\":\"598.00\"}]}");
        Dialog before = null;
        for (int i = 0; i < 2; i++) {   // the second screen is the first one recreated (e.g. rotated) with the reasons open
            ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
            final ListView list = (ListView) screen.get().findViewById(R.id.lv_list);
            FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);
            list.getAdapter().getView(0, null, list).findViewById(R.id.tv_btn1).performClick();   // 取消订单
            Dialog reasons = ShadowDialog.getLatestDialog();
            assertNotSame(before, reasons);
            assertTrue(reasons.isShowing());
            assertNotNull(reasons.findViewById(R.id.wv_view));
            before = reasons;
            screen.pause().stop().destroy();
        }
    }
}
