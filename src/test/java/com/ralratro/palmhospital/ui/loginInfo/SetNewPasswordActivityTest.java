package com.ralratro.palmhospital.ui.loginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.UpdaphoneActivity;
import com.ralratro.palmhospital.ui.erban.fragment.PasswordLoginFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SetNewPasswordActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Messages are found by their text anywhere in the view tree, depth first, so they need no
     * known view id.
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

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginPage() {
        LoginActivitynew login = Robolectric.buildActivity(LoginActivitynew.class).setup().get();
        // The forget link sits inside PasswordLoginFragment's view, so the fragment is picked out
        // of the login page's fragments.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) {
                f.getView().findViewById(R.id.forget).performClick();
            }
        }
        Intent toCheck = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdaphoneActivity.class.getName(), toCheck.getComponent().getClassName());

        FakeApi.answer(Apis.checkUser, "{\"status\":200,\"message\":\"验证通过\"}");
        // checkUser receives the typed number as "mobile". On status 200 the page finishes and
        // opens SetNewPasswordActivity.
        UpdaphoneActivity check = Robolectric.buildActivity(UpdaphoneActivity.class, toCheck).setup().get();
        type(check, R.id.username, "13612345678");
        click(check, R.id.login);
        FakeApi.idleUntil(() -> check.isFinishing());
        assertEquals("13612345678", FakeApi.lastForm(Apis.checkUser).get("mobile"));
        Intent toReset = shadowOf(check).getNextStartedActivity();
        assertEquals(SetNewPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        FakeApi.answer(Apis.updateLoginPassword, "{\"status\":200,\"message\":\"修改成功\"}");
        SetNewPasswordActivity reset = Robolectric.buildActivity(SetNewPasswordActivity.class, toReset).setup().get();
        // Only the first 3 and last 4 digits are shown, so 13612345678 becomes 136****5678. The
        // number comes from the intent, not from a field on this page.
        assertEquals("验证码将发送到136****5678", ((TextView) reset.findViewById(R.id.phone)).getText().toString());
        type(reset, R.id.number, "2468");
        type(reset, R.id.newpwd, "newpass1");
        type(reset, R.id.ispwd, "newpass1");
        click(reset, R.id.updatepwd);
        FakeApi.idleUntil(() -> reset.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.updateLoginPassword);
        // mobile is carried over from the check page; only the code and the passwords are typed
        // here.
        assertEquals("13612345678", form.get("mobile"));
        assertEquals("2468", form.get("code"));
        assertEquals("newpass1", form.get("newPassword"));
    }

    @Test
    public void badNewPasswordsAndServerRefusalAreShown() {
        // The islogin and phone extras stand in for the check page, so the rules can be tried
        // directly.
        Intent intent = new Intent().putExtra("islogin", true).putExtra("phone", "13612345678");
        SetNewPasswordActivity reset = Robolectric.buildActivity(SetNewPasswordActivity.class, intent).setup().get();
        // ispwd is still empty for the first two tries, so the length checks run before the match
        // check. "abc12" has 5 characters and the next value has 21.
        type(reset, R.id.newpwd, "abc12");
        click(reset, R.id.updatepwd);
        assertTrue(shows(reset, "密码小于6位"));
        type(reset, R.id.newpwd, "abcdefghij0123456789x");
        click(reset, R.id.updatepwd);
        assertTrue(shows(reset, "密码大于20位"));
        type(reset, R.id.newpwd, "abc123");
        type(reset, R.id.ispwd, "abc124");
        click(reset, R.id.updatepwd);
        assertTrue(shows(reset, "输入密码不一致！"));
        // Both fields match and are 6 long, so only the "!" is left to reject.
        type(reset, R.id.newpwd, "abc12!");
        type(reset, R.id.ispwd, "abc12!");
        click(reset, R.id.updatepwd);
        assertTrue(shows(reset, "不能输入非法字符"));
        // None of the local refusals reach the server.
        assertNull(FakeApi.lastForm(Apis.updateLoginPassword));

        // On status 500 the server message is shown and the page stays open.
        FakeApi.answer(Apis.updateLoginPassword, "{\"status\":500,\"message\":\"验证码错误\"}");
        type(reset, R.id.newpwd, "abc123");
        type(reset, R.id.ispwd, "abc123");
        click(reset, R.id.updatepwd);
        FakeApi.idleUntil(() -> shows(reset, "验证码错误"));
        assertEquals(false, reset.isFinishing());
    }
}
