package com.ralratro.palmhospital.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.tijian.NewTianjianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void scanButtonOpensTheScannerWhichCancelsWithoutACamera() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views are inflated with
        // the app's theme.
        host.setTheme(R.style.AppTheme);
        // commitNow makes the fragment's view exist before the button is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewTianjianFragment()).commitNow();
        host.findViewById(R.id.erweima).performClick();
        // Runs whatever the click posted to the main thread before the started activity is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The test environment has no camera, so the scanner finishes at once with
        // RESULT_CANCELED.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
    }
}
