package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private Context app;

    @Before
    public void setUp() {
        FakeApi.reset();
        app = RuntimeEnvironment.getApplication();
        // 以QQ登录、尚未绑定手机号的用户
        PreferencesUtils.putString(app, "logintype", "3");
        PreferencesUtils.putString(app, "tid", "42");
    }

    @Test
    public void newPhoneGetsAPasswordAndTheUserIsLoggedIn() {
        ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        BindPhoneActivity bind = controller.get();
        ((EditText) bind.findViewById(R.id.et_phonenumber)).setText("13312345678");
        ((EditText) bind.findViewById(R.id.et_verifycode)).setText("9753");
        // isRegister 0 sends the user on to BindPhoneSecondActivity, started for a result, to set
        // a password.
        FakeApi.answer(Api.bindphonefirst, "{\"code\":1,\"map\":{\"isRegister\":0,\"token\":\"tk-b\"}}");
        bind.findViewById(R.id.tv_confirm).performClick();

        FakeApi.idleUntil(() -> shadowOf(bind).peekNextStartedActivityForResult() != null);
        Map<String, String> first = FakeApi.lastForm(Api.bindphonefirst);
        assertEquals("13312345678", first.get("mobile"));
        assertEquals("9753", first.get("code"));
        // type "2" is set by the page, not typed by the user.
        assertEquals("2", first.get("type"));
        assertEquals("42", first.get("tid"));
        ShadowActivity.IntentForResult request = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(BindPhoneSecondActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(bind).clearNextStartedActivities();

        FakeApi.answer(Api.bindphonesecond, "{\"code\":1,\"map\":{\"token\":\"tk-2\",\"object\":{\"tid\":42,\"mobile\":\"13312345678\","
                + "\"helathCoin\":5,\"balance\":0,\"couponNum\":1,\"name\":\"小王\",\"sex\":\"男\"}}}");
        // The second page gets the phone and the code through the request intent. Only the
        // password is typed there, yet all three go out in bindphonesecond.
        BindPhoneSecondActivity second = Robolectric.buildActivity(BindPhoneSecondActivity.class, request.intent).setup().get();
        ((EditText) second.findViewById(R.id.et_password)).setText("abc123");
        second.findViewById(R.id.tv_confirm).performClick();

        FakeApi.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        Map<String, String> form = FakeApi.lastForm(Api.bindphonesecond);
        assertEquals("13312345678", form.get("mobile"));
        assertEquals("9753", form.get("code"));
        assertEquals("abc123", form.get("password"));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // A successful second step replaces the stored login: token tk-2, logintype changes from
        // "3" to "1", and the mobile is stored.
        assertEquals("tk-2", PreferencesUtils.getString(app, "token"));
        assertEquals("1", PreferencesUtils.getString(app, "logintype"));
        assertEquals("13312345678", PreferencesUtils.getString(app, "mobile"));

        // Robolectric does not pass a result between separately built activities, so the second
        // page's result code is handed to the first page here.
        shadowOf(bind).receiveResult(request.intent, shadowOf(second).getResultCode(), null);
        // Given that result, the bind page finishes with result code 1003 and the bound mobile.
        assertEquals(1003, shadowOf(bind).getResultCode());
        assertEquals("13312345678", shadowOf(bind).getResultIntent().getStringExtra("mobile"));
        assertEquals(true, bind.isFinishing());
    }

    @Test
    public void emptyPhoneOrCodeAndServerRefusalAreShown() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The phone is checked before the code, and neither empty case sends a request.
        bind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_phonenumber)).setText("13312345678");
        bind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(FakeApi.lastForm(Api.bindphonefirst));

        FakeApi.answer(Api.bindphonefirst, "{\"code\":0,\"message\":\"验证码错误\"}");
        ((EditText) bind.findViewById(R.id.et_verifycode)).setText("0000");
        bind.findViewById(R.id.tv_confirm).performClick();
        FakeApi.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused bind leaves logintype at "3" and opens no page.
        assertEquals("3", PreferencesUtils.getString(app, "logintype"));
        assertNull(shadowOf(bind).getNextStartedActivity());
    }
}
