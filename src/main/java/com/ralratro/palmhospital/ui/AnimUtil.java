package com.ralratro.palmhospital.ui;

import android.app.Activity;

import com.ralratro.palmhospital.R;

/**
 * Activity 切换动画工具类
 */
public class AnimUtil {

	/** 打开页面：从右向左推入 */
	public static void startActivityHorizontal(Activity activity) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	/** 关闭页面：淡出 */
	public static void finishActivityHorizontal(Activity activity) {
		activity.overridePendingTransition(0, R.anim.push_left_out);
	}

	/** 打开页面：由下往上 */
	public static void startActivityFromBottomToTop(Activity activity) {
		activity.overridePendingTransition(R.anim.fade_ins, 0);
	}

	/** 关闭页面：由上往下 */
	public static void startActivityFromTopToBottom(Activity activity) {
		activity.overridePendingTransition(0, R.anim.push_left_out);
	}
}
