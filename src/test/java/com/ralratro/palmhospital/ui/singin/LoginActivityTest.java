package com.ralratro.palmhospital.ui.singin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.HomeActivity;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Covers a successful login and the local checks that refuse bad input.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String LOGIN = InterfaceFinals.URL_HEAD + "/health/consumer/login?";

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void loginSendsMobileAndPasswordStoresUserAndOpensHome() {
        // The reply's object is what is stored under "user"; its tid 42 is read back at the end.
        FakeApi.answer(LOGIN, "{\"code\":1,\"message\":\"ok\",\"object\":{\"tid\":\"42\",\"name\":\"Zhang\",\"mobile\":\"13800138000\"}}");
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_username)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.tv_login).performClick();

        // Home starts only after the reply is handled, so waiting for it also waits for the
        // request.
        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> form = FakeApi.lastForm(LOGIN);
        assertEquals("13800138000", form.get("mobile"));
        assertEquals("secret", form.get("password"));
        assertEquals("42", ((UserObj) PreferencesUtil.getPreferences(activity, "user")).getTid());
    }

    @Test
    public void loginRefusesAnInvalidMobileOrAMissingPasswordWithoutAsking() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = (EditText) activity.findViewById(R.id.et_username);
        EditText password = (EditText) activity.findViewById(R.id.et_password);
        password.setText("secret");
        // Empty, not starting with 1, ten digits and twelve digits must all be refused; the bad
        // value is the message, so a failure names the case.
        for (String bad : new String[]{"", "23800138000", "1380013800", "138001380001"}) {
            mobile.setText(bad);
            // Cleared per case so a toast from the previous value cannot satisfy the check.
            ShadowToast.reset();
            activity.findViewById(R.id.tv_login).performClick();
            assertEquals(bad, "请填写有效的手机号码", ShadowToast.getTextOfLatestToast());
        }
        mobile.setText("13800138000");
        password.setText("");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        // No reply is registered and none of the refused attempts may send a request.
        assertNull(FakeApi.lastForm(LOGIN));
    }
}
