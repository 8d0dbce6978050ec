package com.ralratro.palmhospital.ui.loginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.common.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Forgot password on the older login page: the phone is checked, then the new password page opens for it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void aKnownPhoneOpensTheNewPasswordPageAWrongOneIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPassword.class.getName(), next.getComponent().getClassName());
        ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class, next).setup().get();
        EditText phone = (EditText) forget.findViewById(R.id.phone);

        // An empty phone is refused before any request is made.
        forget.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        // This number has 11 digits but still fails the phone format check, unlike 159… below.
        phone.setText("12912345678");
        forget.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确手机号！", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent the phone check.
        assertNull(FakeApi.lastForm(Api.checkphone));

        FakeApi.answer(Api.checkphone, "{\"code\":1,\"message\":\"ok\"}");
        phone.setText("15912345678");
        forget.findViewById(R.id.submit).performClick();
        // The new-password page opens only after the phone check replies with code 1.
        FakeApi.idleUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals("15912345678", FakeApi.lastForm(Api.checkphone).get("mobile"));
        Intent reset = shadowOf(forget).getNextStartedActivity();
        assertEquals(SetNewPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The checked phone is passed on to the new-password page.
        assertEquals("15912345678", reset.getStringExtra("phone"));
        assertTrue(reset.getBooleanExtra("islogin", false));
    }
}
