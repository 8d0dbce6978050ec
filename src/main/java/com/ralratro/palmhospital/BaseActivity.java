package com.ralratro.palmhospital;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralratro.palmhospital.filter.FinishBroadcast;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.util.PreferencesUtil;

import java.io.Serializable;

/**
 * Activity基类：设置布局后依次调用 getData / findView / refreshView
 */
public abstract class BaseActivity extends FragmentActivity {

	protected int mLayoutId;
	private boolean hasTitle;
	// 屏幕宽高
	protected int w;
	protected int h;

	// 标题栏
	protected LinearLayout ll_left;
	protected TextView tv_title;
	protected TextView tv_right;
	protected ImageView iv_right;

	protected FinishBroadcast broadcast;
	protected Toast mToast;

	public BaseActivity(int layoutId) {
		this(layoutId, true);
	}

	public BaseActivity(int layoutId, boolean hasTitle) {
		this.mLayoutId = layoutId;
		this.hasTitle = hasTitle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mLayoutId);
		Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();
		registerBoradcastReceiver(100);
		if (hasTitle) {
			initTitle();
		}
		getData();
		findView();
		refreshView();
	}

	/**
	 * 初始化标题栏，左侧返回
	 */
	protected void initTitle() {
		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_right = (TextView) findViewById(R.id.tv_right);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		ll_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 获取数据
	 */
	protected abstract void getData();

	/**
	 * 初始化控件
	 */
	protected abstract void findView();

	/**
	 * 刷新界面
	 */
	protected abstract void refreshView();

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcast);
		super.onDestroy();
	}

	/**
	 * 注册关闭所有界面的广播
	 */
	public void registerBoradcastReceiver(int prior) {
		broadcast = new FinishBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(prior);
		filter.addAction("com.threeti.Empty.finshAllActivity");
		registerReceiver(broadcast, filter);
	}

	public void showToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			if (mToast == null) mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
			mToast.setText(msg);
			mToast.show();
		}
	}

	protected void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Object obj) {
		Intent intent = new Intent(this, cls);
		if (obj != null) {
			intent.putExtra("data", (Serializable) obj);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	public void startActivityForResult(Class<?> cls, Object obj, int requestCode) {
		Intent intent = new Intent(this, cls);
		if (obj != null) {
			intent.putExtra("data", (Serializable) obj);
		}
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	/**
	 * 隐藏软键盘
	 */
	protected void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	protected UserObj getUserData() {
		return (UserObj) PreferencesUtil.getPreferences(this, "user");
	}

	protected void setUserData(UserObj user) {
		PreferencesUtil.setPreferences(this, "user", user);
	}
}
