/*
 * Wraps Android activity navigation: most methods build an explicit Intent from a source Activity
 * or Fragment to a target class, optionally attach a Bundle under the extra key "bundle", start
 * the target plainly or for a result, may finish the source, and then call the matching AnimUtil
 * transition. The finish methods only close the source and animate. Callers pick the overload by
 * whether they need a result, a custom request code, extras, or the source closed.
 */
package com.ralratro.palmhospital.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Activity 跳转工具类
 */
public class ActivityUtil {

	/**
	 * Request code used by every result overload that takes no code argument, so onActivityResult
	 * handlers must check for 10000 to catch those results.
	 */
	private static final int REQUESTCODE = 10000; //请求码

	public static void startAndFinishActivity(Activity srcActivity, Class targetActivity) {
		Intent intent = new Intent(srcActivity, targetActivity);
		srcActivity.startActivity(intent);
		// Finishing right after starting removes the source from the back stack, so Back from the
		// target does not return to it.
		srcActivity.finish();
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	public static void startAndFinishActivity(Activity srcActivity, Class targetActivity, Bundle mBundle) {
		Intent intent = new Intent(srcActivity, targetActivity);
		// The target must read the extras with getBundleExtra("bundle"); any other key returns
		// null.
		intent.putExtra("bundle", mBundle);
		srcActivity.startActivity(intent);
		srcActivity.finish();
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	/**
	 * Starting through the Fragment routes the result to the fragment's own onActivityResult; the
	 * fragment must be attached, since getActivity() supplies both the Intent's context and the
	 * animation target.
	 */
	public static void startActivityForResult(Fragment srcActivity, Class targetActivity) {
		Intent intent = new Intent(srcActivity.getActivity(), targetActivity);
		srcActivity.startActivityForResult(intent, REQUESTCODE);
		AnimUtil.startActivityHorizontal(srcActivity.getActivity());
	}

	public static void startActivityForResult(Activity srcActivity, Class targetActivity) {
		Intent intent = new Intent(srcActivity, targetActivity);
		srcActivity.startActivityForResult(intent, REQUESTCODE);
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	/**
	 * Lets callers use their own request code instead of 10000 when one screen launches several
	 * targets and must tell the results apart.
	 */
	public static void startActivityForResult(Activity srcActivity, Class targetActivity, int code) {
		Intent intent = new Intent(srcActivity, targetActivity);
		srcActivity.startActivityForResult(intent, code);
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	public static void startActivity(Activity srcActivity, Class targetActivity) {
		Intent intent = new Intent(srcActivity, targetActivity);
		srcActivity.startActivity(intent);
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	public static void startActivityForResult(Activity srcActivity, Class targetActivity, Bundle mBundle) {
		Intent intent = new Intent(srcActivity, targetActivity);
		intent.putExtra("bundle", mBundle);
		srcActivity.startActivityForResult(intent, REQUESTCODE);
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	public static void startActivityForResult(Activity srcActivity, Class targetActivity, Bundle mBundle, int code) {
		Intent intent = new Intent(srcActivity, targetActivity);
		intent.putExtra("bundle", mBundle);
		srcActivity.startActivityForResult(intent, code);
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	public static void startActivityForResult(Fragment srcActivity, Class targetActivity, Bundle mBundle) {
		Intent intent = new Intent(srcActivity.getActivity(), targetActivity);
		intent.putExtra("bundle", mBundle);
		srcActivity.startActivityForResult(intent, REQUESTCODE);
		AnimUtil.startActivityHorizontal(srcActivity.getActivity());
	}


	public static void startActivity(Activity srcActivity, Class targetActivity, Bundle mBundle) {
		Intent intent = new Intent(srcActivity, targetActivity);
		intent.putExtra("bundle", mBundle);
		srcActivity.startActivity(intent);
		AnimUtil.startActivityHorizontal(srcActivity);
	}

	/**
	 * Closes the source without starting anything, then applies the horizontal finish transition.
	 */
	public static void finishActivity(Activity srcActivity) {
		srcActivity.finish();
		AnimUtil.finishActivityHorizontal(srcActivity);
	}
	//活动从顶部到底部切换
	public static void startActivityFromTopToBottom(Activity srcActivity, Class targetActivity) {
		Intent intent = new Intent(srcActivity, targetActivity);
		srcActivity.startActivity(intent);
		AnimUtil.startActivityFromTopToBottom(srcActivity);
	}

	public static void startActivityFromBottomToTop(Activity srcActivity, Class targetActivity) {
		Intent intent = new Intent(srcActivity, targetActivity);
		srcActivity.startActivity(intent);
		AnimUtil.startActivityFromBottomToTop(srcActivity);
	}
	public static void finishActivityFromTopToBottom(Activity srcActivity) {
		srcActivity.finish();
		AnimUtil.startActivityFromTopToBottom(srcActivity);
	}
	public static void finishActivityFromBottomToTop(Activity srcActivity,Class targetActivity) {
		srcActivity.finish();
		AnimUtil.startActivityFromBottomToTop(srcActivity);
	}
}
