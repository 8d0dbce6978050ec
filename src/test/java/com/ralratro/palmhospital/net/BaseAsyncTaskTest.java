package com.ralratro.palmhospital.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The old screens' server answers, as the login screen (a BaseInteractActivity) gets them through BaseAsyncTask. */
@RunWith(RobolectricTestRunner.class)
public class BaseAsyncTaskTest {

    /**
     * Only the path counts to FakeApi, so the trailing "?" and host do not affect matching.
     */
    private static final String LOGIN = InterfaceFinals.URL_HEAD + "/health/consumer/login?";

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    @Test
    public void refusedAnswersAndFailedRequestsShowTheirMessageAndNothingGoesOn() {
        // The same activity is reused across three failures, so each toast must come from a new
        // click.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");

        // code 0: the server refused; its message is shown
        FakeApi.answer(LOGIN, "{\"code\":0,\"message\":\"密码错误\"}");
        activity.findViewById(R.id.tv_login).performClick();
        FakeApi.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // an answer that is not JSON
        FakeApi.answer(LOGIN, "Service Unavailable");
        activity.findViewById(R.id.tv_login).performClick();
        // A body that is not JSON must reach the generic error, not crash.
        FakeApi.idleUntil(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));

        // no answer at all (HTTP 404)
        FakeApi.reset();
        activity.findViewById(R.id.tv_login).performClick();
        FakeApi.idleUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

        // After all three failures there is no navigation and no saved user. The last request
        // still carried the entered password.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(PreferencesUtil.getPreferences(activity, "user"));
        assertEquals("wrong", FakeApi.lastForm(LOGIN).get("password"));
    }
}
