package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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

/**
 * Lists the newest message of each kind and checks where tapping a row leads.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivity1Test {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void latestMessageOfEachKindIsListedAndOpensItsPage() {
        Context app = RuntimeEnvironment.getApplication();
        // A login type and a token together mark the user as logged in. The second test shows the
        // login page opening without them.
        PreferencesUtils.putString(app, "logintype", "1");
        PreferencesUtils.putString(app, "token", "tok-1");
        // The second message has no modifiedTime, so its row shows an empty time.
        FakeApi.answer(Apis.getUserNew, "{\"status\":200,\"article\":["
                + "{\"name\":\"健康币\",\"title\":\"签到获得5健康币\",\"modifiedTime\":\"2024-05-01\"},"
                + "{\"name\":\"优惠券\",\"title\":\"您有一张新优惠券\"}]}");

        final NewsActivity1 news = Robolectric.buildActivity(NewsActivity1.class).setup().get();
        final ListView list = (ListView) news.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        assertEquals("tok-1", FakeApi.lastForm(Apis.getUserNew).get("token"));
        assertEquals("我的消息", ((TextView) news.findViewById(R.id.textView)).getText().toString());
        // Builds the second row straight from the adapter, so the check does not depend on the
        // list's layout.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("优惠券", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("您有一张新优惠券", ((TextView) row.findViewById(R.id.jieshao)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.time)).getText().toString());

        // Row 1 is the coupon message, and it opens the coupon list.
        shadowOf(list).performItemClick(1);
        Intent coupons = shadowOf(news).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        // the list opens to look at, not to pick one for an order: tapping a coupon stays on it
        FakeApi.answer(Apis.youhuiquan, "{\"status\":200,\"list\":[{\"couponId\":3,\"discount\":50,\"name\":\"立减50\"}]}");
        CouponActivity browse = Robolectric.buildActivity(CouponActivity.class, coupons).setup().get();
        FakeApi.idleUntil(() -> browse.lvNews.getAdapter() != null && browse.lvNews.getAdapter().getCount() == 1);
        browse.lvNews.performItemClick(null, 0, 0);
        assertFalse(browse.isFinishing());
    }

    @Test
    public void withoutLoginTheLoginPageOpens() {
        // No login preferences are set here.
        NewsActivity1 news = Robolectric.buildActivity(NewsActivity1.class).setup().get();
        assertEquals(LoginActivitynew.class.getName(),
                shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }
}
