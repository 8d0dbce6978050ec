package com.ralratro.palmhospital.testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.consult.PhotoActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** The quick-reading screens' photo grid (YuYueGridAdapter), worked as a user does: the last cell adds a photo from the
 *  gallery, a photo's cross deletes it, a photo opens the big pictures. Uploads go to Qiniu's host, which FakeApi answers. */
public final class PhotoGrid {

    private static final String UPLOAD = "http://upload.qiniu.com/";
    /** The avatar field of the order sent after {@link #deleteTheFailedUploadAndFillToSix}: the six uploaded photos. */
    public static final String SIX_UPLOADED = "\"avatar\":\""
            + String.join(",", Collections.nCopies(6, "http://img.qiniu.example/7/k2")) + "\"";

    private PhotoGrid() {
    }

    /** An upload token that Qiniu's SDK accepts (its policy names a bucket and a deadline), with the key and domain. */
    public static String token() throws IOException {
        String policy = android.util.Base64.encodeToString("{\"scope\":\"b\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        return "{\"status\":200,\"token\":\"ak:sign:" + policy + "\",\"key\":[\"7/k1\"],\"domin\":\"img.qiniu.example\"}";
    }

    private static AdapterView<?> grid(Activity activity) {
        return (AdapterView<?>) activity.findViewById(R.id.noScrollgridview);
    }

    /** Taps the last cell, 相册 in the chooser, and gives back a small PNG from the gallery. */
    public static void add(Activity activity) throws IOException {
        AdapterView<?> grid = grid(activity);
        shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("report", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
    }

    /** The quick-reading screens' shared path: a photo whose upload fails (Qiniu doesn't answer), one that uploads, the
     *  failed one deleted (the big pictures then page through the one left), then five more: six photos shown, all six
     *  uploaded. {@code uploaded} is the screen's list of uploaded keys. */
    public static void deleteTheFailedUploadAndFillToSix(Activity activity, Supplier<List<String>> uploaded) throws IOException {
        add(activity);
        FakeApi.idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        FakeApi.answer(UPLOAD, "{\"key\":\"7/k2\"}");
        add(activity);
        FakeApi.idleUntil(() -> uploaded.get().size() == 1);

        delete(activity, 0);
        assertEquals(1, previewed(activity));
        for (int i = 0; i < 5; i++) {
            add(activity);
        }
        assertEquals(6, shown(activity));
        FakeApi.idleUntil(() -> uploaded.get().size() == 6);
    }

    /** Taps the cross on the photo at this position. */
    private static void delete(Activity activity, int position) {
        AdapterView<?> grid = grid(activity);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_grida_delete).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the first photo: how many big pictures the view that opens pages through. */
    private static int previewed(Activity activity) {
        shadowOf(grid(activity)).performItemClick(0);
        Intent show = shadowOf(activity).getNextStartedActivity();
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, show).setup().get();
        return ((ViewPager) photos.findViewById(R.id.viewpager)).getAdapter().getCount();
    }

    /** How many photos the grid shows. */
    private static int shown(Activity activity) {
        android.widget.Adapter adapter = grid(activity).getAdapter();
        return adapter.getItem(adapter.getCount() - 1) == null ? adapter.getCount() - 1 : adapter.getCount();
    }
}
