package com.ralratro.palmhospital.ui.erban.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.PopupWindow;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ShareCustompopuwindowTest {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
    }

    @Test
    public void sharingTheAppFromTheMyTabTellsThatTheShareFailed() {
        Context c = RuntimeEnvironment.getApplication();
        // The my tab is opened as a logged-in user with this token and mobile.
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
        PreferencesUtils.putString(c, "mobile", "13812345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my1).performClick();
        // Idle so the tab's content is in place before ll_fenxiang is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.ll_fenxiang).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // While the share popup shows, the activity window is dimmed to 0.4 alpha.
        assertEquals(0.4f, main.getWindow().getAttributes().alpha, 0.001f);
        share.getContentView().findViewById(R.id.share_wechat).performClick();
        assertFalse(share.isShowing());
        // Choosing a target closes the popup and restores full alpha.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);
        // The failure toast may only appear after queued work runs, so wait for it rather than
        // asserting at once.
        FakeApi.idleUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
