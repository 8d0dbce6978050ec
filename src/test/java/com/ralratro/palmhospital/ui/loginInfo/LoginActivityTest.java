package com.ralratro.palmhospital.ui.loginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The older login page, which the "my" tab still opens for a few entries when logged out. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        FakeApi.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Idling the main looper lets work posted by the click, and any toast, run before the test
     * asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordLoginStoresTheTokensAndCloses() {
        // tid arrives as a number but is stored as the string "8". logintype "1" is what a
        // password login leaves behind.
        FakeApi.answer(Api.login, "{\"code\":1,\"map\":{\"token\":\"tk-old\",\"object\":{\"tid\":8,\"rongToken\":\"rt-old\","
                + "\"mobile\":\"13012345678\",\"name\":\"老用户\",\"helathCoin\":3,\"couponNum\":2}}}");
        ((EditText) activity.findViewById(R.id.username)).setText("13012345678");
        ((EditText) activity.findViewById(R.id.pwd)).setText("pw1234");
        click(R.id.login);

        // The reply is handled after the click returns, so the test waits for the page to finish.
        FakeApi.idleUntil(() -> activity.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Api.login);
        assertEquals("13012345678", form.get("mobile"));
        assertEquals("pw1234", form.get("password"));
        assertEquals("tk-old", PreferencesUtils.getString(activity, "token"));
        assertEquals("rt-old", PreferencesUtils.getString(activity, "rongToken"));
        assertEquals("8", PreferencesUtils.getString(activity, "tid"));
        assertEquals("1", PreferencesUtils.getString(activity, "logintype"));
    }

    @Test
    public void emptyFieldsServerRefusalAndQqAreRefused() {
        // The username is checked before the password, and neither empty case sends a login
        // request.
        click(R.id.login);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.username)).setText("13012345678");
        click(R.id.login);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        assertNull(FakeApi.lastForm(Api.login));

        // code 0 is a refusal, and its message is shown to the user unchanged.
        FakeApi.answer(Api.login, "{\"code\":0,\"message\":\"用户名或密码错误\"}");
        ((EditText) activity.findViewById(R.id.pwd)).setText("bad");
        click(R.id.login);
        FakeApi.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Here the QQ button ends in 授权失败. No qqlogin request is sent, no token is stored and the
        // page stays open.
        click(R.id.qq);
        FakeApi.idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FakeApi.lastForm(Api.qqlogin));
        assertNull(PreferencesUtils.getString(activity, "token"));
        assertEquals(false, activity.isFinishing());
    }
}
