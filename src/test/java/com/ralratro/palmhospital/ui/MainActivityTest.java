package com.ralratro.palmhospital.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.NewsActivity1;
import com.ralratro.palmhospital.ui.erban.activity.SearchnewActivity;
import com.ralratro.palmhospital.ui.erban.utils.chenqinshi.StickyScrollView;
import com.ralratro.palmhospital.ui.erban.fragment.BestwayHealthFragment;
import com.ralratro.palmhospital.ui.erban.fragment.HoldCardFragment1;
import com.ralratro.palmhospital.ui.erban.fragment.NewhealthfileFragment1;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.my.MyFragment;
import com.ralratro.palmhospital.ui.tijian.SelectCityActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One hospital with one labelled package priced 199, which is enough for a single list row.
     */
    private static final String HOSPITALS = "{\"status\":200,\"list\":[{\"hospitalId\":7,\"name\":\"鼓楼体检中心\","
            + "\"category\":\"三甲\",\"distance\":1.5,\"combos\":[{\"name\":\"入职体检\",\"salePrice\":199,"
            + "\"labels\":[{\"name\":\"特\"}]}],\"labels\":[]}]}";

    private MainActivity main;

    @Before
    public void setUp() {
        FakeApi.reset();
        // the phone's location fix (the Baidu location stand-in reads it)
        FakeApi.locate("city", "南京市", "latitude", "32.06", "longitude", "118.78");
        // Empty filter lists let the home page load without districts; the filter test replaces
        // this answer with one district.
        FakeApi.answer(Apis.homeComCondition, "{\"status\":200,\"districtComConditions\":[],"
                + "\"configComConditions\":[],\"labelTypeComConditions\":[]}");
    }

    /**
     * Also sets main, which click, fragment and home read; the controller is returned for tests
     * that pause and resume.
     */
    private ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return controller;
    }

    /** A ButterKnife click (it stays shut until the main looper has run once more), then what it started. */
    private Intent click(int id) {
        // Fails with a NullPointerException if the home fragment is not attached.
        home(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns null when no fragment of that type is attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private View home(int id) {
        return fragment(BestwayHealthFragment.class).getView().findViewById(id);
    }

    /** Lets the home page's pull-to-refresh animation (3 s) run out, as the user would wait for it. */
    private void waitForRefreshToEnd() {
        // Five seconds covers the 3 s refresh and also the 4 s city offer that the switching test
        // waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void bottomTabsSwitchBetweenTheFourPages() {
        FakeApi.answer(Apis.hospitallist, HOSPITALS);
        startMain();
        // The home tab is shown on start without any click.
        assertTrue(fragment(BestwayHealthFragment.class).isVisible());

        main.findViewById(R.id.consult1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(HoldCardFragment1.class).isVisible());
        assertFalse(fragment(BestwayHealthFragment.class).isVisible());
        // The selected state follows the chosen tab, and the previous tab loses it, as the last
        // assertions check.
        assertTrue(main.findViewById(R.id.consult1).isSelected());

        main.findViewById(R.id.files1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(NewhealthfileFragment1.class).isVisible());
        assertFalse(fragment(HoldCardFragment1.class).isVisible());

        main.findViewById(R.id.my1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(MyFragment.class).isVisible());
        assertFalse(fragment(NewhealthfileFragment1.class).isVisible());

        main.findViewById(R.id.tijian1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(BestwayHealthFragment.class).isVisible());
        assertFalse(fragment(MyFragment.class).isVisible());
        assertTrue(main.findViewById(R.id.tijian1).isSelected());
        assertFalse(main.findViewById(R.id.my1).isSelected());
    }

    @Test
    public void choosingACityStoresItAndShowsThatCitysHomePage() {
        FakeApi.answer(Apis.hospitallist, HOSPITALS);
        FakeApi.answer(Apis.homepage, "{\"status\":200,\"count\":3,\"sum\":12,\"banners\":["
                + "{\"title\":\"体检节\",\"url\":\"http://h5.example/festival.html\",\"icon\":\"\"},"
                + "{\"title\":\"快速解读\",\"url\":\"\",\"icon\":\"\"}],\"hospitals\":[],\"articles\":[]}");
        startMain();
        final ListView list = (ListView) home(R.id.contentlist);
        // Waits for the first list request before the refresh wait, so the later form checks see a
        // newer request.
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.hospitallist) != null);
        waitForRefreshToEnd();

        click(R.id.chengshi);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("lay", 0));
        // Handing back the started intent lets the shadow match the pending request; tid 320100
        // and "南京" are stored as cityid and cityname1.
        shadowOf(main).receiveResult(pick.intent, 1001, new Intent().putExtra("tid", 320100).putExtra("name", "南京"));

        assertEquals(320100, PreferencesUtils.getInt(main, "cityid"));
        assertEquals("南京", PreferencesUtils.getString(main, "cityname1"));
        final TextView total = (TextView) home(R.id.total);
        // sum 12 gives "共有12家体检中心" and count 3 gives "附近3家"; the two banners give two dots.
        FakeApi.idleUntil(() -> "共有12家体检中心".equals(total.getText().toString()));
        assertEquals("320100", FakeApi.lastForm(Apis.homepage).get("cityId"));
        assertEquals("附近3家", ((TextView) home(R.id.near)).getText().toString());
        assertEquals(2, ((LinearLayout) home(R.id.ll_dots)).getChildCount());
        // One more idle so the banner pager attaches its page views before child 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager banners = (ViewPager) home(R.id.Bannerlist);
        banners.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The banner URL goes in the "type" extra and its title in "title", the same extras
        // BaseWebActivityTest opens with.
        assertEquals("http://h5.example/festival.html", web.getStringExtra("type"));
        assertEquals("体检节", web.getStringExtra("title"));

        // The list reload for the new city can follow the home page, so this waits for a request
        // carrying city 320100, not just any.
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.hospitallist) != null
                && "320100".equals(FakeApi.lastForm(Apis.hospitallist).get("city")));
        // The longitude comes from the location fix given in setUp.
        assertEquals("118.78", FakeApi.lastForm(Apis.hospitallist).get("longitude"));
        FakeApi.idleUntil(() -> list.getAdapter().getCount() >= 1 && list.getAdapter().getItem(0) != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("鼓楼体检中心", ((TextView) row.findViewById(R.id.mname)).getText().toString());
    }

    @Test
    public void switchingFromTheChosenCityToTheLocatedOneShowsItsHomePage() {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "cityname1", "北京");
        PreferencesUtils.putInt(app, "cityid", 110100);
        // The stored located city differs from the chosen "北京", which is what leads to the offer.
        PreferencesUtils.putString(app, "city", "南京市"); // located on the last start
        FakeApi.answer(Apis.hospitallist, HOSPITALS);
        FakeApi.answer(Apis.queryCityByName, "{\"status\":200,\"cityId\":320100}");
        FakeApi.answer(Apis.homepage, "{\"status\":200,\"count\":3,\"sum\":12,\"banners\":[],\"hospitals\":[],\"articles\":[]}");
        ActivityController<MainActivity> controller = startMain();
        waitForRefreshToEnd(); // the located city is offered after 4 s
        // Nothing is looked up by name until the user accepts the offer.
        assertNull(FakeApi.lastForm(Apis.queryCityByName));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("南京市", ((TextView) offer.findViewById(R.id.locationcity)).getText().toString());

        offer.findViewById(R.id.ok).performClick();
        final TextView total = (TextView) home(R.id.total);
        FakeApi.idleUntil(() -> "共有12家体检中心".equals(total.getText().toString()));
        // The located name is looked up for its id, and that id, 320100, is then stored and sent.
        assertEquals("南京市", FakeApi.lastForm(Apis.queryCityByName).get("name"));
        assertEquals(320100, PreferencesUtils.getInt(main, "cityid"));
        assertEquals("320100", FakeApi.lastForm(Apis.homepage).get("cityId"));
        FakeApi.idleUntil(() -> "320100".equals(FakeApi.lastForm(Apis.hospitallist).get("city")));
        // The label is checked only after a pause and resume, so this holds whether the page sets
        // it then or earlier.
        controller.pause().resume();
        assertEquals("南京市", ((TextView) home(R.id.dingw)).getText().toString());
    }

    @Test
    public void aFilterShowsItsFirstPageAndLoadingMoreGoesOnFromThere() {
        // This district sits at position 1 of the popup list; its commonId 5 is what the request
        // must send as district.
        FakeApi.answer(Apis.homeComCondition, "{\"status\":200,\"districtComConditions\":[{\"name\":\"鼓楼区\","
                + "\"commonId\":5}],\"configComConditions\":[],\"labelTypeComConditions\":[]}");
        FakeApi.answer(Apis.hospitallist, HOSPITALS);
        startMain();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.hospitallist) != null);
        waitForRefreshToEnd();
        StickyScrollView scroll = (StickyScrollView) home(R.id.scrollView);
        // 100000 is past any content height, so the view stops at the bottom.
        scroll.scrollTo(0, 100000);                                          // to the bottom: the next page
        // Paging starts at 0, and reaching the bottom asks for start 1.
        FakeApi.idleUntil(() -> "1".equals(FakeApi.lastForm(Apis.hospitallist).get("start")));

        click(R.id.quyu);
        ListView districts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        districts.performItemClick(null, 1, 1);
        FakeApi.idleUntil(() -> "5".equals(FakeApi.lastForm(Apis.hospitallist).get("district")));
        // Choosing a filter restarts paging at 0.
        assertEquals("0", FakeApi.lastForm(Apis.hospitallist).get("start"));
        // Scrolling back to the top first makes the next scroll to the bottom a fresh change.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        FakeApi.idleUntil(() -> !"0".equals(FakeApi.lastForm(Apis.hospitallist).get("start")));
        // After the reset the next page is 1 again, not 2.
        assertEquals("1", FakeApi.lastForm(Apis.hospitallist).get("start"));
    }

    @Test
    public void messagesAskForLoginFirstAndSearchOpensTheSearchPage() {
        FakeApi.answer(Apis.hospitallist, HOSPITALS);
        ActivityController<MainActivity> controller = startMain();
        // With no logintype or token stored, messages leads to the login page.
        assertEquals(LoginActivitynew.class.getName(), click(R.id.xiaoxi).getComponent().getClassName());
        assertEquals(SearchnewActivity.class.getName(), click(R.id.search).getComponent().getClassName());

        // These two values mark the user as signed in; the resume below lets the page read them.
        PreferencesUtils.putString(main, "logintype", "1");
        PreferencesUtils.putString(main, "token", "tok-1");
        controller.pause().resume();
        assertEquals(NewsActivity1.class.getName(), click(R.id.xiaoxi).getComponent().getClassName());
    }

    @Test
    public void cityWithoutHospitalsAndFailedHomePageAnswer() {
        // An empty list hides the list, shows nohospital and raises no toast.
        FakeApi.answer(Apis.hospitallist, "{\"status\":200,\"list\":[]}");
        startMain();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.hospitallist) != null
                && home(R.id.contentlist).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home(R.id.nohospital).getVisibility());
        waitForRefreshToEnd();
        assertNull(ShadowToast.getTextOfLatestToast());

        // no answer for the home page: the user hears of it
        click(R.id.chengshi);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, 1001, new Intent().putExtra("tid", 110100).putExtra("name", "北京"));
        // No answer is set for the home page, so its request fails; it is still sent, and "网络异常"
        // is shown.
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.homepage) != null && "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHospitalWhosePackagesHaveNoLabelsShowsItsPackageAndPrice() {
        FakeApi.answer(Apis.hospitallist, "{\"status\":200,\"list\":[{\"hospitalId\":8,\"name\":\"河西体检中心\","
                + "\"combos\":[{\"name\":\"基础体检\",\"salePrice\":99.9,\"labels\":[]}],\"labels\":[]}]}");
        startMain();
        final ListView list = (ListView) home(R.id.contentlist);
        FakeApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1 && list.getAdapter().getItem(0) != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("基础体检", ((TextView) row.findViewById(R.id.taoname)).getText().toString());
        // 99.9 is shown with two decimals and "元".
        assertEquals("99.90元", ((TextView) row.findViewById(R.id.taoprice)).getText().toString());
    }

    @Test
    public void aTabAskedForWhileTheScreenIsAwayOrByANewIntentOpensOnReturn() {
        FakeApi.answer(Apis.hospitallist, HOSPITALS);
        Bundle toMy = new Bundle();
        toMy.putString("type", "my");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("bundle", toMy);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // State is saved before the delayed jump comes due, so the tab switch has to wait until
        // the screen returns.
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // the delayed jump comes due while away
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(MyFragment.class).isVisible());

        ActivityController<MainActivity> plain = startMain();              // started without a bundle
        // A new intent carrying the same bundle switches the tab as well.
        plain.pause().newIntent(intent).resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(MyFragment.class).isVisible());
    }
}
