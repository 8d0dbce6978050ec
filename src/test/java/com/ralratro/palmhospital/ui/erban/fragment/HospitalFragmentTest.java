package com.ralratro.palmhospital.ui.erban.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.activity.MedicalappointmentActivity1;
import com.ralratro.palmhospital.ui.erban.activity.PacakgedetailActivity1;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HospitalFragmentTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        // The commonIds matter: 41 (district) and 61 (product type) are the values the picks below
        // must send.
        FakeApi.answer(Apis.homeComCondition, "{\"status\":200,"
                + "\"configComConditions\":[{\"commonId\":31,\"name\":\"公立医院\"}],"
                + "\"districtComConditions\":[{\"commonId\":41,\"name\":\"鼓楼区\"}],"
                + "\"labelTypeComConditions\":[{\"commonId\":51,\"name\":\"早餐\"}],"
                + "\"productTypeComConditions\":[{\"commonId\":61,\"name\":\"入职体检\"}]}");
        FakeApi.answer(Apis.hospitallist, "{\"status\":200,\"list\":[{\"hospitalId\":7,\"name\":\"鼓楼体检中心\","
                + "\"category\":\"公立\",\"distance\":1.5,\"grade\":4,\"combos\":[],\"labels\":[]}]}");
        FakeApi.answer(Apis.hostaocanlist, "{\"status\":200,\"list\":[{\"comboId\":9,\"name\":\"入职套餐\","
                + "\"salePrice\":199,\"count\":12,\"provider\":3,\"labels\":[]}]}");
        // City id 5 is sent to hospitallist as "city" "5".
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "cityid", 5);
        // where BaseActivity stores the located position
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lat", "26.08");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lon", "119.30");
    }

    @Test
    public void hospitalsAndCombosAreListedFilteredAndOpened() {
        MedicalappointmentActivity1 activity = Robolectric.buildActivity(MedicalappointmentActivity1.class).setup().get();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.homeComCondition) != null);
        // Runs delayed work posted after the filters load, before the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final HospitalFragment hospitals = find(activity, HospitalFragment.class);
        final ComboFragment combos = find(activity, ComboFragment.class);
        FakeApi.idleUntil(() -> hospitals.contentlist.getAdapter().getCount() == 1
                && combos.listView.getAdapter().getCount() == 1);
        assertEquals("5", FakeApi.lastForm(Apis.hospitallist).get("city"));

        // 选择区域 → 鼓楼区: the list is asked again for that district, and the tab shows it
        pick(hospitals.dropDownMenu, 0, 1);
        FakeApi.idleUntil(() -> "41".equals(FakeApi.lastForm(Apis.hospitallist).get("district")));
        assertEquals("鼓楼区", tab(hospitals.dropDownMenu, 0).getText().toString());
        // 体检类型 → 入职体检 on the combo page
        pick(combos.dropDownMenu, 1, 1);
        FakeApi.idleUntil(() -> "61".equals(FakeApi.lastForm(Apis.hostaocanlist).get("product")));
        // After the combo filter changes, the hospital list must again hold its one row before
        // that row is clicked.
        FakeApi.idleUntil(() -> hospitals.contentlist.getAdapter().getCount() == 1);

        hospitals.contentlist.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("tid"));
        combos.listView.performItemClick(null, 0, 0);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PacakgedetailActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("taocanid"));
    }

    /**
     * Fails with the missing fragment's name instead of a later NullPointerException.
     */
    private static <T extends Fragment> T find(MedicalappointmentActivity1 activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Relies on the menu layout: child 0 holds the tab views in tab order.
     */
    private static TextView tab(View menu, int tab) {
        return (TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(tab);
    }

    /** Clicks the menu's tab, then the item in the list that drops down. */
    private static void pick(View menu, int tab, int item) {
        tab(menu, tab).performClick();
        // The third child of the menu's child 1 holds one popup list per tab, at that tab's index.
        ViewGroup popups = (ViewGroup) ((ViewGroup) ((ViewGroup) menu).getChildAt(1)).getChildAt(2);
        ListView list = (ListView) popups.getChildAt(tab);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A freshly built row view is passed as the clicked view, for listeners that read it.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }
}
