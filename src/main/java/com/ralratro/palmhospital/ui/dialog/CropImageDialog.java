package com.ralratro.palmhospital.ui.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.ralratro.palmhospital.R;

import java.util.ArrayList;

/**
 * 换头像：拍照或从相册选择，photoUri 为所选图片的来源
 */
public class CropImageDialog extends BaseListDialog {

    public static final int PICTURE = 10001;//从相册选取
    public static final int TAKE_PHOTO = 10002;//拍照

    private Context context;
    /** 拍照时照片保存的位置，或相册的位置；未选择时为 null */
    public Uri photoUri;

    public CropImageDialog(Context context) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
    }

    @Override
    public void initData() {
        super.initData();
        ArrayList<String> strList = new ArrayList<String>();
        strList.add("拍照");
        strList.add("从相册选择");
        strList.add("取消");
        setData(strList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0://拍照
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                photoUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                ((Activity) context).startActivityForResult(takePhotoIntent, TAKE_PHOTO);
                break;
            case 1://从相册选择
                photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Intent picIntent = new Intent(Intent.ACTION_PICK, photoUri);
                ((Activity) context).startActivityForResult(picIntent, PICTURE);
                break;
        }
        dismiss();
    }
}
