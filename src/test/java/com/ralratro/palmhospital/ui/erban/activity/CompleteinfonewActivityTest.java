package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.my.EditInfoActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.widget.TimeButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;


import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CompleteinfonewActivityTest {

    private ActivityController<CompleteinfonewActivity> controller;
    private CompleteinfonewActivity activity;

    @Before
    public void setUp() {
        FakeApi.reset();
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "token", "tk-1");
        PreferencesUtils.putString(app, "logintype", "1");
        PreferencesUtils.putString(app, "nickname", "小王");
        // The page's load on start gets a successful answer.
        FakeApi.answer(Apis.homeuser, "{\"status\":200,\"home\":{\"opendId\":\"\",\"qqOpendId\":\"\"}}");
        // 我的页面进入完善资料时带的资料
        Bundle bundle = new Bundle();
        bundle.putString("name", "小王");
        bundle.putString("idcard", "");
        bundle.putString("province", "浙江");
        bundle.putString("city", "杭州");
        bundle.putString("district", "西湖区");
        bundle.putString("address", "文三路1号");
        bundle.putString("mobile", "");
        controller = Robolectric.buildActivity(CompleteinfonewActivity.class, new Intent().putExtra("bundle", bundle)).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page started by the app answers; the app comes back to the front with that answer. */
    private void comeBackWith(ShadowActivity.IntentForResult request, int resultCode, Intent data) {
        // The result is delivered while paused and followed by a resume, as it is when the app
        // comes back to the front.
        controller.pause();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        controller.resume();
    }

    @Test
    public void nicknameIsEditedAndShown() {
        // The address parts from the bundle are joined with no separator: province, city,
        // district, then address.
        assertEquals("浙江杭州西湖区文三路1号", text(R.id.tv_location2));
        activity.findViewById(R.id.ll_nickname).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditInfoActivity.class.getName(), request.intent.getComponent().getClassName());

        FakeApi.answer(Apis.updateinfo, "{\"status\":200,\"message\":\"ok\"}");
        // Built from the exact intent the page started, so its extras, such as the current
        // nickname "小王", reach the editor.
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, request.intent).setup().get();
        EditText name = (EditText) edit.findViewById(R.id.et_content);
        assertEquals("小王", name.getText().toString());
        name.setText("老王");
        edit.findViewById(R.id.tv_right).performClick();
        FakeApi.idleUntil(() -> edit.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.updateinfo);
        assertEquals("tk-1", form.get("token"));
        assertEquals("老王", form.get("nickname"));
        // The editor stores the new nickname in the preferences as well as sending it.
        assertEquals("老王", PreferencesUtils.getString(edit, "nickname"));

        // Hands back the editor's own result code and intent.
        comeBackWith(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("老王", text(R.id.tv_nickname));
    }

    @Test
    public void phoneIsBoundWithACodeAndShown() {
        activity.findViewById(R.id.ll_phonenumber).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UpdatephoneActivity.class.getName(), request.intent.getComponent().getClassName());

        FakeApi.answer(Apis.getmobilecode, "{\"status\":200,\"message\":\"ok\"}");
        FakeApi.answer(Apis.updateinfo, "{\"status\":200,\"message\":\"ok\"}");
        UpdatephoneActivity bind = Robolectric.buildActivity(UpdatephoneActivity.class, request.intent).setup().get();
        ((EditText) bind.findViewById(R.id.phone)).setText("13512345678");
        TimeButton codeButton = (TimeButton) bind.findViewById(R.id.tv_receivecode);
        codeButton.performClick();
        // The button is disabled once the code request has gone out.
        FakeApi.idleUntil(() -> !codeButton.isEnabled());
        assertEquals("13512345678", FakeApi.lastForm(Apis.getmobilecode).get("mobile"));
        // The countdown starts at 60 s, and after 60 s of idling the button is enabled again.
        assertEquals("60秒后重新获取", codeButton.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(true, codeButton.isEnabled());

        ((EditText) bind.findViewById(R.id.et_phonenumber)).setText("8642");
        // et_phonenumber holds the code here; the number itself is in phone.
        bind.findViewById(R.id.tv_confirm).performClick();
        FakeApi.idleUntil(() -> bind.isFinishing());
        Map<String, String> form = FakeApi.lastForm(Apis.updateinfo);
        assertEquals("tk-1", form.get("token"));
        assertEquals("13512345678", form.get("mobile"));
        assertEquals("8642", form.get("code"));

        comeBackWith(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("13512345678", text(R.id.tv_phone));
        // Binding closes only the bind page, not this one.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void croppedAvatarIsUploadedToQiniuAndSentWithTheProfile() throws Exception {
        java.io.File photo = java.io.File.createTempFile("avatar", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The token is "ak:sign:" followed by a URL-safe, unwrapped Base64 policy, the shape of a
        // Qiniu upload token.
        String policy = android.util.Base64.encodeToString("{\"scope\":\"b\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        FakeApi.answer(Apis.getQiniuToken, "{\"status\":200,\"token\":\"ak:sign:" + policy + "\","
                + "\"key\":[\"avatar/7/k1\"],\"domin\":\"img.qiniu.example\"}");
        // Qiniu's upload host (the tests' JVM sends it through its proxy, FakeApi)
        FakeApi.answer("http://upload.qiniu.com/", "{\"hash\":\"h1\",\"key\":\"avatar/7/k1\"}");
        FakeApi.answer(Apis.updateinfo, "{\"status\":200,\"message\":\"ok\"}");

        // the picked photo goes to the crop page, which hands back the cropped one
        activity.gotoClipActivity(android.net.Uri.fromFile(photo));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(crop.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        FakeApi.idleUntil(() -> "头像上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The token request asks with number 1, matching the single key in the answer.
        assertEquals("1", FakeApi.lastForm(Apis.getQiniuToken).get("number"));

        // The profile, avatar included, is awaited only after the back key.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.updateinfo) != null);
        assertEquals("http://img.qiniu.example/avatar/7/k1", FakeApi.lastForm(Apis.updateinfo).get("avatar"));
    }
}
