package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Drives the quick-register screen through FakeApi. Each test starts from a freshly created
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class NewquickregisterActivityTest {

    private NewquickregisterActivity activity;

    @Before
    public void setUp() {
        // Clears canned answers and recorded forms, so lastForm stays null until this test sends a
        // request.
        FakeApi.reset();
        activity = Robolectric.buildActivity(NewquickregisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife's click debouncing is lifted there). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether a view in the window (e.g. the top snackbar) shows this text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree. A TextView, EditText included, matches only when its
     * whole text equals the given string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void codeThenRegisterLogsTheNewUserIn() {
        FakeApi.answer(Apis.getmobilecode, "{\"status\":200,\"message\":\"ok\"}");
        FakeApi.answer(Apis.registeredAccount, "{\"status\":200,\"message\":\"注册成功\"}");
        // The login answer carries an empty mobile, yet the stored mobile is the typed number, as
        // checked below.
        FakeApi.answer(Apis.quicklogin, "{\"status\":200,\"message\":\"登录成功\",\"info\":{\"token\":\"tk-9\",\"rongToken\":\"rt-9\","
                + "\"mobile\":\"\",\"userId\":7,\"avatar\":\"\",\"nickname\":\"新用户\"}}");
        type(R.id.phone, "13712345678");
        TextView codeButton = (TextView) activity.findViewById(R.id.getnumber1);
        codeButton.performClick();
        // The countdown label appears only once the code request has gone out, so waiting for it
        // also waits for the request.
        FakeApi.idleUntil(() -> "59秒后重发".equals(codeButton.getText().toString()));
        assertEquals("13712345678", FakeApi.lastForm(Apis.getmobilecode).get("mobile"));

        type(R.id.number, "6543");
        type(R.id.pwd, "abc123");
        click(R.id.agree);
        click(R.id.login);

        // The activity finishes only after both the registration and the follow-up login succeed.
        FakeApi.idleUntil(() -> activity.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.registeredAccount);
        assertEquals("13712345678", form.get("mobile"));
        assertEquals("6543", form.get("code"));
        assertEquals("abc123", form.get("password"));
        assertEquals("abc123", FakeApi.lastForm(Apis.quicklogin).get("password"));
        assertEquals("tk-9", PreferencesUtils.getString(activity, "token"));
        assertEquals("rt-9", PreferencesUtils.getString(activity, "rongToken"));
        assertEquals("13712345678", PreferencesUtils.getString(activity, "mobile"));
        assertEquals("1", PreferencesUtils.getString(activity, "logintype"));
    }

    @Test
    public void incompleteFormsAndServerRefusalAreShown() {
        // Ten digits is refused. The checks run in order (phone, code, password, agreement), and
        // each tap shows the first one still failing.
        type(R.id.phone, "1371234567");
        click(R.id.login);
        assertTrue(shows(activity, "请输入正确的手机号码！"));
        type(R.id.phone, "13712345678");
        click(R.id.login);
        assertTrue(shows(activity, "请输入验证码！"));
        type(R.id.number, "6543");
        click(R.id.login);
        assertTrue(shows(activity, "密码不能为空！"));
        type(R.id.pwd, "abc123");
        click(R.id.login);
        assertTrue(shows(activity, "请先阅读并同意示例用户注册协议！"));
        // No register request is sent while any check fails.
        assertNull(FakeApi.lastForm(Apis.registeredAccount));

        FakeApi.answer(Apis.registeredAccount, "{\"status\":500,\"message\":\"验证码错误\"}");
        click(R.id.agree);
        click(R.id.login);
        FakeApi.idleUntil(() -> shows(activity, "验证码错误"));
        // A refused registration stops before login and stores no token.
        assertNull(FakeApi.lastForm(Apis.quicklogin));
        assertNull(PreferencesUtils.getString(activity, "token"));
    }
}
