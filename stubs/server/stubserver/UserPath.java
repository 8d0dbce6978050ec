/*
 * Part of the app's start (StartApp): one user's path through the app's own screens against the stand-in server,
 * tapped as a user would: from the my tab to register (typing the SMS code that the server printed), log out in the
 * settings and log in again by password, pick a new avatar from the gallery (cropped, uploaded to Qiniu's stand-in and
 * sent with the profile), open a hospital and one of its packages from the home tab, order it for an
 * examinee (the pay dialog's WeChat payment can't be paid here) and see the order in the order list. Robolectric
 * starts no screen by itself: each screen that a tap opens is built from the intent the app sent (parcelled, as the
 * system hands it on), a closed one hands its result back and the one below it comes to the front again.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.fragment.PasswordLoginFragment;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;

final class UserPath {

    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc12345";

    /** The screens open now, the front one first, with the request code each was started with (-1: none). */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    private UserPath(ActivityController<? extends Activity> main) {
        screens.push(main);
        requestCodes.push(-1);
    }

    static void walk(ActivityController<? extends Activity> mainController, Store store) {
        UserPath path = new UserPath(mainController);
        Activity main = mainController.get();

        System.out.println("== a user's path: register from the my tab");
        StartApp.tab((FragmentActivity) main, R.id.my1, "my");
        FragmentActivity login = (FragmentActivity) path.open(() -> main.findViewById(R.id.rl_center).performClick());
        Activity register = path.open(() -> fragmentView(login, PasswordLoginFragment.class, R.id.register).performClick());
        type(register, R.id.phone, MOBILE);
        tap(register, R.id.getnumber1);
        StartApp.waitFor(10, () -> store.codeSentTo(MOBILE) != null);
        type(register, R.id.number, store.codeSentTo(MOBILE));
        type(register, R.id.pwd, PASSWORD);
        tap(register, R.id.agree);
        tap(register, R.id.login);
        path.settle(10);
        path.back(); // the login screen stays under the registration: the user goes back to the my tab
        StartApp.tab((FragmentActivity) main, R.id.my1, "my, signed in");

        System.out.println("== log out in the settings, log in again by password");
        Activity settings = path.open(() -> main.findViewById(R.id.ll_shezhi).performClick());
        tap(settings, R.id.tv_confirm);
        path.settle(5);
        StartApp.tab((FragmentActivity) main, R.id.my1, "my, signed out");
        FragmentActivity login2 = (FragmentActivity) path.open(() -> main.findViewById(R.id.rl_center).performClick());
        ((TabLayout) login2.findViewById(R.id.tab_layou)).getTabAt(1).select();
        StartApp.waitFor(1, () -> false);
        ((EditText) fragmentView(login2, PasswordLoginFragment.class, R.id.phone)).setText(MOBILE);
        ((EditText) fragmentView(login2, PasswordLoginFragment.class, R.id.pwd)).setText(PASSWORD);
        fragmentView(login2, PasswordLoginFragment.class, R.id.login).performClick();
        path.settle(10);
        StartApp.tab((FragmentActivity) main, R.id.my1, "my, signed in");

        System.out.println("== a new avatar from the phone's gallery, on the profile page");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity profile = path.open(() -> main.findViewById(R.id.rl_center).performClick());
        tap(profile, R.id.ll_icon);
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        StartApp.waitFor(1, () -> false);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).getNextStartedActivity();
        System.out.println("-> the gallery (" + gallery.intent.getAction() + "): the user picks a photo");
        Uri photo = photo(profile);
        Activity clip = path.open(() -> shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo)));
        tap(clip, R.id.btn_ok);
        path.settle(5);
        StartApp.waitFor(10, () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        StartApp.show(profile);
        path.back();
        StartApp.tab((FragmentActivity) main, R.id.my1, "my, with the new avatar");
        System.out.println("   avatar: " + PreferencesUtils.getString(main, "icon"));

        System.out.println("== open a hospital and one of its packages from the home tab");
        StartApp.tab((FragmentActivity) main, R.id.tijian1, "home page");
        ListView hospitals = (ListView) main.findViewById(R.id.contentlist);
        Activity hospital = path.open(() -> clickRow(hospitals, 0));
        ListView packages = (ListView) hospital.findViewById(R.id.taocanlist);
        Activity pack = path.open(() -> clickRow(packages, 0));

        System.out.println("== order it for an examinee");
        Activity order = path.open(() -> tap(pack, R.id.buy1));
        ListView rows = (ListView) order.findViewById(R.id.lv_tijianInfo);
        Activity person = path.open(() -> rows.getChildAt(0).findViewById(R.id.info).performClick());
        type(person, R.id.name, "王小明");
        type(person, R.id.phonenumber, MOBILE);
        type(person, R.id.idcard, "11010519900307001X");
        tap(person, R.id.edit);
        path.settle(5);
        StartApp.show(order);
        rows.getChildAt(0).findViewById(R.id.timeinfo).performClick();
        StartApp.waitFor(1, () -> false);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        ((DatePickerDialog.OnDateSetListener) order.getFragmentManager().findFragmentByTag("calendarPcker"))
                .onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(order, R.id.pay);
        StartApp.waitFor(10, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        System.out.println("   (pay dialog)");
        StartApp.show(pay.getWindow().getDecorView());
        pay.findViewById(R.id.wxlayout).performClick();
        pay.findViewById(R.id.paybtn).performClick();
        StartApp.waitFor(3, () -> false);
        StartApp.show(order);
        pay.dismiss();

        System.out.println("== back to the my tab: the order list");
        path.back();
        path.back();
        path.back();
        StartApp.tab((FragmentActivity) main, R.id.my1, "my");
        Activity orders = path.open(() -> main.findViewById(R.id.ll_dingdan).performClick());
        StartApp.waitFor(5, () -> false);
        StartApp.show(orders);
        path.back();
    }

    /** Does the tap, waits for the screen that it opens, builds that screen from the app's intent and prints it. */
    private Activity open(Runnable tap) {
        Activity from = screens.peek().get();
        tap.run();
        ShadowActivity shadow = shadowOf(from);
        if (!StartApp.waitFor(10, () -> shadow.peekNextStartedActivity() != null)) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " opened nothing");
        }
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        Intent intent = parcelled(shadow.getNextStartedActivity());
        System.out.println("-> " + intent.getComponent().getShortClassName());
        screens.peek().pause().stop();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.push(forResult == null ? -1 : forResult.requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        StartApp.waitFor(3, () -> false);
        StartApp.show(screens.peek().get());
        return screens.peek().get();
    }

    /** The user's back key on the front screen; then the screens that it leaves finishing close too. */
    private void back() {
        Activity front = screens.peek().get();
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(3);
    }

    /** A photo in the phone's gallery (a file of the app's cache here). */
    private static Uri photo(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(80, 160, 220));
        File file = new File(activity.getCacheDir(), "gallery-photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }

    /** Waits (at most this many seconds) for the front screen to finish; closes each finished screen, handing its
     *  result to the one below, which comes to the front and is printed. */
    private void settle(int seconds) {
        StartApp.waitFor(seconds, () -> screens.peek().get().isFinishing());
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            ActivityController<? extends Activity> closed = screens.pop();
            int requestCode = requestCodes.pop();
            StartApp.show(closed.get());
            ShadowActivity shadow = shadowOf(closed.get());
            closed.pause().stop().destroy();
            Activity front = screens.peek().get();
            System.out.println("<- " + front.getClass().getSimpleName());
            if (requestCode != -1) {
                Intent data = shadow.getResultIntent() == null ? null : parcelled(shadow.getResultIntent());
                shadowOf(front).receiveResult(closed.getIntent(), shadow.getResultCode(), data);
            }
            screens.peek().restart().start().resume();
            StartApp.waitFor(2, () -> false);
        }
    }

    /** The intent as another screen gets it: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static void clickRow(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new IllegalStateException(type.getSimpleName() + " is not shown");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StartApp.waitFor(1, () -> false);
    }
}
