package com.ralratro.palmhospital.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the check-up card list and binding a card, including input checks and server refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class TJKListActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "logintype", "1");
        PreferencesUtils.putString(c, "token", "tk1");
    }

    @Test
    public void listsTheCardsAndBindsANewOne() {
        // value 300 shows as "余额:300" and endTime shows after "有效期至:". baseValue is not displayed
        // here.
        FakeApi.answer(Api.tijianka, "{\"code\":1,\"map\":{\"couponList\":[{\"value\":\"300\",\"baseValue\":\"500\",\"endTime\":\"2018-12-31\"}]}}");
        TJKListActivity cards = Robolectric.buildActivity(TJKListActivity.class).setup().get();
        final ListView list = (ListView) cards.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null);
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("余额:300", ((TextView) card.findViewById(R.id.tv_yue)).getText().toString());
        assertEquals("有效期至:2018-12-31", ((TextView) card.findViewById(R.id.tv_endtime)).getText().toString());

        cards.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(BindCardActivity.class.getName(), next.getComponent().getClassName());

        FakeApi.answer(Api.bindcheckcard, "{\"code\":1,\"message\":\"绑定成功\"}");
        final BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_cardno)).setText(" TJ2017001 ");
        ((EditText) bind.findViewById(R.id.et_password)).setText("654321");
        bind.findViewById(R.id.tv_confirm).performClick();
        // On code 1 the bind screen finishes and toasts the server message.
        FakeApi.idleUntil(bind::isFinishing);
        assertEquals("TJ2017001", FakeApi.lastForm(Api.bindcheckcard).get("cardNo"));
        assertEquals("654321", FakeApi.lastForm(Api.bindcheckcard).get("password"));
        assertEquals("tk1", FakeApi.lastForm(Api.bindcheckcard).get("token"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingRefusesMissingFieldsAndStaysWhenTheServerRefuses() {
        final BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        EditText no = (EditText) bind.findViewById(R.id.et_cardno);
        EditText pwd = (EditText) bind.findViewById(R.id.et_password);
        // A number of only spaces counts as missing. The number is checked before the password.
        no.setText("  ");
        pwd.setText("1");
        bind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        no.setText("TJ1");
        pwd.setText("");
        bind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither failed check sends a request.
        assertNull(FakeApi.lastForm(Api.bindcheckcard));

        // code 0 toasts the server message and keeps the screen open.
        FakeApi.answer(Api.bindcheckcard, "{\"code\":0,\"message\":\"卡号或密码错误\"}");
        pwd.setText("000");
        bind.findViewById(R.id.tv_confirm).performClick();
        FakeApi.idleUntil(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        // Removing the canned answer makes the same click end in "绑定失败", and the screen still
        // stays open.
        FakeApi.reset();
        bind.findViewById(R.id.tv_confirm).performClick();
        FakeApi.idleUntil(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!bind.isFinishing());
    }
}
