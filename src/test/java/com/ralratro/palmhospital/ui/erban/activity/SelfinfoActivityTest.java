package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.files.ChangeHightAcitivy;
import com.ralratro.palmhospital.ui.files.ChangeWeightAcitivy;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * Covers the personal-info form in its two modes: editing a health file (isplus 2, saved to
 * updatehealthfileinfo) and adding one (isplus 1, saved to plusselfinfo).
 */
@RunWith(RobolectricTestRunner.class)
public class SelfinfoActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tk");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
    }

    private static void click(View view) {
        view.performClick();
        // Lets work posted by the click run before the next assertion reads toasts or started
        // activities.
        ShadowLooper.idleMainLooper();
    }

    /** As the health-file tab's edit button (bianji) starts it. */
    private static Intent fromHealthFileTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfinfoActivity.class);
        // Sex 1 goes out as gender "f". A form with no sex extra goes out as "m".
        intent.putExtra("sex", 1);
        intent.putExtra("age", "30");
        intent.putExtra("name", "张三");
        intent.putExtra("height", "165");
        intent.putExtra("weight", "50");
        intent.putExtra("idcard", "320102198701011234");
        intent.putExtra("mobile", "13800000000");
        intent.putExtra("maritalStatus", "1");
        // phrId is passed as an int and sent as "3".
        intent.putExtra("phrId", 3);
        intent.putExtra("isplus", 2);
        return intent;
    }

    /**
     * A down, one move and an up at the same offset, 10 ms apart.
     */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void heightAndWeightPickedOnTheScalesAreSavedToTheHealthFile() {
        SelfinfoActivity self = Robolectric.buildActivity(SelfinfoActivity.class, fromHealthFileTab()).setup().get();
        assertEquals("165", ((TextView) self.findViewById(R.id.tall)).getText().toString());
        click(self.findViewById(R.id.ll_tizhneg));
        Intent toHeight = shadowOf(self).getNextStartedActivity();
        assertEquals(ChangeHightAcitivy.class.getName(), toHeight.getComponent().getClassName());

        ChangeHightAcitivy height = Robolectric.buildActivity(ChangeHightAcitivy.class, toHeight).setup().get();
        TextView heightText = (TextView) height.findViewById(R.id.height);
        assertEquals("165", heightText.getText().toString());
        // One ruler tick is 10 dp, truncated to whole pixels. At density 1.5 a tick is 15 px, so
        // five ticks is 75 px.
        float tick = (int) (10 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        drag(height.findViewById(R.id.rulerview), 0, 5 * tick);       // down five ticks: 170 cm
        assertEquals("170", heightText.getText().toString());
        click(height.findViewById(R.id.next));
        Intent toWeight = shadowOf(height).getNextStartedActivity();
        assertEquals(ChangeWeightAcitivy.class.getName(), toWeight.getComponent().getClassName());

        ChangeWeightAcitivy weight = Robolectric.buildActivity(ChangeWeightAcitivy.class, toWeight).setup().get();
        TextView weightText = (TextView) weight.findViewById(R.id.cweight);
        assertEquals("50", weightText.getText().toString());
        drag(weight.findViewById(R.id.weightview), -2 * tick, 0);     // left two ticks: 52 kg
        assertEquals("52", weightText.getText().toString());
        click(weight.findViewById(R.id.next));
        // Next on the weight screen finishes it with its result set.
        assertTrue(weight.isFinishing());

        // Results are handed back by hand and in this order. The height screen finishes only after
        // the weight result reaches it, and its own result then carries both values.
        shadowOf(height).receiveResult(toWeight, shadowOf(weight).getResultCode(), shadowOf(weight).getResultIntent());
        assertTrue(height.isFinishing());
        shadowOf(self).receiveResult(toHeight, shadowOf(height).getResultCode(), shadowOf(height).getResultIntent());
        assertEquals("170", ((TextView) self.findViewById(R.id.tall)).getText().toString());
        assertEquals("52", ((TextView) self.findViewById(R.id.weight)).getText().toString());

        ((EditText) self.findViewById(R.id.idcard)).setText("320102198701019876");
        ((EditText) self.findViewById(R.id.telphone)).setText("13900000001");
        FakeApi.answer(Apis.updatehealthfileinfo, "{\"status\":200,\"message\":\"保存成功\"}");
        click(self.findViewById(R.id.edit));
        // The page finishes only after a status 200 answer.
        FakeApi.idleUntil(self::isFinishing);
        Map<String, String> form = FakeApi.lastForm(Apis.updatehealthfileinfo);
        assertEquals("170", form.get("height"));
        assertEquals("52", form.get("weight"));
        assertEquals("3", form.get("phrId"));
        assertEquals("f", form.get("gender"));
        assertEquals("30", form.get("age"));
        assertEquals("320102198701019876", form.get("idNumber"));
        assertEquals("13900000001", form.get("mobile"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFieldsAreRefusedTheRulersSetHeightAndWeightAServerErrorKeepsTheFormAndAgeCountsWholeYears() {
        // The add mode opens with every field empty.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), SelfinfoActivity.class).putExtra("isplus", 1);
        SelfinfoActivity self = Robolectric.buildActivity(SelfinfoActivity.class, add).setup().get();
        // Each save reports the first missing field, in the order name, age, phone, height.
        click(self.findViewById(R.id.edit));
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) self.findViewById(R.id.name)).setText("李四");
        click(self.findViewById(R.id.edit));
        assertEquals("年龄不能为空！", ShadowToast.getTextOfLatestToast());
        click(self.findViewById(R.id.ll_age));                          // the birthday wheels, taken as they are
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        // The wheels open on 1996-01-01. The expected age is computed with the same method, so the
        // test holds as years pass.
        assertEquals(SelfinfoActivity.calculateDatePoor("1996-01-01"), ((TextView) self.findViewById(R.id.age)).getText().toString());
        ((EditText) self.findViewById(R.id.idcard)).setText("320102197701011234");
        // Opening the rulers also needs a phone number first.
        click(self.findViewById(R.id.ll_tizhneg));
        assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) self.findViewById(R.id.telphone)).setText("13900000000");
        click(self.findViewById(R.id.edit));
        assertEquals("身高不能为空！", ShadowToast.getTextOfLatestToast());
        // Nothing is sent while a field is missing.
        assertEquals(null, FakeApi.lastForm(Apis.plusselfinfo));

        click(self.findViewById(R.id.ll_tizhneg));                    // the rulers open without a height and weight
        Intent toHeight = shadowOf(self).getNextStartedActivity();
        assertEquals(ChangeHightAcitivy.class.getName(), toHeight.getComponent().getClassName());
        assertEquals(1, toHeight.getIntExtra("isplus", 0));
        // 20001 and the "hight"/"weight" keys are what the page reads from the rulers' result.
        shadowOf(self).receiveResult(toHeight, 20001, new Intent().putExtra("hight", "180").putExtra("weight", "75"));
        FakeApi.answer(Apis.plusselfinfo, "{\"status\":500,\"message\":\"身份证号已存在\"}");
        click(self.findViewById(R.id.edit));
        // On status 500 the server message is shown, and the page stays open with the form kept.
        FakeApi.idleUntil(() -> ShadowToast.showedToast("身份证号已存在"));
        assertFalse(self.isFinishing());
        assertEquals("m", FakeApi.lastForm(Apis.plusselfinfo).get("gender"));
        assertEquals(SelfinfoActivity.calculateDatePoor("1996-01-01"), FakeApi.lastForm(Apis.plusselfinfo).get("age"));
        assertEquals("180", FakeApi.lastForm(Apis.plusselfinfo).get("height"));

        // Only whole years count. Exactly 30 years back gives "30", and 40 days later the birthday
        // is not yet reached, giving "29".
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -30);
        assertEquals("30", SelfinfoActivity.calculateDatePoor(day.format(c.getTime())));
        c.add(Calendar.DAY_OF_MONTH, 40);
        assertEquals("29", SelfinfoActivity.calculateDatePoor(day.format(c.getTime())));
        // This moves about a year past today, and a future date gives "0". So do an empty string
        // and a date with slashes.
        c.add(Calendar.YEAR, 31);
        assertEquals("0", SelfinfoActivity.calculateDatePoor(day.format(c.getTime())));
        assertEquals("0", SelfinfoActivity.calculateDatePoor(""));
        assertEquals("0", SelfinfoActivity.calculateDatePoor("1990/01/01"));
    }
}
