package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.MyhealthcoinActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.loginInfo.LoginActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Drives the "my" tab inside MainActivity by clicking my1, covering signed-in, signed-out, QQ and
 * type-2 users.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() throws Exception {
        FakeApi.reset();
    }

    @Test
    public void myTabShowsTheUsersHomeAndOpensItsEntries() {
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
        // This stored mobile is the number shown masked on the tab.
        PreferencesUtils.putString(c, "mobile", "13812345678");
        // credit 120 becomes the coin text and the int pref "coin"; coupon 3 becomes the coupon
        // count. opendId is empty while qqOpendId is set.
        FakeApi.answer(Apis.homeuser, "{\"status\":200,\"home\":{\"nickname\":\"小王\",\"avatar\":\"\",\"coupon\":3,\"credit\":120,"
                + "\"opendId\":\"\",\"qqOpendId\":\"qq1\",\"mobile\":\"13812345678\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my1).performClick();
        // Runs pending main-looper work so the tab's views exist before they are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        final TextView name = (TextView) main.findViewById(R.id.tv_name);
        FakeApi.idleUntil(() -> "小王".equals(name.getText().toString()));
        assertEquals("tk1", FakeApi.lastForm(Apis.homeuser).get("token"));
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_health_coin)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_youhuiquan)).getText().toString());
        // The middle four digits are masked: 13812345678 becomes 138****5678.
        assertEquals("138****5678", ((TextView) main.findViewById(R.id.phone)).getText().toString());
        assertEquals(120, PreferencesUtils.getInt(c, "coin"));

        main.findViewById(R.id.ll_healthcoin).performClick();
        assertEquals(MyhealthcoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_guanzhu).performClick();
        assertEquals(MyFocusActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutOrUnboundUsersAreSentToSignInOrToBindAPhone() {
        // No prefs are set, so the user is signed out. The name reads "登录" and the coin reads "0"
        // with no answer registered.
        Context c = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_health_coin)).getText().toString());
        // Signed out, the focus entry opens LoginActivitynew but the question entry opens
        // LoginActivity. These are two different sign-in screens.
        main.findViewById(R.id.ll_guanzhu).performClick();
        assertEquals(LoginActivitynew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.myquestion).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        PreferencesUtils.putString(c, "logintype", "3");                   // by QQ, no phone stored
        PreferencesUtils.putString(c, "token", "tk3");
        // A new MainActivity is built for each login state instead of reusing main.
        MainActivity qq = Robolectric.buildActivity(MainActivity.class).setup().get();
        qq.findViewById(R.id.my1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) qq.findViewById(R.id.phone)).getText().toString());

        // Login type 2 with a stored mobile sends the question entry to BindPhoneActivity.
        PreferencesUtils.putString(c, "logintype", "2");
        PreferencesUtils.putString(c, "token", "tk2");
        PreferencesUtils.putString(c, "mobile", "13812345678");
        MainActivity bound = Robolectric.buildActivity(MainActivity.class).setup().get();
        bound.findViewById(R.id.my1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        bound.findViewById(R.id.myquestion).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(bound).getNextStartedActivity().getComponent().getClassName());
        bound.findViewById(R.id.ll_kefu).performClick();
        assertEquals(KeFuCenterActivity.class.getName(), shadowOf(bound).getNextStartedActivity().getComponent().getClassName());
    }
}
