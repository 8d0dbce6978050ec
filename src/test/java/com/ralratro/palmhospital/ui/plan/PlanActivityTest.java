package com.ralratro.palmhospital.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Covers the plan list and the step into one plan's tasks for today.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    private static final String PLANS = InterfaceFinals.URL_HEAD + "/health/healthPlan/findMyHealthPlan?";
    private static final String TASKS = InterfaceFinals.URL_HEAD + "/health/healthPlan/findPlanToadyTaskList?";

    @Before
    public void setUp() {
        FakeApi.reset();
        // The stored user's tid 42 is sent as consumerId.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "user",
                new Gson().fromJson("{\"tid\":\"42\"}", UserObj.class));
    }

    @Test
    public void myPlansListShowsProgressAndOpensThePlansTasksForToday() {
        // Four tasks with one complete is what yields the 25.0% asserted below.
        FakeApi.answer(PLANS, "{\"code\":1,\"object\":[{\"tid\":\"p5\",\"name\":\"降血压计划\",\"execMan\":\"父亲\","
                + "\"totalTaskCount\":4,\"completeTaskCount\":1}]}");
        FakeApi.answer(TASKS, "{\"code\":1,\"object\":[{\"tid\":\"k1\",\"execMan\":\"父亲\",\"remark\":\"测量血压\","
                + "\"startTime\":\"08:00\",\"endTime\":\"08:10\",\"isFinish\":\"0\"}]}");
        final PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        final ListView plans = (ListView) activity.findViewById(R.id.lv_list);
        FakeApi.idleUntil(() -> plans.getAdapter().getCount() == 1);

        assertEquals("42", FakeApi.lastForm(PLANS).get("consumerId"));
        View row = plans.getAdapter().getView(0, null, plans);
        assertEquals("降血压计划", ((TextView) row.findViewById(R.id.tv_titleName)).getText().toString());
        // 1 / 4 × 100 = 25.0; the ".0" shows the rate is formatted from a floating value.
        assertEquals("完成度25.0%", ((TextView) row.findViewById(R.id.tv_execution)).getText().toString());

        plans.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanDetatilsActivity.class.getName(), next.getComponent().getClassName());
        // The plan is passed only as its tid string under "data".
        assertEquals("p5", next.getStringExtra("data"));

        PlanDetatilsActivity detail = Robolectric.buildActivity(PlanDetatilsActivity.class, next).setup().get();
        final ListView tasks = (ListView) detail.findViewById(R.id.lv_list);
        FakeApi.idleUntil(() -> tasks.getAdapter().getCount() == 1);
        Map<String, String> form = FakeApi.lastForm(TASKS);
        assertEquals("p5", form.get("planId"));
        // ymd is today's local date as yyyy-MM-dd, computed the same way here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), form.get("ymd"));
        View task = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("测量血压", ((TextView) task.findViewById(R.id.tv_descrition)).getText().toString());
    }
}
