package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.fragment.BestwayHealthFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The home tab's package buttons open this list. The tests cover the label and type each button
 * sends, the filter menu, paging on scroll, pull-to-refresh and opening a package.
 */
@RunWith(RobolectricTestRunner.class)
public class TTestActivityTest {

    /**
     * Two districts, one category and one price range. The district drop-down lists one entry
     * ahead of the two districts, so 台江区 (id 42) is item 2.
     */
    private static final String FILTERS = "{\"status\":200,"
            + "\"cityList\":[{\"cityID\":41,\"cityName\":\"鼓楼区\"},{\"cityID\":42,\"cityName\":\"台江区\"}],"
            + "\"hospitalCategoryList\":[{\"cateID\":3,\"cateName\":\"公立医院\"}],"
            + "\"productPriceRange\":[{\"area\":\"500-1000\",\"rangeId\":2}]}";

    @Before
    public void setUp() {
        FakeApi.reset();
        FakeApi.locate("city", "福州市", "latitude", "26.08", "longitude", "119.30");
        FakeApi.answer(Apis.homeComCondition, "{\"status\":200,\"districtComConditions\":[],"
                + "\"configComConditions\":[],\"labelTypeComConditions\":[]}");
        FakeApi.answer(Apis.hospitallist, "{\"status\":200,\"list\":[]}");
        FakeApi.answer(Apis.queryAreaAndPriceAndHCategory, FILTERS);
        // Sent in the form as the string "350100".
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "cityid", 350100);
    }

    /** A page of centres named prefix1..prefixN, each with one package (id = centre id * 10). */
    private static String page(String prefix, int first, int count) {
        // For example, page("下一页", 9, 2) gives centres 下一页9 and 下一页10 with packages 90 and 100.
        StringBuilder json = new StringBuilder("{\"status\":200,\"list\":[");
        for (int i = first; i < first + count; i++) {
            // A comma goes before every entry but the first.
            json.append(i == first ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"").append(prefix).append(i)
                    .append("\",\"hospitalType\":\"三甲\",\"distance\":1.5,\"product\":[{\"productId\":").append(i * 10)
                    .append(",\"productName\":\"入职体检\",\"grade\":4,\"saleCount\":12,\"salePrice\":199,"
                            + "\"detailForItemFather\":[{},{}],\"labels\":[{\"name\":\"特\"}]}]}");
        }
        return json.append("]}").toString();
    }

    /** The home tab's package button, as the user taps it: the intent it starts. */
    private static Intent fromHomeButton(int button) {
        // The full main screen is built so the intent carries exactly the extras the real button
        // sets.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BestwayHealthFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BestwayHealthFragment) {
                home = (BestwayHealthFragment) f;
            }
        }
        // This throws a NullPointerException if the main screen holds no BestwayHealthFragment.
        home.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TTestActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String centre(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.kind)).getText().toString();
    }

    @Test
    public void routinePackagesAreListedFilteredPagedRefreshedAndOpened() {
        FakeApi.answer(Apis.queryProductsList, page("体检中心", 1, 8));
        final TTestActivity activity = Robolectric.buildActivity(TTestActivity.class, fromHomeButton(R.id.changguitaocan))
                .setup().get();
        assertEquals("常规体检", ((TextView) activity.findViewById(R.id.nametext)).getText().toString());
        final ListView list = activity.listView;
        FakeApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8 + 1); // + the footer
        Map<String, String> asked = FakeApi.lastForm(Apis.queryProductsList);
        assertEquals("常规体检", asked.get("label"));
        // The routine button sends type "0" and the female button "1".
        assertEquals("0", asked.get("type"));
        assertEquals("0", asked.get("start"));
        assertEquals("350100", asked.get("city"));
        assertEquals("体检中心1", centre(list, 0));

        // 区域 → 台江区, 价格 → 500-1000: the list is asked again from its first page with those
        FakeApi.idleUntil(() -> dropDown(activity.dropDownMenu, 0).getAdapter().getCount() == 1 + 2);
        pick(activity.dropDownMenu, 0, 2);
        FakeApi.idleUntil(() -> "42".equals(FakeApi.lastForm(Apis.queryProductsList).get("district")));
        assertEquals("台江区", tab(activity.dropDownMenu, 0).getText().toString());
        // Item 1 is the only price range, "500-1000".
        pick(activity.dropDownMenu, 1, 1);
        FakeApi.idleUntil(() -> "500-1000".equals(FakeApi.lastForm(Apis.queryProductsList).get("price")));
        // A filter change always restarts from start "0".
        assertEquals("0", FakeApi.lastForm(Apis.queryProductsList).get("start"));

        // scrolled to the bottom: the next page is added under the first
        FakeApi.answer(Apis.queryProductsList, page("下一页", 9, 2));
        // Drain pending work so the scroll below is the only trigger of the next request.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling to the content's full height reaches the bottom, which asks for the next page.
        activity.stickyScrollView.scrollTo(0, activity.stickyScrollView.getChildAt(0).getHeight());
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 10 + 1);
        // start counts pages, not rows: "1" after a first page of 8 centres.
        assertEquals("1", FakeApi.lastForm(Apis.queryProductsList).get("start"));
        // Rows 0 to 7 are the first page, and the new page is appended from row 8.
        assertEquals("体检中心8", centre(list, 7));
        assertEquals("下一页9", centre(list, 8));

        // pulled down at the top: the first page again
        FakeApi.answer(Apis.queryProductsList, page("刷新后", 1, 3));
        pullDown(activity);
        // A refresh replaces the list: 3 centres plus the footer, not appended ones.
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 3 + 1);
        assertEquals("0", FakeApi.lastForm(Apis.queryProductsList).get("start"));
        assertEquals("刷新后1", centre(list, 0));

        // a package of a centre opens its detail
        ListView packages = (ListView) list.getAdapter().getView(1, null, list).findViewById(R.id.listView);
        packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PacakgedetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals("20", detail.getStringExtra("taocanid"));
        assertEquals("2", detail.getStringExtra("tid"));
        assertEquals("noth5", detail.getStringExtra("h5"));
    }

    @Test
    public void femalePackagesAskForType1AndTheEndOfTheListAndServerFailuresAreShown() {
        FakeApi.answer(Apis.queryProductsList, page("女性体检中心", 1, 8));
        final TTestActivity activity = Robolectric.buildActivity(TTestActivity.class, fromHomeButton(R.id.nvxingtaocan))
                .setup().get();
        final ListView list = activity.listView;
        FakeApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8 + 1);
        assertEquals("女性体检", FakeApi.lastForm(Apis.queryProductsList).get("label"));
        assertEquals("1", FakeApi.lastForm(Apis.queryProductsList).get("type"));

        // no more centres on the next page: the list says so at its foot
        FakeApi.answer(Apis.queryProductsList, "{\"status\":200,\"list\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        activity.stickyScrollView.scrollTo(0, activity.stickyScrollView.getChildAt(0).getHeight());
        // The footer is the row after the 8 centres, and its first child holds the text. It is
        // fetched before the answer arrives so the same view is checked.
        final TextView foot = (TextView) ((ViewGroup) list.getAdapter().getView(8, null, list)).getChildAt(0);
        FakeApi.idleUntil(() -> "已加载全部数据".equals(foot.getText().toString()) && foot.getVisibility() == View.VISIBLE);
        // An empty page adds no rows.
        assertEquals(8 + 1, list.getAdapter().getCount());

        // the server refuses the refresh: its message is shown; then an answer it cannot read
        FakeApi.answer(Apis.queryProductsList, "{\"status\":500,\"message\":\"城市暂未开通\"}");
        pullDown(activity);
        FakeApi.idleUntil(() -> "城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        // A body that is not JSON is shown as "网络异常", and the list keeps its rows.
        FakeApi.answer(Apis.queryProductsList, "<html>502 Bad Gateway</html>");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the refresh header closes
        pullDown(activity);
        FakeApi.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8 + 1, list.getAdapter().getCount());
    }

    private static TextView tab(View menu, int tab) {
        // The tab row is the menu's first child.
        return (TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(tab);
    }

    private static ListView dropDown(View menu, int tab) {
        // These indices follow the menu's own view tree; the popups sit at child 2 of its second
        // child.
        ViewGroup popups = (ViewGroup) ((ViewGroup) ((ViewGroup) menu).getChildAt(1)).getChildAt(2);
        return (ListView) popups.getChildAt(tab);
    }

    /** Clicks the menu's tab, then the item in the list that drops down. */
    private static void pick(View menu, int tab, int item) {
        tab(menu, tab).performClick();
        ListView list = dropDown(menu, tab);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The item index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    /** Back at the top of the page, a finger pulls it down by 300 px. */
    private static void pullDown(TTestActivity activity) {
        // The page is scrolled back to 0 first, since the paging step left it at the bottom.
        activity.stickyScrollView.scrollTo(0, 0);
        View view = activity.activityTtest;
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Six moves 50 px apart carry the finger from y 10 to y 310, where it lifts.
        for (int dy = 50; dy <= 300; dy += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, 10 + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 310, 0));
    }
}
