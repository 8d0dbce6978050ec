package com.ralratro.palmhospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.util.PreferencesUtil;

import java.io.Serializable;

/**
 * Fragment基类：加载布局后依次调用 getData / findView / refreshView
 */
public abstract class BaseFragment extends Fragment {

	private int mLayoutId;
	private int mTitleFlag;
	protected View rootView;
	public Activity homeActivity;

	// 标题栏
	protected LinearLayout ll_left;
	protected TextView tv_title;
	protected TextView tv_right;
	protected ImageView iv_right;

	protected Toast mToast;

	public BaseFragment(int layoutId) {
		this(layoutId, 1);
	}

	/**
	 * @param titleFlag 0表示布局中没有标题栏
	 */
	public BaseFragment(int layoutId, int titleFlag) {
		this.mLayoutId = layoutId;
		this.mTitleFlag = titleFlag;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		homeActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(mLayoutId, container, false);
		if (mTitleFlag != 0) {
			ll_left = (LinearLayout) findViewById(R.id.ll_left);
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_right = (TextView) findViewById(R.id.tv_right);
			iv_right = (ImageView) findViewById(R.id.iv_right);
		}
		getData();
		findView();
		refreshView();
		return rootView;
	}

	protected View findViewById(int id) {
		return rootView.findViewById(id);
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

	/**
	 * 请求成功时调用
	 */
	public abstract void onSuccess(BaseModel model);

	/**
	 * 请求失败时调用，默认提示信息
	 */
	public void onFail(BaseModel model) {
		showToast(model.getMessage());
	}

	public void onCancel(BaseModel model) {
	}

	public void showToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			if (mToast == null) mToast = Toast.makeText(homeActivity, "", Toast.LENGTH_LONG);
			mToast.setText(msg);
			mToast.show();
		}
	}

	protected void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Object obj) {
		Intent intent = new Intent(homeActivity, cls);
		if (obj != null) {
			intent.putExtra("data", (Serializable) obj);
		}
		startActivity(intent);
		homeActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	public void startActivityForResult(Class<?> cls, Object obj, int requestCode) {
		Intent intent = new Intent(homeActivity, cls);
		if (obj != null) {
			intent.putExtra("data", (Serializable) obj);
		}
		startActivityForResult(intent, requestCode);
		homeActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	protected UserObj getUserData() {
		return (UserObj) PreferencesUtil.getPreferences(homeActivity, "user");
	}

	protected void setUserData(UserObj user) {
		PreferencesUtil.setPreferences(homeActivity, "user", user);
	}
}
