package com.ralratro.palmhospital.ui.loginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void startPageAsksForTheAdThenCountsDownToMainActivity() {
        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":false}");
        final LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void adIsShownAndOpensItsPageAndSkipGoesStraightToMain() {
        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":true,"
                + "\"pictureUrl\":\"http://img.example/ad.png\",\"htmlUrl\":\"http://h5.example/ad.html\"}");
        final LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        FakeApi.idleUntil(() -> activity.findViewById(R.id.jishi).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.splash_view1).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://h5.example/ad.html", ad.getStringExtra("type"));
        assertEquals("start", ad.getStringExtra("title"));
        assertTrue(activity.isFinishing());

        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":false}");
        LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        again.findViewById(R.id.jishi).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
