package com.ralratro.palmhospital.ui.singin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Covers the two-step registration and the checks that refuse it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRegisterActivityTest {

    private static final String CODE = InterfaceFinals.URL_HEAD + "/health/consumer/getRegistCode?";
    private static final String REGIST = InterfaceFinals.URL_HEAD + "/health/consumer/regist?";

    @Before
    public void setUp() {
        FakeApi.reset();
        // Registered in setUp so it is there for every test that opens the register screen.
        FakeApi.answer(InterfaceFinals.URL_HEAD + "/health/aboutUs/findUserProtocol",
                "{\"code\":1,\"map\":{\"protocolUrl\":\"http://127.0.0.1/protocol.html\"}}");
    }

    /** Opened from the login screen's "register" link; phone + code, then the password twice. */
    private NewRegisterActivity openFromLogin() {
        // Going through login means the intent carries whatever that screen sets.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_regist).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(NewRegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewRegisterActivity.class, intent).setup().get();
    }

    @Test
    public void registerGetsACodeThenCreatesTheAccountAndReturnsToLogin() {
        FakeApi.answer(CODE, "{\"code\":1,\"message\":\"验证码已发送\"}");
        FakeApi.answer(REGIST, "{\"code\":1,\"message\":\"ok\",\"object\":{\"tid\":\"77\",\"mobile\":\"13900001111\"}}");
        final NewRegisterActivity activity = openFromLogin();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900001111");
        activity.findViewById(R.id.tv_getCode).performClick();
        // The toast shows the code reply was handled; the request is expected to carry type "1".
        FakeApi.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900001111", FakeApi.lastForm(CODE).get("mobile"));
        assertEquals("1", FakeApi.lastForm(CODE).get("type"));

        ((EditText) activity.findViewById(R.id.et_versioncode)).setText("123456");
        ((CheckBox) activity.findViewById(R.id.cb_xy)).setChecked(true);
        // The same button first checks phone, code and agreement and reveals the password step;
        // the second click submits.
        activity.findViewById(R.id.tv_next_regist).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_parent2).getVisibility());
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) activity.findViewById(R.id.et_nextpassword)).setText("abc123");
        activity.findViewById(R.id.tv_next_regist).performClick();

        FakeApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Registration returns to login with int extra data = 1 and finishes itself.
        assertEquals(1, next.getIntExtra("data", 0));
        assertTrue(activity.isFinishing());
        Map<String, String> form = FakeApi.lastForm(REGIST);
        assertEquals("13900001111", form.get("mobile"));
        assertEquals("123456", form.get("code"));
        assertEquals("abc123", form.get("password"));
        // The new user is stored under "user" just as a login would store it.
        assertEquals("77", ((UserObj) PreferencesUtil.getPreferences(activity, "user")).getTid());
    }

    @Test
    public void registerRefusesWithoutAgreementBadPhoneOrMismatchedPasswords() {
        NewRegisterActivity activity = openFromLogin();
        EditText phone = (EditText) activity.findViewById(R.id.et_phone);
        CheckBox agree = (CheckBox) activity.findViewById(R.id.cb_xy);
        View next = activity.findViewById(R.id.tv_next_regist);

        phone.setText("13900001111");
        // With a valid phone but the box unchecked, the agreement message comes first.
        next.performClick();
        assertEquals("您未同意《星河用户协议》", ShadowToast.getTextOfLatestToast());

        agree.setChecked(true);
        phone.setText("23900001111");
        next.performClick();
        assertEquals("请填写有效的手机号码", ShadowToast.getTextOfLatestToast());
        // Ten digits must keep the password step hidden.
        phone.setText("1390000111");
        next.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_parent2).getVisibility());

        phone.setText("13900001111");
        next.performClick();
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc12");
        ((EditText) activity.findViewById(R.id.et_nextpassword)).setText("abc12");
        next.performClick();
        // Five characters is below the 6–20 range.
        assertEquals("请填写6-20位的密码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) activity.findViewById(R.id.et_nextpassword)).setText("abc124");
        // Same length but different passwords must give the mismatch message.
        next.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the refusals may send the register request.
        assertNull(FakeApi.lastForm(REGIST));
    }
}
