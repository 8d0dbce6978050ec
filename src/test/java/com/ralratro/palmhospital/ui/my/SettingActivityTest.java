package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.loginInfo.SetNewPasswordActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private Context app;

    @Before
    public void setUp() {
        FakeApi.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void loggedIn() {
        PreferencesUtils.putString(app, "token", "tk-1");
        PreferencesUtils.putString(app, "rongToken", "rt-1");
        PreferencesUtils.putString(app, "logintype", "1");
        PreferencesUtils.putString(app, "tid", "42");
        PreferencesUtils.putString(app, "mobile", "13800138000");
        PreferencesUtils.putString(app, "nickname", "小王");
    }

    @Test
    public void logoutClearsTheAccount() {
        loggedIn();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_confirm).performClick();

        assertEquals(true, activity.isFinishing());
        for (String key : new String[]{"token", "rongToken", "logintype", "tid", "mobile", "nickname"}) {
            assertNull(key, PreferencesUtils.getString(app, key));
        }
    }

    @Test
    public void loggedOutTheButtonLeadsToLogin() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView confirm = (TextView) activity.findViewById(R.id.tv_confirm);
        assertEquals("登录", confirm.getText().toString());
        confirm.performClick();
        assertEquals(LoginActivitynew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordFromSettingsSendsTheTokenAndGoesHome() {
        loggedIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_salf_center).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetNewPasswordActivity.class.getName(), next.getComponent().getClassName());

        FakeApi.answer(Apis.updatePassword, "{\"status\":200,\"message\":\"修改成功\"}");
        SetNewPasswordActivity reset = Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.number)).setText("1357");
        ((EditText) reset.findViewById(R.id.newpwd)).setText("abc123");
        ((EditText) reset.findViewById(R.id.ispwd)).setText("abc123");
        reset.findViewById(R.id.updatepwd).performClick();
        ShadowLooper.idleMainLooper();

        FakeApi.idleUntil(() -> reset.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.updatePassword);
        assertEquals("13800138000", form.get("mobile"));
        assertEquals("tk-1", form.get("token"));
        assertEquals("abc123", form.get("newPassword"));
        Intent home = shadowOf(reset).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, home.getIntExtra("jump", 0));
    }

    @Test
    public void aNewerVersionIsFetchedOverHttps() {
        FakeApi.answer(Api.updateversion, "{\"code\":1,\"map\":{\"appVersion\":\"2\"}}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_current_version).performClick();
        FakeApi.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https", shadowOf(settings).getNextStartedActivity().getData().getScheme());
    }
}
