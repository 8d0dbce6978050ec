package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.widget.AddressData;
import com.ralratro.palmhospital.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeLocationActivityTest {

    private Context c;

    @Before
    public void setUp() {
        FakeApi.reset();
        c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    /**
     * Returns the first view, depth first, whose text equals the label. The dialog's save button
     * is found by its text "保存".
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * province is a wheel index; the city and county wheels stay at their first entries.
     */
    private static void pickArea(ChangeLocationActivity activity, int province) {
        activity.findViewById(R.id.tv_choose_area).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelcity_country)).setCurrentItem(province);
        withText(dialog.getWindow().getDecorView(), "保存").performClick();
    }

    @Test
    public void chosenAreaAndAddressAreSavedAndKept() {
        FakeApi.answer(Apis.updateinfo, "{\"status\":200}");
        // The stored address fills the detail field when the page opens.
        PreferencesUtils.putString(c, "address", "旧地址");
        final ChangeLocationActivity activity = Robolectric.buildActivity(ChangeLocationActivity.class).setup().get();
        EditText detail = (EditText) activity.findViewById(R.id.et_detail_area);
        assertEquals("旧地址", detail.getText().toString());

        pickArea(activity, 2);
        // The area text joins province, city and county with " | ". Index 2 gives 河北省, its first
        // city 石家庄市 and that city's first county.
        String area = "河北省 | 石家庄市 | " + AddressData.COUNTIES[2][0][0];
        assertEquals(area, ((TextView) activity.findViewById(R.id.tv_choose_area)).getText().toString());
        detail.setText("中山路1号");
        ((EditText) activity.findViewById(R.id.et_area_code)).setText("100010");
        activity.findViewById(R.id.tv_right).performClick();

        FakeApi.idleUntil(activity::isFinishing);
        assertEquals("中山路1号", FakeApi.lastForm(Apis.updateinfo).get("address"));
        assertEquals("100010", FakeApi.lastForm(Apis.updateinfo).get("postcode"));
        // On success the page returns 1002 with cityTxt and saves region, address and postCode to
        // prefs.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals(area, shadowOf(activity).getResultIntent().getStringExtra("cityTxt"));
        assertEquals(area, PreferencesUtils.getString(c, "region"));
        assertEquals("中山路1号", PreferencesUtils.getString(c, "address"));
        assertEquals("100010", PreferencesUtils.getString(c, "postCode"));
    }

    @Test
    public void wrongPostCodeMissingOrOddAddressAndAServerRefusalAreRefused() {
        ChangeLocationActivity activity = Robolectric.buildActivity(ChangeLocationActivity.class).setup().get();
        EditText detail = (EditText) activity.findViewById(R.id.et_detail_area);
        EditText code = (EditText) activity.findViewById(R.id.et_area_code);
        detail.setText("中山路1号");
        code.setText("100010");
        activity.findViewById(R.id.tv_right).performClick();
        // The area check comes first: a valid address and post code are still refused until an
        // area is picked.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        pickArea(activity, 2);
        // A post code must be exactly 6 digits, so 5 digits, 7 digits and a letter are all
        // refused. The bad value is the failure message.
        for (String wrong : new String[]{"10001", "1000100", "10a010"}) {
            code.setText(wrong);
            activity.findViewById(R.id.tv_right).performClick();
            assertEquals(wrong, "请输入正确的邮政编码", ShadowToast.getTextOfLatestToast());
        }
        code.setText("100010");
        // Spaces alone count as no address.
        detail.setText("   ");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        // "#" is refused as a special character.
        detail.setText("中山路#1号");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("地址不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
        // None of the refusals above send updateinfo.
        assertNull(FakeApi.lastForm(Apis.updateinfo));

        FakeApi.answer(Apis.updateinfo, "{\"status\":500,\"message\":\"地址保存失败\"}");
        detail.setText("中山路1号");
        activity.findViewById(R.id.tv_right).performClick();
        FakeApi.idleUntil(() -> "地址保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused save leaves the stored address unset.
        assertNull(PreferencesUtils.getString(c, "address"));

        // tv_left closes the page without saving.
        activity.findViewById(R.id.tv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
