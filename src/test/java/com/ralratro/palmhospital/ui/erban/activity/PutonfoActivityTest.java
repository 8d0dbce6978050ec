package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Fills in the examinee form for a card and checks the ID-number check and the request sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PutonfoActivityTest {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
    }

    @Test
    public void theExamineeFormRefusesAWrongIdCardAndSendsARightOne() {
        FakeApi.answer(Apis.appConsumeCard, "{\"status\":200}");
        // as CardgoodDetailActivity starts it once a hospital was chosen for the card
        Bundle bundle = new Bundle();
        // The hospital id goes out as cId and the card number as number.
        bundle.putInt("hospitalId", 8);
        bundle.putString("number", "C001");
        bundle.putString("type", "1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PutonfoActivity.class).putExtra("bundle", bundle);
        PutonfoActivity activity = Robolectric.buildActivity(PutonfoActivity.class, start).setup().get();

        activity.name.setText("张三");
        // man makes the form send sex "m".
        click(activity.man);
        activity.phone.setText("13800138000");
        activity.number.setText("1234");
        click(activity.r6);
        // r6 opens a date popup, and pressing ok writes the picked date into time.
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dates.getContentView().findViewById(R.id.ok).performClick();
        // The first ten characters of the time label are what is sent as duty.
        String day = activity.time.getText().toString().substring(0, 10);

        activity.idcard.setText("110105194912310021"); // check digit should be X
        click(activity.save);
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        // A bad ID number is refused before any request is sent.
        assertNull(FakeApi.lastForm(Apis.appConsumeCard));

        activity.idcard.setText("11010519491231002X");
        click(activity.save);
        // The next page starting marks that the answer has been handled.
        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> form = FakeApi.lastForm(Apis.appConsumeCard);
        assertEquals("11010519491231002X", form.get("idNumber"));
        assertEquals("m", form.get("sex"));
        assertEquals("8", form.get("cId"));
        assertEquals("C001", form.get("number"));
        assertEquals(day, form.get("duty"));
        assertEquals(CardOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks, then lets ButterKnife's click debounce (a static flag it clears with a posted runnable) clear. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
