package com.ralratro.palmhospital.ui.erban.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.testsupport.PhotoGrid;
import com.ralratro.palmhospital.ui.consult.PhotoActivity;
import com.ralratro.palmhospital.ui.erban.activity.HoldcardActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HoldcardFragmentTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PhotoActivity.bitmap.clear();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void quickReadingTakesAQuestionAndAPhotoButWaitsForTheUploadBeforePaying() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "T1");
        HoldcardActivity activity = Robolectric.buildActivity(HoldcardActivity.class).setup().get();
        assertEquals("快速解读", ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        click(activity.findViewById(R.id.paybtn));
        assertEquals("请填写需要咨询的问题", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.button2));
        assertEquals("关于血糖值偏高的问题，想请医生帮我解读下。",
                ((TextView) activity.findViewById(R.id.detail)).getText().toString());
        click(activity.findViewById(R.id.paybtn));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // 最后一格“添加”：弹出选择框，从相册选一张
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.noScrollgridview);
        shadowOf(grid).performItemClick(0);
        ShadowLooper.idleMainLooper();
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.item_popupwindows_Photo));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = File.createTempFile("report", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getAdapter().getCount());
        // 取不到七牛的上传凭证：照片没有传上去，不能下单
        FakeApi.idleUntil(() -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", FakeApi.lastForm(Apis.getQiniuToken).get("number"));
        assertEquals("7", FakeApi.lastForm(Apis.getQiniuToken).get("type"));
        click(activity.findViewById(R.id.paybtn));
        assertEquals("图片上传中，请稍等...", ShadowToast.getTextOfLatestToast());

        shadowOf(grid).performItemClick(0);
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), show.getComponent().getClassName());
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, show).setup().get();
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void aDeletedPhotoTakesItsUploadAndItsPlaceAmongTheSixWithIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "T1");
        FakeApi.answer(Apis.getQiniuToken, PhotoGrid.token());
        HoldcardActivity activity = Robolectric.buildActivity(HoldcardActivity.class).setup().get();
        HoldcardFragment card = (HoldcardFragment) activity.getSupportFragmentManager().getFragments().get(0);
        PhotoGrid.deleteTheFailedUploadAndFillToSix(activity, () -> card.UrList);
        click(activity.findViewById(R.id.button2));
        click(activity.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.createQuickOrders) != null);
        assertTrue(FakeApi.lastForm(Apis.createQuickOrders).get("reservations").contains(PhotoGrid.SIX_UPLOADED));
    }
}
