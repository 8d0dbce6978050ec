package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralratro.palmhospital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void showsTheCentreAndNavigatesToItWithAMapApp() {
        // The bundle supplies the name, address, coordinates and business hours of the centre.
        Bundle bundle = new Bundle();
        bundle.putString("name", "体检中心");
        bundle.putString("address", "中山路1号");
        bundle.putDouble("longitude", 114.3);
        bundle.putDouble("latitude", 30.5);
        bundle.putString("businessDays", "08:00-17:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("bundle", bundle);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        assertEquals("中山路1号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        // The hours are shown after the prefix 营业时间：.
        assertEquals("营业时间：08:00-17:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        activity.findViewById(R.id.tv_navigation).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI puts latitude before longitude, both in the path and in q. Longitude 114.3
        // and latitude 30.5 give 30.5,114.3, and the name follows in parentheses, percent-encoded
        // as UTF-8.
        assertEquals("geo:30.5,114.3?q=30.5,114.3(%E4%BD%93%E6%A3%80%E4%B8%AD%E5%BF%83)", map.getData().toString());
    }
}
