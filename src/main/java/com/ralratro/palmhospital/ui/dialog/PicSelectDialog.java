/*
 * Photo source menu with take photo, choose from album and cancel. The first two start an activity
 * for result on the owning Activity, using TAKE_PHOTO or PICTURE as the request code. Every tap
 * closes the dialog.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.ralratro.palmhospital.R;

import java.io.File;
import java.util.ArrayList;

public class PicSelectDialog extends BaseListDialog {

	private static final String TAG = PicSelectDialog.class.getSimpleName();

	private Context context;
	private ArrayList<String> strList;
	private boolean isSave;

	/**
	 * The caller's onActivityResult compares against these request codes to tell which source
	 * returned.
	 */
	public static final int PICTURE= 10001;//从相册选取
	public static final int TAKE_PHOTO= 10002;//拍照
	public PicSelectDialog(Context context) {
		this(context, R.style.Theme_Transparent);
		this.context = context;
	}

	public PicSelectDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	//如果需要保存当前拍摄的照片到指定位置，则先要设置此值为true
	public void setSaveDir(boolean isSave)
	{
		this.isSave = isSave;
	}
	
	@Override
	public void initData() {
		super.initData();
		strList = new ArrayList<String>();
		strList.add("拍照");
		strList.add("从相册选择");
		strList.add("取消");

		setData(strList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		switch (position) {
		case 0://拍照
				
			Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Only when setSaveDir(true) was called and external storage is mounted does the
			// camera write to imgCache/icon.jpg; otherwise no output path is given.
			if(isSave&&Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))//如果需要保存拍照的图片
			{
				File dir = new File(context.getExternalCacheDir(),"/imgCache/");
				if(!dir.exists()) dir.mkdirs();
				File icon = new File(dir,"icon.jpg");
				// An earlier icon.jpg is removed, so the file afterwards comes only from this
				// shot.
				if(icon.exists()) icon.delete();
				//将拍照的照片保存到指定路径
				takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(icon));
			}
				
			((Activity)context).startActivityForResult(takePhotoIntent, TAKE_PHOTO);
			break;
		case 1://从相册选择
			// Opens the system picker over external image media.
			Intent picIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			((Activity)context).startActivityForResult(picIntent, PICTURE);			
			break;
			
		}
		
		dismiss();
	}

}
