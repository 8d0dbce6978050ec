package com.ralratro.palmhospital.ui.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GrouponDetatilActivityTest {

    private static final String SET = InterfaceFinals.URL_HEAD + "/health/medicalCenter/findMedicialSetById?";
    private static final String ORDER = InterfaceFinals.URL_HEAD + "/health/orders/createOrder?";
    private static final String WXPAY = InterfaceFinals.URL_HEAD + "/health/orders/wxPlaceOrder?";

    @Before
    public void setUp() {
        FakeApi.reset();
        // The stored user's tid 42 is sent as consumeId on the order.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "user",
                new Gson().fromJson("{\"tid\":\"42\"}", UserObj.class));
    }

    @Test
    public void buyingTwoSetsCreatesAnOrderWhosePaymentStaysUnpaid() {
        FakeApi.answer(SET, "{\"code\":1,\"object\":{\"tid\":\"s3\",\"name\":\"白领套餐\",\"mcName\":\"瑞金医院\","
                + "\"price\":\"500\",\"groupPrice\":\"299\",\"isCollect\":\"0\",\"distance\":\"800\"}}");
        FakeApi.answer(ORDER, "{\"code\":1,\"object\":{\"tid\":\"o8\",\"medicialSetName\":\"白领套餐\",\"mcName\":\"瑞金医院\","
                + "\"count\":\"2\",\"orderAmount\":\"598.00\",\"orderStatus\":\"0\"}}");
        FakeApi.answer(WXPAY, "{\"code\":1,\"object\":{\"appid\":\"wx1\",\"prepayid\":\"pp1\",\"noncestr\":\"n\","
                + "\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"partnerid\":\"p\",\"sign\":\"s\"}}");
        // The map has the same shape the group-buy list passes: the set tid and the located lat
        // and lon.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("lon", "121.5");
        map.put("lat", "31.2");
        map.put("tid", "s3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrouponDetatilActivity.class).putExtra("data", map);
        final GrouponDetatilActivity activity = Robolectric.buildActivity(GrouponDetatilActivity.class, intent).setup().get();
        final TextView price = (TextView) activity.findViewById(R.id.tv_newprice);
        // The set details arrive through FakeApi, so wait until the group price is shown.
        FakeApi.idleUntil(() -> "299.00元".equals(price.getText().toString()));
        assertEquals("s3", FakeApi.lastForm(SET).get("medicialSetId"));

        activity.findViewById(R.id.tv_buy).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View sheet = dialog.getWindow().getDecorView();
        // The count starts at 1, so one add gives the 2 expected in the order.
        sheet.findViewById(R.id.btn_add).performClick();
        sheet.findViewById(R.id.btn_buy).performClick();

        // Peek, so that getNextStartedActivity below still finds the pay screen.
        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> form = FakeApi.lastForm(ORDER);
        assertEquals("2", form.get("count"));
        assertEquals("s3", form.get("medicialSetId"));
        assertEquals("42", form.get("consumeId"));
        assertEquals("4", form.get("type"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());

        // The pay screen is built from the intent the detail page started.
        final PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, next).setup().get();
        // Amount and count come from the order reply: 2 × 299 = 598.00.
        assertEquals("¥598.00", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("x2", ((TextView) pay.findViewById(R.id.tv_count)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        final Dialog paying = ShadowDialog.getLatestDialog();
        // The paying dialog closes once the WeChat order reply is handled.
        FakeApi.idleUntil(() -> !paying.isShowing());
        // orderId is the tid o8 from the order reply.
        assertEquals("o8", FakeApi.lastForm(WXPAY).get("orderId"));
        // WeChat never answers: the order stays on the pay screen, not paid
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
