/*
 * The app's start, run under Robolectric (its host here) as a phone would run it, against the stand-in for the app's
 * server (AppServer): `mvn -B -Pstart test` (README "Start the app"). It launches the manifest's launcher, lets its
 * countdown run out, opens what the app starts and shows each of the four tabs, printing what each screen shows; then
 * it walks one user's path through the app's own screens. It only does the phone's part: it asserts nothing, and it
 * is not one of the tests (the start profile runs it alone). A screen that crashes, or a step whose screen never comes,
 * ends it with an error.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.loginInfo.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static int toastsShown;

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(Integer.getInteger("server.port"));
        try {
            System.out.println("== launcher: " + LoadingActivity.class.getName());
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            show(loading);
            Intent next = waitForStart(loading, 15);
            System.out.println("== the launcher opens " + next.getComponent().getClassName());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = controller.get();
            waitFor(5, () -> false);
            tab(main, R.id.tijian1, "home page");
            tab(main, R.id.consult1, "check-up card");
            tab(main, R.id.files1, "health file");
            tab(main, R.id.my1, "my");
            tab(main, R.id.tijian1, "home page, again");
            UserPath.walk(controller, server.store);
        } finally {
            server.stop();
        }
    }

    /** Taps a bottom tab, waits for its page to settle and prints it. */
    static void tab(FragmentActivity main, int id, String name) {
        System.out.println("== tab: " + name);
        main.findViewById(id).performClick();
        waitFor(3, () -> false);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                System.out.println("   (" + f.getClass().getSimpleName() + ")");
                show(f.getView());
            }
        }
    }

    /** Runs the main looper (where the app's answers arrive) in 100 ms steps of its clock, for at most this many
     *  seconds of real time or until the condition holds; says whether it held. */
    static boolean waitFor(int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Waits for the activity to start another one and hands back its intent; fails when none comes. */
    static Intent waitForStart(Activity activity, int seconds) {
        final Intent[] next = new Intent[1];
        if (!waitFor(seconds, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null)) {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " opened nothing; last toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        return next[0];
    }

    /** Prints what the screen shows: the visible texts, and the rows of each list. */
    static void show(Activity activity) {
        System.out.println("   (" + activity.getClass().getSimpleName() + ")");
        show(activity.getWindow().getDecorView());
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void show(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) {
            System.out.println("   " + t);
        }
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && !(v instanceof EditText)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim().replace('\n', ' '));
            }
        } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            out.add("[list " + idName(v) + ": " + ((AdapterView<?>) v).getAdapter().getCount() + " rows]");
            rows((ViewGroup) v, out);
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            out.add("[list " + idName(v) + ": " + ((RecyclerView) v).getAdapter().getItemCount() + " rows]");
            rows((ViewGroup) v, out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The rows that the list shows (its children: building rows anew would change what some adapters read). */
    private static void rows(ViewGroup list, List<String> out) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            out.add("  - " + String.join(" | ", row));
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
