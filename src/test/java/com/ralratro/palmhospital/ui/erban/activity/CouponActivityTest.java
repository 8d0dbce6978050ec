package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import java.util.Map;

/**
 * Checks that a coupon whose discount fits the order price is handed back to the order and one
 * above it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok");
    }

    @Test
    public void aCouponWithinThePriceGoesBackToTheOrderAndOneAboveItIsRefused() {
        FakeApi.answer(Apis.youhuiquan, "{\"status\":200,\"list\":[{\"couponId\":3,\"discount\":50,\"name\":\"立减50\"},"
                + "{\"couponId\":4,\"discount\":500,\"name\":\"立减500\"}]}");
        // as FirmorderActivity starts it for a 199 order
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("taocanid", "9").putExtra("taocanprice", "199.0");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, start).setup().get();
        // The coupon list arrives asynchronously, so wait until both coupons from the answer are
        // in the adapter before clicking.
        FakeApi.idleUntil(() -> activity.lvNews.getAdapter() != null && activity.lvNews.getAdapter().getCount() == 2);
        Map<String, String> form = FakeApi.lastForm(Apis.youhuiquan);
        assertEquals("0", form.get("type"));
        assertEquals("199.0", form.get("price"));
        assertEquals("9", form.get("product"));

        // Position 1 is the 500 coupon, which is above the 199 price. It is refused with a toast
        // and the screen stays open.
        activity.lvNews.performItemClick(null, 1, 1);
        assertEquals("不满足使用条件！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.lvNews.performItemClick(null, 0, 0);
        // Position 0 has a discount of 50, which is within 199. It closes with result code 2000,
        // the coupon id as a string and the discount as a double.
        assertEquals(2000, shadowOf(activity).getResultCode());
        assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra("couponid"));
        assertEquals(50.0, shadowOf(activity).getResultIntent().getDoubleExtra("couponprice", 0), 0);
    }
}
