package com.ralratro.palmhospital.ui.files.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;

import com.ralratro.palmhospital.ui.files.ClearStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    @Test
    public void noSensorCountsNothingAndANewDayStartsFromZero() {
        Context app = RuntimeEnvironment.getApplication();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        SharedPreferences state = app.getSharedPreferences("state", Context.MODE_PRIVATE);
        state.edit().putInt("steps", 300).putString("date", today).commit();

        Robolectric.buildService(StepService.class).create().startCommand(0, 1);   // this phone has no step sensor
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertEquals(300, state.getInt("steps", 0));                                  // today's steps are kept

        state.edit().putInt("steps", 500).putString("date", "20170101").commit();
        Robolectric.buildService(StepService.class).create();
        assertEquals(0, state.getInt("steps", -1));                                   // yesterday's steps are not today's
        assertEquals(today, state.getString("date", null));
    }

    @Test
    public void theDayClearerListensToTheClockOnceAndStopsWhenDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        ServiceController<ClearStepService> clearer = Robolectric.buildService(ClearStepService.class).create()
                .startCommand(0, 1).startCommand(0, 2);                                    // started once more
        assertEquals(1, shadowOf(app).getReceiversForIntent(tick).size());
        clearer.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(tick).isEmpty());
    }
}
