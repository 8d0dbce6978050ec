package com.ralratro.palmhospital.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.HomeActivity;
import com.ralratro.palmhospital.ui.groupon.GrouponDetatilActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewCrouponFragmentTest {

    private static final String CITY = InterfaceFinals.URL_HEAD + "/health/dictionary/findCityByName?";
    private static final String SETS = InterfaceFinals.URL_HEAD + "/health/medicalCenter/findGroupBuyingList?";

    @Before
    public void setUp() {
        FakeApi.reset();
        // The city name goes to the city lookup. Latitude and longitude go into the list request
        // and the detail extras.
        FakeApi.locate("province", "上海市", "city", "上海市", "district", "黄浦区", "latitude", "31.2", "longitude", "121.5");
    }

    @Test
    public void groupBuyTabListsTheSetsOfTheLocatedCityAndOpensTheChosenOne() {
        FakeApi.answer(CITY, "{\"code\":1,\"object\":{\"tid\":\"310\",\"name\":\"上海市\"}}");
        FakeApi.answer(SETS, "{\"code\":1,\"object\":[{\"tid\":\"s3\",\"name\":\"白领套餐\",\"mcName\":\"瑞金医院\","
                + "\"price\":\"500\",\"groupPrice\":\"299\",\"distance\":\"800\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ll_bottom2 opens the group-buy tab.
        home.findViewById(R.id.ll_bottom2).performClick();

        // gv_list does not exist until the tab's fragment is in place, so check for null before
        // reading the adapter.
        FakeApi.idleUntil(() -> home.findViewById(R.id.gv_list) != null
                && ((GridView) home.findViewById(R.id.gv_list)).getAdapter().getCount() == 1);
        GridView grid = (GridView) home.findViewById(R.id.gv_list);
        Map<String, String> form = FakeApi.lastForm(SETS);
        // cityId is the tid from the city lookup reply, not the located name.
        assertEquals("310", form.get("cityId"));
        assertEquals("121.5", form.get("longitude"));
        // The first request asks for page 0.
        assertEquals("0", form.get("nextPage"));
        assertEquals("上海市", FakeApi.lastForm(CITY).get("cityName"));
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("白领套餐", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        // groupPrice 299 is shown with two decimals and 元.
        assertEquals("299.00元", ((TextView) item.findViewById(R.id.tv_newprice)).getText().toString());

        item.findViewById(R.id.gl_parentitem).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GrouponDetatilActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (HashMap<String, Object>) next.getSerializableExtra("data");
        assertEquals("s3", map.get("tid"));
        assertEquals("31.2", map.get("lat"));
    }
}
