package com.ralratro.palmhospital.finals;

import android.os.Environment;

/**
 * 其他常量：应用使用的目录等
 */
public class OtherFinals {

	// 应用根目录
	public static final String DIR_ROOT = Environment.getExternalStorageDirectory() + "/palmhospital/";
	// 图片目录
	public static final String DIR_IMG = DIR_ROOT + "img/";
	// 缓存目录
	public static final String DIR_CACHE = DIR_ROOT + "cache/";
	// 分享用的本地图片路径
	public static String TEST_IMAGE;

}
