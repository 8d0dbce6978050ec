package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YouHuiQuanBean;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    @Test
    public void messageMenuOpensTheHealthCoinMessagesAndMarksThemRead() {
        FakeApi.answer(Api.getnewsmenu, "{\"code\":1,\"map\":{\"messageMenu\":["
                + "{\"messageType\":4,\"title\":\"我的报告\",\"intro\":\"报告已出\",\"lastTime\":\"2017-05-01\",\"unReadNum\":0},"
                + "{\"messageType\":1,\"title\":\"健康币提醒\",\"intro\":\"签到得币\",\"lastTime\":\"2017-05-02\",\"unReadNum\":2}]}}");
        FakeApi.answer(Api.getnewstype, "{\"code\":1,\"map\":{\"message\":[{\"title\":\"每日签到\",\"content\":\"获得4个健康币\",\"time\":\"05-02\"}]}}");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        final ListView menu = (ListView) news.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> menu.getAdapter() != null);
        View row = menu.getAdapter().getView(1, null, menu);
        assertEquals("健康币提醒", ((TextView) row.findViewById(R.id.tv_head)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_notice).getVisibility());

        menu.performItemClick(row, 1, 1);
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(HealthCoinActivity.class.getName(), next.getComponent().getClassName());
        FakeApi.idleUntil(() -> FakeApi.lastForm(Api.isread) != null);
        assertEquals("1", FakeApi.lastForm(Api.isread).get("msgType"));

        HealthCoinActivity coins = Robolectric.buildActivity(HealthCoinActivity.class, next).setup().get();
        final ListView list = (ListView) coins.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        assertEquals("1", FakeApi.lastForm(Api.getnewstype).get("type"));
        assertEquals("获得4个健康币", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void messageDetailShowsTheMessageItWasGiven() {
        YouHuiQuanBean.MapBean.YouHuiQuan msg = new YouHuiQuanBean.MapBean.YouHuiQuan();
        msg.title = "系统升级";
        msg.time = "2017-05-03";
        msg.content = "今晚停机维护";
        Bundle bundle = new Bundle();
        bundle.putSerializable("SysReport", msg);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("bundle", bundle);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

        assertEquals("今晚停机维护", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2017-05-03", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        detail.findViewById(R.id.iv_left).performClick();
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void theUsableCouponsAreListed() {
        FakeApi.answer(Api.getquan, "{\"code\":1,\"map\":{\"couponList\":[{\"tid\":3,\"couponType\":1,"
                + "\"discountPrice\":20,\"fullPrice\":200,\"endTime\":\"2027-01-31\"}]}}");
        UseYouHuiQuanActivity coupons = Robolectric.buildActivity(UseYouHuiQuanActivity.class).setup().get();
        final ListView list = (ListView) coupons.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("¥20", ((TextView) row.findViewById(R.id.tv_jine)).getText().toString());
        assertEquals("满200使用", ((TextView) row.findViewById(R.id.tv_condition)).getText().toString());
    }
}
