package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.PackagedetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H51ActivityTest {

    /**
     * Calls a bridge method the way page script would. It takes the first declared method with
     * that name, so overloads are not told apart. Throws NoSuchMethodException when there is none.
     */
    private static Object call(Object bridge, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    public void showsTheGivenPageAndItsLinksOpenTheAppsScreens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H51Activity.class)
                .putExtra("type", "http://h5.example/questionnaireHistory1.html?qid=q2").putExtra("title", "完整问卷");
        H51Activity activity = Robolectric.buildActivity(H51Activity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wv_content);
        // The "type" extra is loaded as given, query string included, and the "title" extra
        // becomes the header.
        assertEquals("http://h5.example/questionnaireHistory1.html?qid=q2", shadowOf(web).getLastLoadedUrl());
        assertEquals("完整问卷", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The page's script reaches the bridge under the name "activity".
        Object bridge = shadowOf(web).getJavascriptInterface("activity");
        // getComboDetail passes its argument on as taocanid to PackagedetailsActivity.
        call(bridge, "getComboDetail", "77");
        Intent combo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackagedetailsActivity.class.getName(), combo.getComponent().getClassName());
        assertEquals("77", combo.getStringExtra("taocanid"));
        call(bridge, "questionlist");
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), list.getComponent().getClassName());
        // questionlist opens the questionnaire list with type 1.
        assertEquals(1, list.getIntExtra("type", 0));
        call(bridge, "finishWin");
        // finishWin starts a page whose bundle has type "file", then closes this one.
        assertEquals("file", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("type"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void telLinksDialAndTheOldH5PageHandsReadingsToThisOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H51Activity.class).putExtra("type", "http://h5.example/a.html");
        H51Activity activity = Robolectric.buildActivity(H51Activity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wv_content);
        // A tel: link becomes a start carrying the same URI. An ordinary link is loaded in the
        // same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/b.html");
        assertEquals("https://h5.example/b.html", shadowOf(web).getLastLoadedUrl());

        Bundle bundle = new Bundle();
        bundle.putString("type", "aboutus");
        // H5Activity takes its page key from a bundle extra: "aboutus" maps to the title 关于我们 and
        // to aboutUs.html.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("bundle", bundle)).setup().get();
        WebView page = (WebView) h5.findViewById(R.id.wv_content);
        assertEquals("关于我们", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://api.hospital.example/h5/aboutUs.html", shadowOf(page).getLastLoadedUrl());
        // The quickReader bridge hands the URL to H51Activity, titled 快速解读.
        call(shadowOf(page).getJavascriptInterface("quickReader"), "getReader", "http://h5.example/r.html");
        Intent reader = shadowOf(h5).getNextStartedActivity();
        assertEquals(H51Activity.class.getName(), reader.getComponent().getClassName());
        assertEquals("快速解读", reader.getStringExtra("title"));
    }
}
