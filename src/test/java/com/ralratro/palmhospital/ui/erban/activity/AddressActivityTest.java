package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertNull;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void withoutTheRegionsNoEmptyAreaPickerIsShown() {
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        FakeApi.idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tr_choose_area).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
