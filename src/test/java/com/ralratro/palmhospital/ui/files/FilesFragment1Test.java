package com.ralratro.palmhospital.ui.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.my.H5Activity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilesFragment1Test {

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tk");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
    }

    @Test
    public void withOnlyHealthReportsTappingTheSampleReportOpensIt() {
        FakeApi.answer(Api.healthlist, "{\"code\":1,\"object\":[{}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilesFragment1 files = new FilesFragment1();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, files).commitNow();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Api.healthlist) != null);
        ListView list = (ListView) files.getView().findViewById(R.id.allreport);
        assertEquals(2, list.getAdapter().getCount());                   // the two sample rows
        shadowOf(activity).clearNextStartedActivities();
        list.performItemClick(null, 0, 0);
        Intent sample = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), sample.getComponent().getClassName());
        assertEquals(Api.ip + "/h5/html/checkReport.html", sample.getBundleExtra("bundle").getString("url"));
    }
}
