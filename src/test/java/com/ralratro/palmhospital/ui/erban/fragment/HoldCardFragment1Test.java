package com.ralratro.palmhospital.ui.erban.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.CardOrderActivity;
import com.ralratro.palmhospital.ui.erban.activity.CardgoodDetailActivity;
import com.ralratro.palmhospital.ui.erban.activity.PutonfoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Card login from the main screen's card tab. Status 200 opens the card package, 600 opens the
 * card's orders, and any other status shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldCardFragment1Test {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    /** 点一下，再让主线程走完这一帧（同一帧里的第二次点击会被防连点吞掉） */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The card number and password fields are used only after switching to this tab.
     */
    private MainActivity cardTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.consult1));
        return main;
    }

    private void loginWithCard(MainActivity main, String number, String password) {
        ((EditText) main.findViewById(R.id.card)).setText(number);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        click(main.findViewById(R.id.cardlogin));
    }

    /**
     * Waits for the login response first. Before it arrives no activity has been started.
     * getNextStartedActivity also removes the intent it returns.
     */
    private Intent started(MainActivity main) {
        FakeApi.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void cardLoginShowsTheCardPackageThenChosenCentreLeadsToBooking() {
        FakeApi.answer(Apis.cardlogon, "{\"status\":200}");
        FakeApi.answer(Apis.carddetail, "{\"status\":200,\"itemCount\":2,\"test\":1,\"validTo\":\"2030-01-01\","
                + "\"product\":{\"name\":\"入职套餐\",\"originalPrice\":300.0,\"pId\":7,\"url\":\"\"},"
                + "\"items\":[{\"name\":\"血常规\"},{\"name\":\"心电图\"}]}");
        FakeApi.answer(Apis.cardcenter, "{\"status\":200,\"cityList\":[{\"cityName\":\"杭州\",\"providerList\":["
                + "{\"hId\":11,\"name\":\"一院\",\"address\":\"路1号\"},{\"hId\":12,\"name\":\"二院\",\"address\":\"路2号\"}]}]}");
        MainActivity main = cardTab();

        loginWithCard(main, "C1001", "123456");
        Intent next = started(main);
        assertEquals(CardgoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1001", FakeApi.lastForm(Apis.cardlogon).get("number"));
        assertEquals("123456", FakeApi.lastForm(Apis.cardlogon).get("password"));
        // Card login is always sent with type "0" in these tests.
        assertEquals("0", FakeApi.lastForm(Apis.cardlogon).get("type"));

        CardgoodDetailActivity detail = Robolectric.buildActivity(CardgoodDetailActivity.class, next).setup().get();
        TextView hosname1 = (TextView) detail.findViewById(R.id.hosname1);
        // Waits on the second centre's name, so both rows from cardcenter are filled before
        // buying.
        FakeApi.idleUntil(() -> "二院".equals(hosname1.getText().toString()));
        assertEquals("入职套餐", ((TextView) detail.findViewById(R.id.pacakgename)).getText().toString());
        assertEquals("共2项检查", ((TextView) detail.findViewById(R.id.totalkind)).getText().toString());
        assertEquals("C1001", FakeApi.lastForm(Apis.cardcenter).get("cardNumber"));

        // Buying before a centre is chosen is refused. After select2 is clicked, the second
        // centre's hId 12 travels in the bundle.
        click(detail.findViewById(R.id.buy1));
        assertEquals("请选择体检机构", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.select2));
        click(detail.findViewById(R.id.buy1));
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(PutonfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(12, book.getBundleExtra("bundle").getInt("hospitalId"));
        assertEquals("C1001", book.getBundleExtra("bundle").getString("number"));
    }

    @Test
    public void usedCardOpensItsOrdersAndServerRefusalsAreShown() {
        // Status 600 sends the login to CardOrderActivity instead of the package.
        FakeApi.answer(Apis.cardlogon, "{\"status\":600}");
        FakeApi.answer(Apis.cardlist, "{\"status\":200,\"tails\":[{\"card\":\"C2002\",\"name\":\"张三\","
                + "\"productName\":\"入职套餐\",\"hospital\":\"一院\",\"time\":\"2020-01-02\",\"status\":\"已预约\"}]}");
        MainActivity main = cardTab();

        loginWithCard(main, "C2002", "654321");
        Intent next = started(main);
        assertEquals(CardOrderActivity.class.getName(), next.getComponent().getClassName());
        CardOrderActivity orders = Robolectric.buildActivity(CardOrderActivity.class, next).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.listView);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("C2002", FakeApi.lastForm(Apis.cardlist).get("number"));
        assertEquals("0", FakeApi.lastForm(Apis.cardlist).get("type"));
        // 已预约的卡再看套餐只可查看
        shadowOf(list).performItemClick(0);
        Intent look = shadowOf(orders).getNextStartedActivity();
        assertEquals(CardgoodDetailActivity.class.getName(), look.getComponent().getClassName());
        // isorderjump is true when the package is opened from an order, which makes it view-only.
        assertEquals(true, look.getBundleExtra("bundle").getBoolean("isorderjump"));

        // A new answer for the same endpoint replaces the earlier one, so only this later login
        // gets the 400.
        FakeApi.answer(Apis.cardlogon, "{\"status\":400,\"message\":\"卡号或密码错误\"}");
        loginWithCard(main, "C3003", "000000");
        FakeApi.idleUntil(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The CardOrderActivity intent was taken earlier, so null here means the refused login
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
