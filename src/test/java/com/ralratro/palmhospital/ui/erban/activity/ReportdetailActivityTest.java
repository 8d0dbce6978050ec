package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Follows a report from the list to its detail and on to one section's items.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportdetailActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "tk");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "logintype", "1");
    }

    /**
     * Builds a row straight from the adapter, independent of the list's layout.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reportListLeadsToTheReportAndItsSectionItems() {
        // Report 7 is the id the detail page later sends as reportId.
        FakeApi.answer(Apis.getreportlist, "{\"status\":200,\"list\":[{\"id\":7,\"examCenter\":\"美年大健康\","
                + "\"subscriberName\":\"张三\",\"subscriberGender\":\"f\",\"examDate\":\"2017-05-02\",\"abnomalCount\":1}]}");
        FakeApi.answer(Apis.getfiledetail, "{\"status\":200,\"dto\":{\"subscriberName\":\"张三\",\"subscriberGender\":\"f\","
                + "\"age\":\"30\",\"height\":\"165\",\"weight\":\"50\",\"examDate\":\"2017-05-02\",\"examSummary\":\"血脂偏高\"},"
                + "\"abnomalList\":[{\"name\":\"总胆固醇\",\"result\":\"6.2\",\"scope\":\"3.1-5.7\"}],"
                + "\"sectionList\":[{\"id\":21,\"userHealthExamId\":7,\"name\":\"血脂\",\"abnomalCount\":1}]}");
        FakeApi.answer(Apis.getitemdetail, "{\"status\":200,\"abnomalCount\":1,\"list\":[{\"name\":\"总胆固醇\","
                + "\"result\":\"6.2\",\"unit\":\"mmol/L\",\"scope\":\"3.1-5.7\",\"abnomal\":\"1\"}]}");
        // as the health file's record page (NewHealthfileFragment) starts it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TijianbaogaoActivity.class)
                .putExtra("healthId", 3).putExtra("reportId", "7");
        // healthId 3 is passed on and sent as phrId. reportId is a string here.
        TijianbaogaoActivity reports = Robolectric.buildActivity(TijianbaogaoActivity.class, start).setup().get();
        ListView list = (ListView) reports.findViewById(R.id.baogao);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        assertEquals("美年大健康", text(list, 0, R.id.hospname));
        // Tapping the report opens its detail page.
        list.performItemClick(null, 0, 0);
        Intent toDetail = shadowOf(reports).getNextStartedActivity();
        assertEquals(ReportdetailActivity.class.getName(), toDetail.getComponent().getClassName());

        ReportdetailActivity detail = Robolectric.buildActivity(ReportdetailActivity.class, toDetail).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.name);
        FakeApi.idleUntil(() -> "张三".equals(name.getText().toString()));
        // Age is shown with its label and unit, so "30" becomes 年龄:30岁.
        assertEquals("年龄:30岁", ((TextView) detail.findViewById(R.id.age)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.abnormal)).getText().toString());
        assertEquals("血脂偏高", ((TextView) detail.findViewById(R.id.sumup)).getText().toString());
        assertEquals("7", FakeApi.lastForm(Apis.getfiledetail).get("reportId"));
        assertEquals("3", FakeApi.lastForm(Apis.getfiledetail).get("phrId"));
        ListView sections = (ListView) detail.findViewById(R.id.list_alltest);
        // Section 21 of report 7 opens its items, and both ids go into the item request.
        sections.performItemClick(null, 0, 0);
        Intent toItems = shadowOf(detail).getNextStartedActivity();
        assertEquals(TestitemdetailActivity.class.getName(), toItems.getComponent().getClassName());

        TestitemdetailActivity items = Robolectric.buildActivity(TestitemdetailActivity.class, toItems).setup().get();
        ListView rows = (ListView) items.findViewById(R.id.list);
        FakeApi.idleUntil(() -> rows.getAdapter() != null);
        // Result and unit are joined, so 6.2 and mmol/L show as 6.2mmol/L.
        assertEquals("6.2mmol/L", text(rows, 0, R.id.result));
        assertEquals("21", FakeApi.lastForm(Apis.getitemdetail).get("sectionId"));
        assertEquals("7", FakeApi.lastForm(Apis.getitemdetail).get("reportId"));
    }

    @Test
    public void aServerErrorOrAFailedRequestIsToldToTheUser() {
        // Started directly, with reportId as an int this time.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReportdetailActivity.class)
                .putExtra("healthId", 3).putExtra("reportId", 7);
        FakeApi.answer(Apis.getfiledetail, "{\"status\":500,\"message\":\"报告不存在\"}");
        ReportdetailActivity detail = Robolectric.buildActivity(ReportdetailActivity.class, start).setup().get();
        FakeApi.idleUntil(() -> ShadowToast.showedToast("报告不存在"));
        // A refusal leaves the name empty.
        assertEquals("", ((TextView) detail.findViewById(R.id.name)).getText().toString());

        FakeApi.reset();                                       // no answer: the request fails
        Robolectric.buildActivity(ReportdetailActivity.class, start).setup();
        // A failed request shows the generic 请求异常 toast.
        FakeApi.idleUntil(() -> ShadowToast.showedToast("请求异常"));
    }
}
