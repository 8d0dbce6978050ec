package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.activity.PackagedetailsActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Robolectric tests for MyFocusActivity: the followed-packages list, opening a package,
 * swipe-unfollow and the hospital tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    @Before
    public void setUp() {
        // Clears canned answers and recorded forms so nothing carries over from another test.
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        // Login type and token mark the user as signed in. lat and lon feed the hospital query,
        // and the hospital test expects longitude "114.3".
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
        PreferencesUtils.putString(c, "lat", "30.5");
        PreferencesUtils.putString(c, "lon", "114.3");
    }

    /**
     * Advances the main looper 600 ms so delayed posts run before the list is looked up, then
     * waits until an adapter is set.
     */
    private static ListView loadedList(MyFocusActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        final ListView list = (ListView) activity.findViewById(R.id.sv_swipelistview);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void showsTheFollowedPackagesAndASwipeDeleteUnfollowsOne() {
        // salePrice 199.0 must show as "¥199" but 388.5 as "¥388.5", so a whole price drops its
        // ".0".
        FakeApi.answer(Apis.queryUserSubscribe, "{\"status\":200,\"products\":["
                + "{\"comboId\":11,\"name\":\"入职体检\",\"salePrice\":199.0},{\"comboId\":12,\"name\":\"老年体检\",\"salePrice\":388.5}]}");
        FakeApi.answer(Apis.deleteUserSubscribe, "{\"status\":200}");
        MyFocusActivity activity = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        ListView list = loadedList(activity);
        // The packages tab queries with type "p". The hospital tab uses "h".
        assertEquals("p", FakeApi.lastForm(Apis.queryUserSubscribe).get("type"));
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("入职体检", ((TextView) first.findViewById(R.id.tv_taocan)).getText().toString());
        assertEquals("¥199", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("¥388.5", ((TextView) second.findViewById(R.id.tv_price)).getText().toString());

        // Opens details for this row's comboId 12, passed as the string "12".
        second.findViewById(R.id.ll_content).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackagedetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("taocanid"));

        // Unfollowing the first row sends its comboId 11 as subscribeId and leaves one row.
        first.findViewById(R.id.rlSwipeItem).performClick();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.deleteUserSubscribe) != null);
        assertEquals("11", FakeApi.lastForm(Apis.deleteUserSubscribe).get("subscribeId"));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void hospitalTabListsTheFollowedHospitalsOrSaysThereAreNone() {
        FakeApi.answer(Apis.queryUserSubscribe, "{\"status\":200,\"hospital\":[],\"products\":[]}");
        MyFocusActivity activity = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        loadedList(activity);
        // Switching tabs issues a second query, so the list is awaited again.
        activity.findViewById(R.id.tv_yiyuan).performClick();
        ListView list = loadedList(activity);
        final TextView none = (TextView) activity.findViewById(R.id.tcaocan);
        // An empty hospital list shows this text and makes tc visible.
        FakeApi.idleUntil(() -> "没有关注的医院".equals(none.getText().toString()));
        assertEquals("h", FakeApi.lastForm(Apis.queryUserSubscribe).get("type"));
        assertEquals("114.3", FakeApi.lastForm(Apis.queryUserSubscribe).get("longitude"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tc).getVisibility());
    }
}
