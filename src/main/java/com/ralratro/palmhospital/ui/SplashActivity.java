/*
 * Waits 3000 ms on a splash layout, then opens HomeActivity and closes itself. getData posts a
 * delayed message whose kind depends on the "isFirst" preference, and the handler routes that
 * message to goHome or goLoading.
 */
package com.ralratro.palmhospital.ui;

import android.os.Handler;
import android.os.Message;

import com.ralratro.palmhospital.BaseActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.util.PreferencesUtil;

public class SplashActivity extends BaseActivity {

	private static final long SPLASH_DELAY_MILLIS = 3000;

	private static final int GO_HOME = 1000;

	private static final int GO_LOADING = 1001;

	public SplashActivity() {
		super(R.layout.act_splash, false);
	}

	// 处理延时跳转消息
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case GO_HOME:
				goHome();
				break;
			case GO_LOADING:
				goLoading();
				break;
			}
			super.handleMessage(msg);

		}
	};

	@Override
	protected void getData() {
		// Reads the same "isFirst" key as LoadingActivity, defaulting to true when it was never
		// written.
		if (!isFirst()) {

			mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);

		} else {

			mHandler.sendEmptyMessageDelayed(GO_LOADING, SPLASH_DELAY_MILLIS);
		}
	}

	@Override
	protected void findView() {

	}

	@Override
	protected void refreshView() {

	}

	private void goHome() {
		startActivity(HomeActivity.class);
		finish();

	}

	private void goLoading() {
		startActivity(HomeActivity.class);
		finish();
	}

	private boolean isFirst() {
		return PreferencesUtil.getBooleanPreferences(SplashActivity.this, "isFirst", true);
	}

	/**
	 * Back does nothing here, so the screen stays until the delayed message fires.
	 */
	@Override
	public void onBackPressed() {

	}
}
