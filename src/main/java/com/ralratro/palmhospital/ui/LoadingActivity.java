/*
 * Entry screen that records the display size and then leads to HomeActivity. On first run, meaning
 * the "isFirst" preference is unset or true, it clears the flag and shows a swipeable pager whose
 * enter callback at position 2 opens home. On later runs it opens home after 2000 ms.
 */
package com.ralratro.palmhospital.ui;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.ralratro.palmhospital.AppSession;
import com.ralratro.palmhospital.BaseActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.adapter.VPagerFirstInAdapter;
import com.ralratro.palmhospital.util.PreferencesUtil;

public class LoadingActivity extends BaseActivity {

	private ViewPager vp_loading;

	public LoadingActivity() {
		super(R.layout.act_loading, false);
	}

	@Override
	protected void getData() {
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		AppSession.Wid = dm.widthPixels;
		AppSession.Hei = dm.heightPixels;
		AppSession.Den = dm.density;
		PreferencesUtil.setTotalScreen(this, AppSession.Wid, AppSession.Hei, AppSession.Den);
	}

	@Override
	protected void findView() {
		vp_loading = (ViewPager) findViewById(R.id.vp_loading);
	}

	@Override
	protected void refreshView() {
		if (isFirst()) {
			// The flag is cleared as soon as the pager is shown, so leaving before the last page
			// still counts as the first run being done.
			PreferencesUtil.setPreferences(LoadingActivity.this, "isFirst", false);
			VPagerFirstInAdapter vpAdapter = new VPagerFirstInAdapter(LoadingActivity.this);
			vp_loading.setAdapter(vpAdapter);
			vp_loading.setVisibility(View.VISIBLE);
			vpAdapter.setOnEnterListener(new OnCustomListener() {
				@Override
				public void onCustomerListener(View v, int position) {
					// Only the callback at position 2 moves on; other positions leave the pager
					// open.
					if (position == 2) {
						startActivity(HomeActivity.class);
						finish();
					}
				}
			});
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(HomeActivity.class);
					finish();
				}
			}, 2000);
		}
	}

	private boolean isFirst() {
		return PreferencesUtil.getBooleanPreferences(LoadingActivity.this, "isFirst", true);
	}

	/**
	 * Empty override with no super call, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
