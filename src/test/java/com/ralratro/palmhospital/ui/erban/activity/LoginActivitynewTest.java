package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.fragment.PasswordLoginFragment;
import com.ralratro.palmhospital.ui.erban.fragment.PhoneLoginFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Covers both login pages of LoginActivitynew, their input checks and the third-party sign-in
 * buttons, with FakeApi answering.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitynewTest {

    /**
     * One successful answer shared by the tests; its fields are what end up in the preferences.
     */
    private static final String USER = "{\"status\":200,\"message\":\"登录成功\",\"info\":{\"token\":\"tk-1\",\"rongToken\":\"rt-1\","
            + "\"mobile\":\"13800138000\",\"userId\":42,\"avatar\":\"a.png\",\"nickname\":\"小王\"}}";

    private LoginActivitynew activity;

    @Before
    public void setUp() {
        FakeApi.reset();
        activity = Robolectric.buildActivity(LoginActivitynew.class).setup().get();
    }

    /**
     * Pages are found by type because both fragments sit in the same manager. A missing page fails
     * the test at once.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheTokensAndCloses() {
        FakeApi.answer(Apis.quicklogin, USER);
        Fragment f = page(PasswordLoginFragment.class);
        type(f, R.id.phone, "13800138000");
        type(f, R.id.pwd, "secret1");
        f.getView().findViewById(R.id.login).performClick();

        FakeApi.idleUntil(() -> activity.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.quicklogin);
        assertEquals("13800138000", form.get("mobile"));
        assertEquals("secret1", form.get("password"));
        // The password page marks its request with loginPath "p".
        assertEquals("p", form.get("loginPath"));
        assertEquals("tk-1", PreferencesUtils.getString(activity, "token"));
        assertEquals("rt-1", PreferencesUtils.getString(activity, "rongToken"));
        // The numeric userId 42 is stored as the string "42" under "tid".
        assertEquals("42", PreferencesUtils.getString(activity, "tid"));
        assertEquals("1", PreferencesUtils.getString(activity, "logintype"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneCodeLoginStoresTheTokensAndCloses() {
        // The answer's mobile is emptied, so the stored "13912345678" can only come from the typed
        // number.
        FakeApi.answer(Apis.quicklogin, USER.replace("\"mobile\":\"13800138000\"", "\"mobile\":\"\""));
        Fragment f = page(PhoneLoginFragment.class);
        type(f, R.id.phone, "13912345678");
        type(f, R.id.number, "1234");
        f.getView().findViewById(R.id.login).performClick();

        FakeApi.idleUntil(() -> activity.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.quicklogin);
        assertEquals("13912345678", form.get("mobile"));
        assertEquals("1234", form.get("code"));
        assertEquals("tk-1", PreferencesUtils.getString(activity, "token"));
        assertEquals("rt-1", PreferencesUtils.getString(activity, "rongToken"));
        assertEquals("13912345678", PreferencesUtils.getString(activity, "mobile"));
    }

    @Test
    public void wrongPhoneEmptyInputsAndServerRefusalAreShown() {
        Fragment phone = page(PhoneLoginFragment.class);
        // Eleven digits alone are not enough: 12345678901 is refused just like the ten-digit
        // 1381234567 after it.
        type(phone, R.id.phone, "12345678901");
        phone.getView().findViewById(R.id.getnumber).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.phone, "1381234567");
        phone.getView().findViewById(R.id.getnumber).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        phone.getView().findViewById(R.id.login).performClick();
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        Fragment pwd = page(PasswordLoginFragment.class);
        pwd.getView().findViewById(R.id.login).performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.phone, "13800138000");
        pwd.getView().findViewById(R.id.login).performClick();
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs reached the server.
        assertNull(FakeApi.lastForm(Apis.quicklogin));

        FakeApi.answer(Apis.quicklogin, "{\"status\":500,\"message\":\"密码错误\"}");
        type(pwd, R.id.pwd, "wrong1");
        pwd.getView().findViewById(R.id.login).performClick();
        FakeApi.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no token and leaves the screen open.
        assertNull(PreferencesUtils.getString(activity, "token"));
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void codeButtonSendsThePhoneThenCountsDown() {
        FakeApi.answer(Apis.getmobilecode, "{\"status\":200,\"message\":\"ok\"}");
        Fragment f = page(PhoneLoginFragment.class);
        type(f, R.id.phone, "13912345678");
        TextView button = (TextView) f.getView().findViewById(R.id.getnumber);
        button.performClick();

        // The label counts down only once the code request is answered, so waiting for "59" shows
        // both the request and the countdown happened.
        FakeApi.idleUntil(() -> "59秒后重发".equals(button.getText().toString()));
        assertEquals("13912345678", FakeApi.lastForm(Apis.getmobilecode).get("mobile"));
    }

    @Test
    public void weChatAndQqSignInReportFailureAndStoreNothing() {
        activity.findViewById(R.id.weixin).performClick();
        FakeApi.idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // Both buttons end in the same toast. Clearing it keeps the second wait from matching the
        // first toast.
        ShadowToast.reset();
        activity.findViewById(R.id.qq).performClick();
        FakeApi.idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));

        // A failed authorization is not passed on to the third-party check on the server.
        assertNull(FakeApi.lastForm(Apis.VerifyThirdParty));
        assertNull(PreferencesUtils.getString(activity, "token"));
        assertEquals(false, activity.isFinishing());
    }
}
