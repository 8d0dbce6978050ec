package com.ralratro.palmhospital.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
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

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Kept as a constant because the test both answers this URL and reads back the form sent to
     * it.
     */
    private static final String TASKS = InterfaceFinals.URL_HEAD + "/health/healthPlan/findTodayHealthTask?";

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void homeTabShowsTheSignedInUsersTasksForTodayCountsAndUnreadBadge() {
        // The stored user's tid "42" is what the task request has to send as consumerId, as the
        // last assertion checks.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "user",
                new Gson().fromJson("{\"tid\":\"42\"}", UserObj.class));
        FakeApi.answer(InterfaceFinals.URL_HEAD + "/health/banner/findBannerList?",
                "{\"code\":1,\"object\":[{\"icon\":\"b.png\",\"url\":\"\"}]}");
        FakeApi.answer(TASKS, "{\"code\":1,\"object\":[{\"tid\":\"t1\",\"execMan\":\"本人\",\"remark\":\"晨跑30分钟\","
                + "\"startTime\":\"07:00\",\"endTime\":\"07:30\",\"isFinish\":\"0\"}]}");
        FakeApi.answer(InterfaceFinals.URL_HEAD + "/health/healthPlan/findTodayHealthTaskCount?",
                "{\"code\":1,\"object\":{\"completeCount\":\"2\",\"notCompleteCount\":\"1\"}}");
        // A count of 12 is above nine, so the badge shows "9+" rather than the number itself.
        FakeApi.answer(InterfaceFinals.URL_HEAD + "/health/consumer/findConsumerById?",
                "{\"code\":1,\"object\":{\"tid\":\"42\",\"notReadMsgCount\":\"12\"}}");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        final ListView list = (ListView) activity.findViewById(R.id.lv_list);
        final TextView done = (TextView) activity.findViewById(R.id.tv_yescount);
        final TextView badge = (TextView) activity.findViewById(R.id.tv_reddot);
        // All three answers may arrive in any order, so the wait covers all of them; checking only
        // one would race the rest.
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1 && "2".equals(done.getText().toString())
                && "9+".equals(badge.getText().toString()));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("晨跑30分钟", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("07:00 - 07:30", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // notCompleteCount "1" is shown as given; completeCount "2" is already awaited above.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_notcount)).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("42", FakeApi.lastForm(TASKS).get("consumerId"));
    }
}
