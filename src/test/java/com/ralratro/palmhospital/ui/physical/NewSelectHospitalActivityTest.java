package com.ralratro.palmhospital.ui.physical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.testsupport.FakeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Each test fakes the location and server replies, then drives real activities under Robolectric,
 * following each started intent into the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSelectHospitalActivityTest {

    /**
     * One key both registers the canned reply and reads back the last form sent, so it must match
     * the request URL exactly.
     */
    private static final String CITY = InterfaceFinals.URL_HEAD + "/health/dictionary/findCityByName?";
    private static final String CENTERS = InterfaceFinals.URL_HEAD + "/health/medicalCenter/findMedicalCenterList?";

    @Before
    public void setUp() {
        // FakeApi is reset before anything is registered, so every reply and location this test
        // relies on is set up below.
        FakeApi.reset();
        // The located city name is what the city lookup is asked for, and longitude 121.5 is what
        // reaches the detail page as "lon".
        FakeApi.locate("province", "上海市", "city", "上海市", "district", "黄浦区", "latitude", "31.2", "longitude", "121.5");
    }

    @Test
    public void hospitalListForTheLocatedCityOpensTheChosenHospital() {
        // The city reply's tid "310" must come back as the cityId of the hospital-list request.
        FakeApi.answer(CITY, "{\"code\":1,\"object\":{\"tid\":\"310\",\"name\":\"上海市\"}}");
        FakeApi.answer(CENTERS, "{\"code\":1,\"object\":[{\"tid\":\"c9\",\"name\":\"瑞金医院体检中心\",\"address\":\"瑞金二路197号\","
                + "\"commentsRate\":\"4.5\"}]}");
        // The selection screen is reached through the physical-exam page's first icon, so the
        // intent carries whatever extras that page sets.
        IphysicalActivity physical = Robolectric.buildActivity(IphysicalActivity.class).setup().get();
        physical.findViewById(R.id.ll_icon1).performClick();
        Intent intent = shadowOf(physical).getNextStartedActivity();
        assertEquals(NewSelectHospitalActivity.class.getName(), intent.getComponent().getClassName());

        final NewSelectHospitalActivity activity = Robolectric.buildActivity(NewSelectHospitalActivity.class, intent)
                .setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_list);
        // Replies arrive asynchronously; waiting for the single row means both requests were sent
        // before lastForm is read.
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);

        assertEquals("上海市", FakeApi.lastForm(CITY).get("cityName"));
        assertEquals("310", FakeApi.lastForm(CENTERS).get("cityId"));
        assertEquals("上海市", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        // A null convertView inflates a fresh row, so the check does not depend on what the
        // ListView has laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("瑞金医院体检中心", ((TextView) row.findViewById(R.id.tv_hospital)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalDetatilsActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (HashMap<String, Object>) next.getSerializableExtra("data");
        assertEquals("c9", map.get("tId"));
        assertEquals(1, map.get("flag"));
        assertEquals("121.5", map.get("lon"));

        // The key must match the URL exactly as spelled, including the form field read back below.
        FakeApi.answer(InterfaceFinals.URL_HEAD + "/health/medicalCenter/findMedicialCenterById?",
                "{\"code\":1,\"object\":{\"tid\":\"c9\",\"address\":\"瑞金二路197号\",\"businessTime\":\"8:00-11:00\"}}");
        HospitalDetatilsActivity detail = Robolectric.buildActivity(HospitalDetatilsActivity.class, next).setup().get();
        final TextView address = (TextView) detail.findViewById(R.id.tv_address);
        // Waiting on the address text shows the reply was applied, not just requested.
        FakeApi.idleUntil(() -> "瑞金二路197号".equals(address.getText().toString()));
        assertEquals("c9", FakeApi.lastForm(InterfaceFinals.URL_HEAD + "/health/medicalCenter/findMedicialCenterById?")
                .get("medicialCenterId"));
    }

    @Test
    public void choosingAnotherCityFromTheSortedCityListReloadsTheHospitals() {
        FakeApi.answer(CITY, "{\"code\":1,\"object\":{\"tid\":\"310\",\"name\":\"上海市\"}}");
        // An empty list is enough here; only the first load has to have been sent.
        FakeApi.answer(CENTERS, "{\"code\":1,\"object\":[]}");
        // Cities come back unsorted; the picker is expected to show 北京, 上海, then "123".
        FakeApi.answer(InterfaceFinals.URL_HEAD + "/health/dictionary/findAllCity?", "{\"code\":1,\"object\":["
                + "{\"tid\":\"310\",\"name\":\"上海\"},{\"tid\":\"9\",\"name\":\"123\"},{\"tid\":\"110\",\"name\":\"北京\"}]}");
        // Started directly with the int extra "data" = 1 instead of through the physical-exam
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSelectHospitalActivity.class).putExtra("data", 1);
        final NewSelectHospitalActivity activity = Robolectric.buildActivity(NewSelectHospitalActivity.class, intent)
                .setup().get();
        // The first load must finish before the city changes, so later lastForm reads come from
        // the reload.
        FakeApi.idleUntil(() -> FakeApi.lastForm(CENTERS) != null);

        activity.findViewById(R.id.tv_right).performClick();
        // Results are delivered by hand at the receiveResult call, since separately built
        // activities do not pass them along.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CourseChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        final CourseChooseActivity cities = Robolectric.buildActivity(CourseChooseActivity.class, pick.intent).setup().get();
        final ListView cityList = (ListView) cities.findViewById(R.id.lv_listView);
        FakeApi.idleUntil(() -> cityList.getAdapter().getCount() == 3);
        assertEquals("北京", cityName(cityList, 0));
        assertEquals("上海", cityName(cityList, 1));
        assertEquals("123", cityName(cityList, 2));

        // Replies are swapped before the pick so the reload gets tid 110 and one hospital.
        FakeApi.answer(CITY, "{\"code\":1,\"object\":{\"tid\":\"110\",\"name\":\"北京\"}}");
        FakeApi.answer(CENTERS, "{\"code\":1,\"object\":[{\"tid\":\"c1\",\"name\":\"协和医院\",\"commentsRate\":\"5\"}]}");
        // Position 0 is 北京 after sorting, not the first city in the reply.
        cityList.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        final ListView list = (ListView) activity.findViewById(R.id.lv_list);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("北京", FakeApi.lastForm(CITY).get("cityName"));
        assertEquals("110", FakeApi.lastForm(CENTERS).get("cityId"));
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
    }

    private static String cityName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }
}
