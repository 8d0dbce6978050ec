package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
        PreferencesUtils.putString(c, "tid", "u42");
    }

    @Test
    public void listsTheAnsweredQuestionnairesAndOpensTheWholeOne() {
        FakeApi.answer(Api.docip, "{\"status\":\"ok\",\"data\":{\"rows\":["
                + "{\"id\":\"q1\",\"fullname\":\"张三\",\"gender\":\"男\",\"mcenter_name\":\"体检中心\",\"sanswer_date\":\"\"},"
                + "{\"id\":\"q2\",\"fullname\":\"张三\",\"gender\":\"男\",\"mcenter_name\":\"体检中心\",\"sanswer_date\":\"1493596800\"}]}}");
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.sv_swipelistview);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals("u42", FakeApi.lastForm(Api.docip).get("consumerid"));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("体检中心", ((TextView) row.findViewById(R.id.hosname)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H51Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Api.ip + "/h5/html/questionnaireHistory1.html?qid=q2", next.getStringExtra("type"));
        assertEquals("完整问卷", next.getStringExtra("title"));
    }

    @Test
    public void backFromTheListOpenedByAPageGoesToTheMyTab() {
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class).putExtra("type", 1)).setup().get();
        activity.findViewById(R.id.reuturnimg).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("my", main.getBundleExtra("bundle").getString("type"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void pullingUpAsksForTheNextPage() {
        FakeApi.answer(Api.docip, "{\"status\":\"ok\",\"data\":{\"rows\":["
                + "{\"id\":\"q1\",\"fullname\":\"张三\",\"gender\":\"男\",\"mcenter_name\":\"体检中心\",\"sanswer_date\":\"1493596800\"}]}}");
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.sv_swipelistview);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("0", FakeApi.lastForm(Api.docip).get("nextPage"));

        FakeApi.answer(Api.docip, "{\"status\":\"ok\",\"data\":{\"rows\":["
                + "{\"id\":\"q2\",\"fullname\":\"张三\",\"gender\":\"男\",\"mcenter_name\":\"体检中心\",\"sanswer_date\":\"1496275200\"}]}}");
        pullUp(activity.findViewById(R.id.swipe_listView));
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("1", FakeApi.lastForm(Api.docip).get("nextPage"));
        assertEquals("10", FakeApi.lastForm(Api.docip).get("pageSize"));
    }

    /** A finger drawn up over a pull-to-refresh list far enough to load more. */
    static void pullUp(View pullList) {
        long t = SystemClock.uptimeMillis();
        float y = pullList.getHeight() / 2f;
        pullList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pullList.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - 100, 0));
        pullList.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - 300, 0));
        pullList.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y - 300, 0));
    }
}
