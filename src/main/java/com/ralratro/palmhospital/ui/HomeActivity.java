/*
 * Hosts the main screen: four bottom tabs that swap fragments into one content area. onCreate
 * registers a receiver for the finish-all action, starts push, wires the tabs and shows the first
 * one. Each tab tap goes through initNav, which marks one tab selected and calls goFragment with
 * that tab's fragment and tag. A second back press within two seconds broadcasts the finish-all
 * action, and result codes from started activities can switch tabs.
 */
package com.ralratro.palmhospital.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.umeng.analytics.MobclickAgent;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.filter.FinishBroadcast;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.ui.fragment.HomeFragment;
import com.ralratro.palmhospital.ui.fragment.MyFragment;
import com.ralratro.palmhospital.ui.fragment.NewCrouponFragment;
import com.ralratro.palmhospital.ui.fragment.NewFoundFragment;
import com.ralratro.palmhospital.util.FragmentOperateUtil;
import com.ralratro.palmhospital.util.PreferencesUtil;

import java.io.Serializable;

public class HomeActivity extends FragmentActivity implements View.OnClickListener {

	private LinearLayout ll_bottom1;
	private LinearLayout ll_bottom2;
	private LinearLayout ll_bottom3;
	private LinearLayout ll_bottom4;
	private long exitTime = 0;
	protected FinishBroadcast broadcast;
	protected Toast mToast;
	/**
	 * Never assigned here, so it stays 0 and refreshView opens the first tab through the default
	 * case.
	 */
	private int type;	
	public static final int BOTTOM1 = 1;
	public static final int BOTTOM2 = 2;
	public static final int BOTTOM3 = 3;
	public static final int BOTTOM4 = 4;
	public FragmentManager fragmentManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		// Registered first in onCreate so the broadcast field is set by the time onDestroy
		// unregisters it.
		registerBoradcastReceiver(100);
		getData();
		findView();
		refreshView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	protected void getData() {
		JPushInterface.init(getApplicationContext());
	}

	protected void findView() {
		ll_bottom1 = (LinearLayout) findViewById(R.id.ll_bottom1);
		ll_bottom2 = (LinearLayout) findViewById(R.id.ll_bottom2);
		ll_bottom3 = (LinearLayout) findViewById(R.id.ll_bottom3);
		ll_bottom4 = (LinearLayout) findViewById(R.id.ll_bottom4);
		ll_bottom1.setOnClickListener(this);
		ll_bottom1.setSelected(true);
		ll_bottom2.setOnClickListener(this);
		ll_bottom3.setOnClickListener(this);
		ll_bottom4.setOnClickListener(this);
	}

	protected void refreshView() {
		initNav(type);
	}

	/**
	 * Maps a tab constant to its view; any value outside 1 to 4, including the default 0 in type,
	 * falls back to the first tab.
	 */
	public void initNav(int type) {
		switch (type) {
		case BOTTOM1:
			initNav(ll_bottom1);
			break;
		case BOTTOM2:
			initNav(ll_bottom2);
			break;
		case BOTTOM3:
			initNav(ll_bottom3);
			break;
		case BOTTOM4:
			initNav(ll_bottom4);
			break;
		default:
			initNav(ll_bottom1);
			break;
		}
	}

	@SuppressLint("NewApi")
	private void initNav(View v) {
		// Each case clears the other three tabs so only the tapped one shows as selected, then
		// shows its fragment under a fixed tag that goFragment uses to find it again.
		switch (v.getId()) {
		case R.id.ll_bottom1:
			ll_bottom1.setSelected(true);
			ll_bottom2.setSelected(false);
			ll_bottom3.setSelected(false);
			ll_bottom4.setSelected(false);
			goFragment(HomeFragment.class, "HomeFragment");
			break;
		case R.id.ll_bottom2:
			ll_bottom1.setSelected(false);
			ll_bottom2.setSelected(true);
			ll_bottom3.setSelected(false);
			ll_bottom4.setSelected(false);
			goFragment(NewCrouponFragment.class, "CrouponFragment");
			break;
		case R.id.ll_bottom3:
			ll_bottom1.setSelected(false);
			ll_bottom2.setSelected(false);
			ll_bottom3.setSelected(true);
			ll_bottom4.setSelected(false);
			goFragment(NewFoundFragment.class, "FoundFragment");
			break;
		case R.id.ll_bottom4:
			ll_bottom1.setSelected(false);
			ll_bottom2.setSelected(false);
			ll_bottom3.setSelected(false);
			ll_bottom4.setSelected(true);
			goFragment(MyFragment.class, "MyFragment");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcast);
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// exitTime starts at 0, so the first press always shows the toast; a second press less
			// than 2000 ms later sends the broadcast, and a slower one shows the toast again and
			// restarts the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				showToast(getResources().getString(R.string.pressAgain));
				exitTime = System.currentTimeMillis();
			} else {
				Intent intent = new Intent();
				// This is the action registerBoradcastReceiver listens for, so this activity's own
				// FinishBroadcast receives it too.
				intent.setAction("com.threeti.Empty.finshAllActivity");
				sendBroadcast(intent);
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	public void registerBoradcastReceiver(int prior) {
		broadcast = new FinishBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(prior);
		filter.addAction("com.threeti.Empty.finshAllActivity");
		registerReceiver(broadcast, filter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	public void showToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			// One toast is reused, so a new message replaces the text of the one on screen instead
			// of queuing another; empty or null messages are dropped.
			if (mToast == null) mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
			mToast.setText(msg);
			mToast.show();
		}
	}

	/**
	 * 跳转fragment
	 * 
	 */
	public Fragment goFragment(Class<? extends Fragment> clazz, String tag) {
		Fragment fragment = null;
		// If a fragment with this tag already exists, the back stack is popped to it and null is
		// returned; only a newly created fragment is returned.
		if (FragmentOperateUtil.isExistFragment(getSupportFragmentManager(), tag))
			FragmentOperateUtil.popFragmentBackStack(getSupportFragmentManager(), tag, 0);
		else fragment = FragmentOperateUtil.replaceFragment(getSupportFragmentManager(), clazz, R.id.fl_content, tag, null, true);
		return fragment;
	}

	protected void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Object obj) {
		Intent intent = new Intent(this, cls);
		if (obj != null) {
			// obj must implement Serializable, or this cast throws ClassCastException.
			intent.putExtra("data", (Serializable) obj);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
	@Override
	public void onClick(View v) {
		 initNav(v);
	}

	protected UserObj getUserData() {
		return (UserObj) PreferencesUtil.getPreferences(this, "user");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1589 switches to the second tab and 1584 to the first; any other result code leaves the
		// tab unchanged.
		if(resultCode==1589){
			initNav(BOTTOM2);
		}else if(resultCode==1584){
			 initNav(BOTTOM1);
		}
	}
}
