/*
 * Part of the app's start (StartApp): one user's path through the app's own screens against the stand-in server,
 * as the user would tap it: from the my tab to register (the SMS code that the server prints is typed in), log in by
 * password, open a package from the home tab, order it for an examinee and see it in the order list. Each screen
 * that a tap opens is started from the intent the app sent, and printed.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.fragment.PasswordLoginFragment;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.robolectric.Robolectric;

final class UserPath {

    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc12345";

    private UserPath() {
    }

    static void walk(MainActivity main, Store store) {
        System.out.println("== a user's path: register");
        main.findViewById(R.id.my1).performClick();
        StartApp.waitFor(1, () -> false);
        FragmentActivity login = (FragmentActivity) open(main, () -> main.findViewById(R.id.rl_center).performClick());
        Activity register = open(login, () -> fragmentView(login, PasswordLoginFragment.class, R.id.register).performClick());
        type(register, R.id.phone, MOBILE);
        tap(register, R.id.getnumber1);
        StartApp.waitFor(10, () -> store.codeSentTo(MOBILE) != null);
        type(register, R.id.number, store.codeSentTo(MOBILE));
        type(register, R.id.pwd, PASSWORD);
        tap(register, R.id.agree);
        tap(register, R.id.login);
        StartApp.waitFor(10, register::isFinishing);
        StartApp.show(register);
        System.out.println("   signed in as " + PreferencesUtils.getString(main, "mobile") + " (token "
                + (PreferencesUtils.getString(main, "token") != null) + ")");

        System.out.println("== log out and log in again by password");
        PreferencesUtils.putString(main, "token", null);
        PreferencesUtils.putString(main, "logintype", null);
        // TODO rest of the path
    }

    /** Does the tap, waits for the screen that it opens, starts that screen from the app's intent and prints it. */
    static Activity open(Activity from, Runnable tap) {
        tap.run();
        Intent intent = StartApp.waitForStart(from, 10);
        System.out.println("-> " + intent.getComponent().getShortClassName());
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            StartApp.waitFor(3, () -> false);
            StartApp.show(next);
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new IllegalStateException(type.getSimpleName() + " is not shown");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StartApp.waitFor(1, () -> false);
        shadowOf(activity.getMainLooper()).idle();
    }
}
