package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    /**
     * The URL goes in the "type" extra and the title in "title", as MainActivity sends them from a
     * banner.
     */
    private static BaseWebActivity open(String url, String title) {
        Intent intent = new Intent().putExtra("type", url).putExtra("title", title);
        return Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
    }

    /** The back arrow (a ButterKnife click, which stays shut until the main looper has run once more). */
    private static void back(BaseWebActivity web) {
        web.findViewById(R.id.reuturnimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerPageIsLoadedUnderItsTitleAndBackCloses() {
        BaseWebActivity web = open("http://h5.example/festival.html", "体检节");
        assertEquals("体检节", ((TextView) web.findViewById(R.id.textView)).getText().toString());
        WebView view = (WebView) web.findViewById(R.id.baseweb_webview);
        assertEquals("http://h5.example/festival.html", shadowOf(view).getLastLoadedUrl());

        back(web);
        assertTrue(web.isFinishing());
        // An ordinary page only closes on back and starts nothing.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void startAdPageGoesOnToTheHomeOnBack() {
        // With the title "start", back goes on to MainActivity instead of only closing.
        BaseWebActivity web = open("http://h5.example/ad.html", "start");
        back(web);
        assertEquals(MainActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}
