package com.ralratro.palmhospital.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralratro.palmhospital.utils.FilesUtils;

import java.io.File;

/**
 * 拍照、相册选图、裁剪工具
 * 请求码：1拍照，2相册，3裁剪
 */
public class PictureUtils {

	/**
	 * 是否有SD卡
	 */
	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 选择拍照或相册；saveTemp为true时拍照存到SD卡根目录temp.jpg（供裁剪），否则返回缩略图
	 */
	public static void doPickPhotoAction(final Activity activity, final boolean saveTemp) {
		new AlertDialog.Builder(activity).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							if (saveTemp && hasSdcard()) {
								intent.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
							}
							activity.startActivityForResult(intent, 1);
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							activity.startActivityForResult(intent, 2);
						}
					}
				}).show();
	}

	/**
	 * 裁剪成正方形，结果以"data"返回
	 */
	public static void crop(Activity activity, Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 3);
	}

	/**
	 * 相册返回的图片路径
	 */
	public static String getSelectPhotoPath(Activity activity, Intent data) {
		return FilesUtils.getPath(activity, data.getData());
	}
}
