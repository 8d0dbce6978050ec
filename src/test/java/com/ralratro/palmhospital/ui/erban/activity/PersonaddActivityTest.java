package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.testsupport.FakeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Entering one examinee and returning them to the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonaddActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theExamineeEnteredGoesBackToTheOrder() {
        // as FirmorderActivity starts it the first time: an empty list
        Bundle bundle = new Bundle();
        // An empty list still shows one blank row to fill in.
        bundle.putSerializable("modle", (Serializable) new ArrayList<YuYueBean.ReservationListBean>());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PersonaddActivity.class).putExtras(bundle);
        PersonaddActivity activity = Robolectric.buildActivity(PersonaddActivity.class, start).setup().get();
        // Runs posted work before the blank row is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.listView.getChildAt(0);
        ((EditText) row.findViewById(R.id.name)).setText("李四");
        ((EditText) row.findViewById(R.id.phonenumber)).setText("13800138000");
        // s2 sets the sex that comes back as "2".
        row.findViewById(R.id.s2).performClick();

        ((EditText) row.findViewById(R.id.idcard)).setText("11010519491331002X"); // month 13
        // An invalid ID number keeps the activity open and returns nothing.
        click(activity.edit);
        assertEquals("请填写正确的身份证号！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) row.findViewById(R.id.idcard)).setText("11010519491231002X");
        // a frame passes before the next tap (the adapter's check() reads the row it bound last)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(activity.edit);
        // Result code 1000 carries the list under "tijianlist", here one entry for the one row.
        assertEquals(1000, shadowOf(activity).getResultCode());
        List<YuYueBean.ReservationListBean> list = (List<YuYueBean.ReservationListBean>)
                shadowOf(activity).getResultIntent().getSerializableExtra("tijianlist");
        assertEquals(1, list.size());
        assertEquals("李四", list.get(0).getName());
        assertEquals("2", list.get(0).getSex());
        assertEquals("13800138000", list.get(0).getPhone());
        assertEquals("11010519491231002X", list.get(0).getIdentifyId());
    }

    /** Clicks, then lets ButterKnife's click debounce (a static flag it clears with a posted runnable) clear. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
