package com.ralratro.palmhospital.ui.physical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.MedicialReportVo;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportListActivityTest {

    private static final String REPORTS = InterfaceFinals.URL_HEAD + "/health/medicialReport/findMyHealthReportList?";
    private static final String PDF = InterfaceFinals.URL_HEAD + "/files/report-r7.pdf";

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "user",
                new Gson().fromJson("{\"tid\":\"42\"}", UserObj.class));
    }

    @Test
    public void myReportsListOpensTheDetailAndDownloadsTheReportPdf() throws Exception {
        FakeApi.answer(REPORTS, "{\"code\":1,\"object\":[{\"tid\":\"r7\",\"name\":\"张三\",\"medicialTime\":\"2016-05-01\","
                + "\"medicialCenterName\":\"瑞金医院\",\"medicialSetName\":\"白领套餐\",\"reportPath\":\"" + PDF + "\"}]}");
        FakeApi.answer(PDF, "%PDF-1.4 report of r7");
        final ReportListActivity activity = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_list);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);

        Map<String, String> form = FakeApi.lastForm(REPORTS);
        assertEquals("42", form.get("consumerId"));
        assertEquals("0", form.get("nextPage"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("瑞金医院", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("白领套餐", ((TextView) row.findViewById(R.id.tv_taocan)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetatilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r7", ((MedicialReportVo) detail.getSerializableExtra("data")).getTid());

        row.findViewById(R.id.tv_viewreport).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthReportActivity.class.getName(), view.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        HashMap<String, String> map = (HashMap<String, String>) view.getSerializableExtra("data");
        assertEquals(PDF, map.get("reportPath"));

        Robolectric.buildActivity(HealthReportActivity.class, view).setup();
        FakeApi.idleUntil(() -> "加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        File pdf = new File(Environment.getExternalStorageDirectory().getPath() + "/baiwei_report/r7.pdf");
        assertEquals("%PDF-1.4 report of r7", new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));
    }

    @Test
    public void aGuestTappingLogInOpensTheLogin() {
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "user", null);
        ReportListActivity activity = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
