package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.ui.erban.fragment.BloodsugarFragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewHealthinfoActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tk");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
    }

    /** As the health-file tab starts it (NewhealthfileFragment1, 记录健康信息). */
    private static Intent fromHealthFileTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHealthinfoActivity.class);
        intent.putExtra("shousuoya", "120");
        intent.putExtra("shuzhangya", "80");
        intent.putExtra("xuetang", "5.4");
        intent.putExtra("canhou", "--");
        intent.putExtra("xinlv", "72");
        intent.putExtra("healthId", "3");
        intent.putExtra("phrId", "9");
        return intent;
    }

    @Test
    public void bloodPressureEnteredOnTheRulerIsSentAndShown() {
        FakeApi.answer(Apis.getPressure, "{\"status\":200,\"seventhList\":[],\"fourteenList\":[],\"thirtyList\":[]}");
        ActivityController<NewHealthinfoActivity> controller =
                Robolectric.buildActivity(NewHealthinfoActivity.class, fromHealthFileTab()).setup();
        NewHealthinfoActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout chart = (LinearLayout) activity.findViewById(R.id.customCurveChart1);
        FakeApi.idleUntil(() -> chart.getChildCount() == 1);
        View firstChart = chart.getChildAt(0);
        assertEquals("120", ((TextView) activity.findViewById(R.id.txshou)).getText().toString());
        assertEquals("80", ((TextView) activity.findViewById(R.id.textshu)).getText().toString());

        activity.findViewById(R.id.bianji).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloospresureActivity.class.getName(), edit.getComponent().getClassName());
        controller.pause().stop();

        BloospresureActivity ruler = Robolectric.buildActivity(BloospresureActivity.class, edit).setup().get();
        ruler.findViewById(R.id.jia1).performClick();
        ruler.findViewById(R.id.jia1).performClick();
        ruler.findViewById(R.id.jian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("122", ((TextView) ruler.findViewById(R.id.tv_values1)).getText().toString());
        ruler.findViewById(R.id.edit).performClick();                      // the save fails: the ruler stays
        FakeApi.idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ruler.isFinishing());
        FakeApi.answer(Apis.plushealthinfo, "{\"status\":200}");
        ruler.findViewById(R.id.edit).performClick();
        FakeApi.idleUntil(ruler::isFinishing);
        Map<String, String> form = FakeApi.lastForm(Apis.plushealthinfo);
        assertEquals("59", form.get("lowPressure"));
        assertEquals("122", form.get("highPressure"));
        assertEquals("3", form.get("phrId"));
        assertEquals("9", form.get("healthId"));
        assertEquals("tk", form.get("token"));

        assertEquals(1000, shadowOf(ruler).getResultCode());
        shadowOf(activity).receiveResult(edit, 1000, shadowOf(ruler).getResultIntent());
        controller.restart().resume();
        assertEquals("122", ((TextView) activity.findViewById(R.id.txshou)).getText().toString());
        assertEquals("59", ((TextView) activity.findViewById(R.id.textshu)).getText().toString());
        FakeApi.idleUntil(() -> chart.getChildAt(chart.getChildCount() - 1) != firstChart);
        assertEquals(1, chart.getChildCount()); // the reloaded chart replaces the old one
    }

    @Test
    public void bloodSugarRulerCountsInTenthsTheValueGoesBackToItsTabAndAnAfterMealOneIsSentAndChartedAsSuch()
            throws ReflectiveOperationException {
        FakeApi.answer(Apis.getPressure, "{\"status\":200,\"seventhList\":[{\"createdTime\":\"2026-12-01 08:00:00\","
                + "\"glu\":\"5.2\",\"glu2\":\"\"},{\"createdTime\":\"2026-12-01 12:30:00\",\"glu\":\"\",\"glu2\":\"7.6\"}],"
                + "\"fourteenList\":[],\"thirtyList\":[]}");
        ActivityController<NewHealthinfoActivity> controller =
                Robolectric.buildActivity(NewHealthinfoActivity.class, fromHealthFileTab()).setup();
        NewHealthinfoActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View sugarTab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BloodsugarFragment) {
                sugarTab = f.getView();
            }
        }
        TextView kongfu = (TextView) sugarTab.findViewById(R.id.kongfuzhi);
        assertEquals("5.4", kongfu.getText().toString());
        LinearLayout chart = (LinearLayout) sugarTab.findViewById(R.id.customCurveChart);
        FakeApi.idleUntil(() -> chart.getChildCount() == 1);
        java.lang.reflect.Field lines = chart.getChildAt(0).getClass().getDeclaredField("data");
        lines.setAccessible(true);
        List<?> data = (List<?>) lines.get(chart.getChildAt(0));          // fasting, then after-meal, per reading
        assertArrayEquals(new int[]{0, 5, 0}, (int[]) data.get(0));
        assertArrayEquals(new int[]{0, 0, 8}, (int[]) data.get(1));

        sugarTab.findViewById(R.id.bianji).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodsugarActivity.class.getName(), edit.getComponent().getClassName());
        controller.pause().stop();

        BloodsugarActivity ruler = Robolectric.buildActivity(BloodsugarActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView value = (TextView) ruler.findViewById(R.id.tv_values);
        assertEquals("5.4", value.getText().toString());
        ruler.findViewById(R.id.jia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.5", value.getText().toString());
        FakeApi.answer(Apis.plushealthinfo, "{\"status\":500}");           // the server refuses the save: the ruler stays
        ruler.findViewById(R.id.edit).performClick();
        FakeApi.idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ruler.isFinishing());
        FakeApi.answer(Apis.plushealthinfo, "{\"status\":200}");
        ruler.findViewById(R.id.edit).performClick();
        FakeApi.idleUntil(ruler::isFinishing);
        assertEquals("5.5", FakeApi.lastForm(Apis.plushealthinfo).get("glu"));
        assertEquals("", FakeApi.lastForm(Apis.plushealthinfo).get("highPressure"));

        shadowOf(activity).receiveResult(edit, shadowOf(ruler).getResultCode(), shadowOf(ruler).getResultIntent());
        controller.restart().resume();
        assertEquals("5.5", kongfu.getText().toString());

        sugarTab.findViewById(R.id.bianji).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        controller.pause().stop();
        BloodsugarActivity afterMeal = Robolectric.buildActivity(BloodsugarActivity.class, again).setup().get();
        afterMeal.findViewById(R.id.canhou).performClick();                  // 餐后
        shadowOf(Looper.getMainLooper()).idle();
        afterMeal.findViewById(R.id.edit).performClick();
        FakeApi.idleUntil(afterMeal::isFinishing);
        assertEquals("5.4", FakeApi.lastForm(Apis.plushealthinfo).get("glu2"));
        shadowOf(activity).receiveResult(again, shadowOf(afterMeal).getResultCode(), shadowOf(afterMeal).getResultIntent());
        controller.restart().resume();
        assertEquals("5.5", kongfu.getText().toString());
        assertEquals("5.4", ((TextView) sugarTab.findViewById(R.id.canhouzhi)).getText().toString());
    }
}
