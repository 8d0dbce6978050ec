package com.ralratro.palmhospital.ui.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeSexAcitivyTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void theTappedSexGoesOnToTheAgeScreen() {
        ChangeSexAcitivy activity = Robolectric.buildActivity(ChangeSexAcitivy.class).setup().get();
        activity.findViewById(R.id.female).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent age = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeAgeAcitivy.class.getName(), age.getComponent().getClassName());
        assertEquals(1, age.getIntExtra("sex", -1));                    // ChangeAgeAcitivy: 1 is female

        activity.findViewById(R.id.male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.next).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("sex", -1));
    }
}
