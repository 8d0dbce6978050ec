package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.testsupport.PhotoGrid;
import com.ralratro.palmhospital.ui.consult.PhotoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QrActivityTest {

    @Before
    public void setUp() {
        FakeApi.reset();
        PhotoActivity.bitmap.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "T1");
    }

    @Test
    public void aDeletedPhotoTakesItsUploadAndItsPlaceAmongTheSixWithIt() throws Exception {
        FakeApi.answer(Apis.homeuser, "{\"status\":200,\"home\":{\"realname\":\"张三\",\"nickname\":\"zs\",\"mobile\":\"13800138000\"}}");
        FakeApi.answer(Apis.getQiniuToken, PhotoGrid.token());
        QrActivity activity = Robolectric.buildActivity(QrActivity.class).setup().get();
        PhotoGrid.deleteTheFailedUploadAndFillToSix(activity, () -> activity.UrList);
        ((EditText) activity.findViewById(R.id.detail)).setText("转氨酶偏高");
        View pay = activity.findViewById(R.id.paybtn);
        pay.performClick();
        ShadowLooper.idleMainLooper();
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.createQuickOrders) != null);
        assertTrue(FakeApi.lastForm(Apis.createQuickOrders).get("reservations").contains(PhotoGrid.SIX_UPLOADED));
    }
}
