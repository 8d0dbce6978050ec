package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendHeartActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    @Test
    public void listsTheGiftsSentAndTheIncomeAndSpending() {
        FakeApi.answer(Api.sendheart, "{\"code\":1,\"object\":[{\"doctorName\":\"李医生\",\"money\":\"20\",\"time\":\"2017-05-01\"}]}");
        SendHeartActivity gifts = Robolectric.buildActivity(SendHeartActivity.class).setup().get();
        final ListView list = (ListView) gifts.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        assertEquals("tk1", FakeApi.lastForm(Api.sendheart).get("token"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李医生", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥20", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, gifts.findViewById(R.id.empty).getVisibility());

        FakeApi.answer(Api.getAccountList, "{\"code\":1,\"object\":[{\"title\":\"充值\",\"money\":\"+100\",\"time\":\"2017-05-02\"}]}");
        PayAndGetDetailActivity detail = Robolectric.buildActivity(PayAndGetDetailActivity.class).setup().get();
        final ListView records = (ListView) detail.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> records.getAdapter() != null);
        assertEquals("0", FakeApi.lastForm(Api.getAccountList).get("nextPage"));
        View record = records.getAdapter().getView(0, null, records);
        assertEquals("充值", ((TextView) record.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+100", ((TextView) record.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void noGiftsShowsTheEmptyPictureAndNoRecordsSaysSo() {
        FakeApi.answer(Api.sendheart, "{\"code\":1,\"object\":[]}");
        SendHeartActivity gifts = Robolectric.buildActivity(SendHeartActivity.class).setup().get();
        final View listArea = gifts.findViewById(R.id.swipe_listView);
        FakeApi.idleUntil(() -> listArea.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.empty).getVisibility());

        FakeApi.answer(Api.getAccountList, "{\"code\":1,\"object\":[]}");
        Robolectric.buildActivity(PayAndGetDetailActivity.class).setup();
        FakeApi.idleUntil(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullingUpAsksForTheNextPageOfGifts() {
        FakeApi.answer(Api.sendheart, "{\"code\":1,\"object\":[{\"doctorName\":\"李医生\",\"money\":\"20\",\"time\":\"2017-05-01\"}]}");
        SendHeartActivity gifts = Robolectric.buildActivity(SendHeartActivity.class).setup().get();
        final ListView list = (ListView) gifts.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        assertEquals("0", FakeApi.lastForm(Api.sendheart).get("nextPage"));

        FakeApi.answer(Api.sendheart, "{\"code\":1,\"object\":[{\"doctorName\":\"王医生\",\"money\":\"10\",\"time\":\"2017-04-01\"}]}");
        QuestionnaireActivityTest.pullUp(gifts.findViewById(R.id.swipe_listView));
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("1", FakeApi.lastForm(Api.sendheart).get("nextPage"));
        assertEquals("10", FakeApi.lastForm(Api.sendheart).get("pageSize"));
    }
}
