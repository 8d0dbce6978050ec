package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

@RunWith(RobolectricTestRunner.class)
public class NewsActivity1Test {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void latestMessageOfEachKindIsListedAndOpensItsPage() {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "logintype", "1");
        PreferencesUtils.putString(app, "token", "tok-1");
        FakeApi.answer(Apis.getUserNew, "{\"status\":200,\"article\":["
                + "{\"name\":\"健康币\",\"title\":\"签到获得5健康币\",\"modifiedTime\":\"2024-05-01\"},"
                + "{\"name\":\"优惠券\",\"title\":\"您有一张新优惠券\"}]}");

        final NewsActivity1 news = Robolectric.buildActivity(NewsActivity1.class).setup().get();
        final ListView list = (ListView) news.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        assertEquals("tok-1", FakeApi.lastForm(Apis.getUserNew).get("token"));
        assertEquals("我的消息", ((TextView) news.findViewById(R.id.textView)).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("优惠券", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("您有一张新优惠券", ((TextView) row.findViewById(R.id.jieshao)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.time)).getText().toString());

        shadowOf(list).performItemClick(1);
        assertEquals(CouponActivity.class.getName(),
                shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLoginTheLoginPageOpens() {
        NewsActivity1 news = Robolectric.buildActivity(NewsActivity1.class).setup().get();
        assertEquals(LoginActivitynew.class.getName(),
                shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }
}
