package com.ralratro.palmhospital.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The old launcher: guide pages on the first start, then a 2 s wait on the later ones; both lead to HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void firstStartShowsTheGuideWhoseLastPageEntersHomeLaterStartsWaitTwoSeconds() {
        LoadingActivity first = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ViewPager pager = (ViewPager) first.findViewById(R.id.vp_loading);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // The flag is cleared as soon as the guide shows, so the second launch below takes the
        // timed path.
        assertFalse(PreferencesUtil.getBooleanPreferences(first, "isFirst", true));

        // Index 2 is the last of the three pages; jumping without smooth scroll lets the pager lay
        // it out after one idle.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages attached, so which child holds page 2 is not fixed;
        // clicking every child reaches it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals(HomeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        LoadingActivity later = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // 1900 ms and then 200 more bracket the 2 s wait: nothing has started before it, and Home
        // has started at 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(later).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
