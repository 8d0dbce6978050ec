/*
 * Process-wide setup runs once in onCreate: the application stores itself for getInstance,
 * configures the global image loader, starts the sharing and push SDKs, and creates the image and
 * cache directories. getInstance returns null until onCreate has run, and closeact is a static
 * list of activities shared across the app.
 */
package com.ralratro.palmhospital;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ralratro.palmhospital.finals.OtherFinals;

import java.io.File;
import java.util.ArrayList;

public class PalmhospitalApplication extends Application {
	private static PalmhospitalApplication instance;
	public static ArrayList<BaseActivity> closeact = new ArrayList<BaseActivity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		initImageLoader(getApplicationContext());
		ShareSDK.initSDK(this);
		//极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        
		makeDirects();
	}

	/**
	 * 初始化目录,完成目录树
	 */
	private void makeDirects() {
		File dir = new File(OtherFinals.DIR_IMG);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		dir = new File(OtherFinals.DIR_CACHE);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	public static void initImageLoader(Context context) {
		File cacheDir = new File(OtherFinals.DIR_CACHE);// 设置缓存文件夹

		// Loader threads run at NORM_PRIORITY - 2, which is 3. Memory keeps one decoded size per
		// image. The disk cache in DIR_CACHE has no size limit and names its files by MD5. LIFO
		// order loads the newest request first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiscCache(cacheDir))
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);// 全局初始化此配置
	}

	public static PalmhospitalApplication getInstance() {
		return instance;
	}

}
