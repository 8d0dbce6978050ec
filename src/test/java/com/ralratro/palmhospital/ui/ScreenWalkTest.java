package com.ralratro.palmhospital.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.fragment.BestwayHealthFragment;
import com.ralratro.palmhospital.ui.erban.fragment.HoldCardFragment1;
import com.ralratro.palmhospital.ui.erban.fragment.NewhealthfileFragment1;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.loginInfo.LoadingActivity;
import com.ralratro.palmhospital.ui.my.MyFragment;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.ui.tijian.SelectCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The app walked by touch from its start on a phone of 360 x 740 dp, drawn with native graphics: each control that a
 *  screen shows has a size and lies within the screen, and a touch at the middle of each control that the walk uses
 *  reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @Test
    public void fromTheStartTheTabsAndTheirFirstScreensAreReachedByTouch() {
        FakeApi.reset();
        FakeApi.answer(Apis.getstartimg, "{\"status\":200,\"circuit\":true,\"pictureUrl\":\"\",\"htmlUrl\":\"\"}");
        FakeApi.answer(Apis.homeComCondition, "{\"status\":200,\"districtComConditions\":[{\"name\":\"鼓楼区\","
                + "\"commonId\":5}],\"configComConditions\":[],\"labelTypeComConditions\":[]}");
        FakeApi.answer(Apis.hospitallist, "{\"status\":200,\"list\":[{\"hospitalId\":7,\"name\":\"鼓楼体检中心\","
                + "\"category\":\"三甲\",\"distance\":1.5,\"combos\":[],\"labels\":[]}]}");
        LoadingActivity start = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        FakeApi.idleUntil(() -> start.findViewById(R.id.jishi).isShown());
        checkControls(start);
        touch(start.findViewById(R.id.jishi)); // 跳过
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(start, MainActivity.class)).setup().get();
        FakeApi.idleUntil(() -> ((ListView) main.findViewById(R.id.contentlist)).getChildCount() > 0);
        checkControls(main);

        touch(main.findViewById(R.id.consult1));
        assertShown(main, HoldCardFragment1.class);
        touch(main.findViewById(R.id.files1));
        assertShown(main, NewhealthfileFragment1.class);
        touch(main.findViewById(R.id.my1));
        assertShown(main, MyFragment.class);
        touch(main.findViewById(R.id.rl_center));
        checkControls(Robolectric.buildActivity(LoginActivitynew.class, next(main, LoginActivitynew.class)).setup().get());

        touch(main.findViewById(R.id.tijian1));
        assertShown(main, BestwayHealthFragment.class);
        touch(main.findViewById(R.id.chengshi));
        checkControls(Robolectric.buildActivity(SelectCityActivity.class, next(main, SelectCityActivity.class)).setup().get());
        touch(((ListView) main.findViewById(R.id.contentlist)).getChildAt(0));
        checkControls(Robolectric.buildActivity(MedicalActivity.class, next(main, MedicalActivity.class)).setup().get());
        touch(main.findViewById(R.id.quyu1));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        checkControls(filter.getContentView());
    }

    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.isVisible()) {
                checkControls(f.getView());
                return;
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** A finger's tap at the middle of the view, as the screen sees it (scrolled to it first, as the user would): it
     *  must land on the view and the screen. */
    private static void touch(View view) {
        String name = name(view);
        assertTrue(name + " is 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " is off the screen", x >= 0 && x < root.getWidth() && y >= 0 && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void checkControls(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        checkControls(activity.getWindow().getDecorView());
    }

    /** Each control shown (a click target or a text field) has a size, lies within the screen's width and begins within
     *  its height, unless a container scrolls it that way. */
    private static void checkControls(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof EditText) {
            String name = name(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int width = view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getResources().getDisplayMetrics().heightPixels;
            assertTrue(name + " is off the screen", (scrolls(view, true) || at[0] >= 0 && at[0] + view.getWidth() <= width)
                    && (scrolls(view, false) || at[1] >= 0 && at[1] < height));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether the view lies in a container that scrolls it sideways (pages, horizontal lists) or up and down. */
    private static boolean scrolls(View view, boolean sideways) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            String type = p.getClass().getSimpleName();
            if (sideways ? p instanceof ViewPager || p instanceof HorizontalScrollView || type.contains("Horizontal")
                    : p instanceof ScrollView || p instanceof AbsListView || type.contains("Scroll")) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
