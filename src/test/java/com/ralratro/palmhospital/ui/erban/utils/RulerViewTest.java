package com.ralratro.palmhospital.ui.erban.utils;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulerViewTest {

    @Test
    public void rulerValueStaysInRangeReportsOnlyChangesAndFollowsTheDrag() {
        RulerView ruler = new RulerView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(ruler);
        final List<Float> told = new ArrayList<>();
        ruler.setValue(60);
        ruler.initViewParam(0, 240, 10);          // the range resets the value to the minimum
        assertEquals(0, ruler.getValue());
        // The listener is attached after the reset to 0, so that reset is not among the reports.
        ruler.setValueChangeListener(value -> told.add(value));
        ruler.setValueToChange(85);
        ruler.setValueToChange(200);               // past the maximum: held at 240
        assertEquals(240, ruler.getValue());
        ruler.setValueToChange(1);                 // no change, nothing reported
        ruler.setValueToChange(-300);
        assertEquals(0, ruler.getValue());
        // These are the reports for 85 and the two clamped values, 240 and 0. The call with 1
        // reported nothing.
        assertEquals("[85.0, 240.0, 0.0]", told.toString());

        ruler.setValueToChange(100);
        // One tick is 8 dp, converted to pixels.
        float step = 8 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The extra pixel keeps rounding from stopping short of three ticks.
        drag(ruler, 3 * step + 1);                 // dragged right by three ticks: three less
        assertEquals(97, ruler.getValue());
        // Dragging left by two ticks adds two: 97 + 2 = 99.
        drag(ruler, -2 * step - 1);
        assertEquals(99, ruler.getValue());

        RulerView1 sugar = new RulerView1(RuntimeEnvironment.getApplication());
        sugar.initViewParam(0, 320, 10);
        sugar.setValueToChange(54);                // counted in tenths: 5.4 mmol/L
        // RulerView1 reports a tenth of the stored count, so 54 gives 5.4.
        assertEquals(5.4f, sugar.getValue(), 0.0001f);
        sugar.setValueToChange(400);
        // 400 is held at the maximum of 320, which is 32.0.
        assertEquals(32.0f, sugar.getValue(), 0.0001f);
    }

    /**
     * Only the horizontal distance between down and up changes; y stays at 10.
     */
    private static void drag(android.view.View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }
}
