package com.ralratro.palmhospital.ui.loginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test steers the splash page through the circuit flag in the start-image answer. With false
 * there is no ad; with true the ad is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Before
    public void setUp() {
        // Tests here read lastForm to see which requests went out, so the fake must start empty
        // for every test.
        FakeApi.reset();
    }

    @Test
    public void startPageAsksForTheAdThenCountsDownToMainActivity() {
        // With circuit false nothing is shown, and the page still has to move on to MainActivity
        // by itself.
        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":false}");
        final LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        // The move to MainActivity happens after setup, so the test waits for a queued start
        // instead of checking once.
        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the captured intent shows that the intent is enough to start
        // it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void firstStartTakesTheLocatedCityAndShowsItsHomePage() {
        // Worked flow: the located name 南京市 goes to queryCityByName as "name". The returned cityId
        // 320100 is stored as the int pref "cityid", then sent as the string "320100" to homepage
        // and later to hospitallist.
        FakeApi.locate("city", "南京市");
        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":false}");
        FakeApi.answer(Apis.queryCityByName, "{\"status\":200,\"cityId\":320100}");
        FakeApi.answer(Apis.homepage, "{\"status\":200,\"count\":3,\"sum\":12,\"banners\":[],\"hospitals\":[],\"articles\":[]}");
        final LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.homepage) != null);
        assertEquals("南京市", FakeApi.lastForm(Apis.queryCityByName).get("name"));
        assertEquals(320100, PreferencesUtils.getInt(activity, "cityid"));
        assertEquals("320100", FakeApi.lastForm(Apis.homepage).get("cityId"));

        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.hospitallist) != null);
        assertEquals("320100", FakeApi.lastForm(Apis.hospitallist).get("city"));
        // sum 12 fills the total line and count 3 fills the nearby line.
        assertEquals("共有12家体检中心", ((TextView) main.findViewById(R.id.total)).getText().toString());
        assertEquals("附近3家", ((TextView) main.findViewById(R.id.near)).getText().toString());
    }

    @Test
    public void adIsShownAndOpensItsPageAndSkipGoesStraightToMain() {
        // With circuit true the ad picture comes from pictureUrl and its target page from htmlUrl.
        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":true,"
                + "\"pictureUrl\":\"http://img.example/ad.png\",\"htmlUrl\":\"http://h5.example/ad.html\"}");
        final LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // A visible jishi view is taken as the sign that the ad is now on screen.
        FakeApi.idleUntil(() -> activity.findViewById(R.id.jishi).getVisibility() == View.VISIBLE);

        // Tapping the ad opens htmlUrl in BaseWebActivity, passed as "type" with the title
        // "start", and finishes the splash page.
        activity.findViewById(R.id.splash_view1).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://h5.example/ad.html", ad.getStringExtra("type"));
        assertEquals("start", ad.getStringExtra("title"));
        assertTrue(activity.isFinishing());

        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":false}");
        // On a fresh splash page, tapping jishi goes to MainActivity at once, without waiting for
        // the countdown.
        LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        again.findViewById(R.id.jishi).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
