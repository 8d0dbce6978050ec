package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * Checks that the report list is loaded with the stored token and that a row opens its report.
 */
@RunWith(RobolectricTestRunner.class)
public class MyreportActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tk");
    }

    @Test
    public void myReportsListOpensTheChosenReport() {
        FakeApi.answer(Apis.queryMyReport, "{\"status\":200,\"list\":[{\"phrId\":3,\"reportId\":7,\"examCenter\":\"美年大健康\","
                + "\"subscriberName\":\"张三\",\"subscriberGender\":\"m\",\"examDate\":\"2017-05-02\"}]}");
        // as the "my" page starts it (MyFragment, 我的报告)
        MyreportActivity reports = Robolectric.buildActivity(MyreportActivity.class).setup().get();
        ListView list = (ListView) reports.findViewById(R.id.listView);
        // The adapter is set only once the report list has been answered.
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        TextView center = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.hospname);
        assertEquals("美年大健康", center.getText().toString());
        assertEquals("tk", FakeApi.lastForm(Apis.queryMyReport).get("token"));

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(reports).getNextStartedActivity();
        assertEquals(ReportdetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extras are ints: phrId 3 is sent as "healthId" and reportId 7 as "reportId".
        assertEquals(3, detail.getIntExtra("healthId", 0));
        assertEquals(7, detail.getIntExtra("reportId", 0));
    }
}
