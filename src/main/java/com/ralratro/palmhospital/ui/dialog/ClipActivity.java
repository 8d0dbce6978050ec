/*
 * Screen that lets the user crop a picture. It reads a ClipParams extra for the crop size and
 * source file, and shows the scaled, rotation-corrected image under a crop border. On confirm it
 * writes the cropped bitmap to a cache file and returns that file's path to the caller. onCreate
 * must look up views before initData, which uses clip right away.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.utils.ImageUtil;

import java.io.File;

public class ClipActivity extends BaseActivity implements OnClickListener {

    private Button btn_ok;
    private Button btn_cancel;
    private ClipImageLayout clip;
    private ClipParams cParams;
    private Bitmap orignalBitmap = null;
    private Bitmap clipBitmap = null;
    private String clipFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip);
        initView();
        initData();
        initAction();
    }

    private void initView() {
        clip = (ClipImageLayout) findViewById(R.id.clip);
        btn_ok = (Button) findViewById(R.id.activity_clip_btn_ok);
        btn_cancel = (Button) findViewById(R.id.activity_clip_btn_cancel);
    }

    private void initData() {
        //获取需要剪切的图片的参数
        cParams = (ClipParams) getIntent().getSerializableExtra("ClipParams");
        // The crop frame takes the requested size, and clip() later uses the same values for the
        // output bitmap.
        clip.setBorder(cParams.getWidth(), cParams.getHeight());
        // The source is loaded scaled with the bounds 480 and 800 rather than at full size. It is
        // then turned by the rotation degree read from the same file so it displays upright.
        orignalBitmap = ImageUtil.scale(this, 480, 800, cParams.getOrignalFile().trim());
        int degree = ImageUtil.getBitmapDegree(cParams.getOrignalFile().trim());
        orignalBitmap = ImageUtil.rotateBitmapByDegree(orignalBitmap, degree);
        clip.setBitmap(orignalBitmap);
    }

    private void initAction() {
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_clip_btn_ok:
                //处理好的头像文件
                File dir = new File(getExternalCacheDir(), "/imgCache/");
                if (!dir.exists()) dir.mkdirs();
                File scalefile = new File(dir, "scale.jpg");
                // A previous crop result at the same path is removed first, so every confirm
                // writes a fresh scale.jpg.
                if (scalefile.exists()) scalefile.delete();
                clipBitmap = clip.clip();
                clipFile = ImageUtil.saveFile(clipBitmap, 100, scalefile);
                Intent intent = getIntent();
                // The saved path goes back on the launching intent under scalefilepath, with
                // RESULT_OK.
                intent.putExtra("scalefilepath", clipFile);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.activity_clip_btn_cancel:
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bitmaps are recycled here to release their pixel memory, and the isRecycled checks
        // keep a bitmap from being recycled twice.
        if (orignalBitmap != null && !orignalBitmap.isRecycled()) {
            orignalBitmap.recycle();
            orignalBitmap = null;
        }
        if (clipBitmap != null && !clipBitmap.isRecycled()) {
            clipBitmap.recycle();
            clipBitmap = null;
        }
    }
}
