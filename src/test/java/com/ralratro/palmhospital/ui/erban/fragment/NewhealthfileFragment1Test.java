package com.ralratro.palmhospital.ui.erban.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.ReportdetailActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewhealthfileFragment1Test {

    /**
     * The template takes the record id (%d) and name (%s). Both endpoints answer it, so switching
     * person changes only these two fields. glu "5.43" is shown to one decimal as "5.4mmol/L".
     */
    private static final String PHR = "{\"status\":200,\"phrDto\":{\"id\":%d,\"name\":\"%s\",\"gender\":\"f\",\"age\":\"30\","
            + "\"height\":\"165\",\"weight\":\"50\",\"healthExamId\":\"\"},"
            + "\"userHealth\":{\"id\":9,\"glu\":\"5.43\",\"glu2\":\"\",\"heartRate\":\"72\",\"highPressure\":\"120\",\"lowPressure\":\"80\"},"
            + "\"phrList\":[{\"id\":1,\"name\":\"张三\"},{\"id\":2,\"name\":\"李四\"}]}";

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void healthFileTabShowsTheRecordsAndSwitchesPerson() {
        // Steps come from the "state" preferences, not from the API. 1000 is shown as "步数1000步".
        RuntimeEnvironment.getApplication().getSharedPreferences("state", 0).edit().putInt("steps", 1000).commit();
        FakeApi.answer(Apis.shouyehealthinfo, String.format(PHR, 1, "张三"));
        FakeApi.answer(Apis.getlistitem, String.format(PHR, 2, "李四"));
        FakeApi.answer(Apis.getreportlist, "{\"status\":200,\"list\":[{\"id\":7,\"examCenter\":\"美年大健康\","
                + "\"examDate\":\"2017-05-02 08:00\",\"abnomalCount\":3}]}");
        MainActivity activity = openFileTabSignedIn();
        final View tab = fileTab(activity);
        final TextView name = (TextView) tab.findViewById(R.id.c_name);
        FakeApi.idleUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals("血压120/80mmHg", ((TextView) tab.findViewById(R.id.c_xueya)).getText().toString());
        assertEquals("5.4mmol/L", ((TextView) tab.findViewById(R.id.c_xuetang)).getText().toString());
        assertEquals("72次/分", ((TextView) tab.findViewById(R.id.c_xinlv)).getText().toString());
        assertEquals("步数1000步", ((TextView) tab.findViewById(R.id.c_step)).getText().toString());
        // The token stored by openFileTabSignedIn is sent with the health-info request.
        assertEquals("tk", FakeApi.lastForm(Apis.shouyehealthinfo).get("token"));
        ViewPager pager = (ViewPager) tab.findViewById(R.id.view_pager);
        // The pager adds its card views only after layout, so the test waits for the first one.
        FakeApi.idleUntil(() -> pager.getChildCount() > 0);
        View card = pager.getChildAt(0);
        assertEquals("美年大健康", ((TextView) card.findViewById(R.id.hosname)).getText().toString());
        card.findViewById(R.id.godetail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportdetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("reportId", 0));

        tab.findViewById(R.id.file).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.listView);
        // Row 1 is 李四 with id 2, which must be sent as phrId "2".
        list.performItemClick(null, 1, 1);
        FakeApi.idleUntil(() -> "李四".equals(name.getText().toString()));
        assertEquals("2", FakeApi.lastForm(Apis.getlistitem).get("phrId"));
    }

    @Test
    public void aPersonWithoutMeasurementsShowsDashes() {
        // There is no userHealth object here, and a missing heart rate is shown as "--".
        FakeApi.answer(Apis.shouyehealthinfo, "{\"status\":200,\"phrDto\":{\"id\":1,\"name\":\"张三\",\"gender\":\"f\","
                + "\"age\":\"30\",\"height\":\"165\",\"weight\":\"50\",\"healthExamId\":\"\"},\"phrList\":[]}");
        final View tab = fileTab(openFileTabSignedIn());
        final TextView name = (TextView) tab.findViewById(R.id.c_name);
        FakeApi.idleUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals("--次/分", ((TextView) tab.findViewById(R.id.c_xinlv)).getText().toString());
    }

    /** A signed-in user starts the app and taps the health-file tab. */
    private static MainActivity openFileTabSignedIn() {
        // The token and logintype are stored before MainActivity starts, so the tab opens as
        // signed in.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tk");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.files1).performClick();
        // Runs the work posted by the tab switch, so the fragment exists when fileTab looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View fileTab(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewhealthfileFragment1) {
                return f.getView();
            }
        }
        throw new AssertionError("no health-file tab");
    }
}
