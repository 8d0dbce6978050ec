package com.ralratro.palmhospital.ui.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.files.pedometer.StepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void aStepFromTheSensorIsStoredAndShownOnTheStepScreen() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences state = app.getSharedPreferences("state", Context.MODE_PRIVATE);
        // This stores 1000 steps dated today. The date must match today's yyyyMMdd, or the service
        // starts the count from zero.
        state.edit().putInt("steps", 1000).putString("date", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
        // as the health-file tab starts it (stepac)
        Intent intent = new Intent(app, StepActivity.class).putExtra("weight", "50");
        StepActivity activity = Robolectric.buildActivity(StepActivity.class, intent).setup().get();
        TextView juli = (TextView) activity.findViewById(R.id.juli);
        // 1000 steps at 50 kg show as 0.61 for distance and 31.4 for consumption.
        assertEquals("0.61", juli.getText().toString());
        assertEquals("31.4", ((TextView) activity.findViewById(R.id.xiaohao)).getText().toString());
        assertEquals("6000", ((TextView) activity.findViewById(R.id.targetnum)).getText().toString());

        // Registering a step detector gives the service a sensor to listen to. Without one it
        // counts nothing, as StepServiceTest shows.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(detector);
        Robolectric.buildService(StepService.class).create().startCommand(0, 1);
        // One detector event counts as one step.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1f}).build());
        // Idle so the screen picks up the new count.
        ShadowLooper.idleMainLooper();

        // The stored count grows by one, from 1000 to 1001.
        assertEquals(1001, state.getInt("steps", 0));
        assertEquals("0.6", juli.getText().toString());
        // A single step leaves the consumption text unchanged.
        assertEquals("31.4", ((TextView) activity.findViewById(R.id.xiaohao)).getText().toString());
    }
}
