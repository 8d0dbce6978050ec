/*
 * Base fragment that keeps the host Activity and Resources, runs subclass hooks in a fixed order
 * once the activity is created, owns a loading dialog, and ties network requests to its own
 * lifetime. Requests sent through executeRequest go to RequestManager with this fragment, the same
 * object onDestroy passes to cancelAll.
 */
package com.ralratro.palmhospital.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.Request;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.erban.utils.LoadingProgressDialog;
import com.ralratro.palmhospital.ui.erban.utils.interfaces.HandleBackInterface;
import com.ralratro.palmhospital.ui.erban.utils.interfaces.HandleBackUtil;

import java.util.List;

/**
 * @describe Fragment基类
 */
public class BaseFragment extends Fragment implements HandleBackInterface {

	protected static final String TAG = BaseFragment.class.getSimpleName();

	protected Activity mActivity;

	protected Resources mRes;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Also reassigned in onCreate from getActivity(), so it is set before the hooks run.
		mActivity = activity;
		mRes = getResources();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initSDK();
		// These hooks run after onCreateView, so initView can find views; initData and doHttp come
		// later and can rely on both earlier steps.
		initView();
		initData();
		doHttp();
	}
	
	protected void executeRequest(Request request) {
		RequestManager.addRequest(request, this);
	}
	/**
	 * 初始化SDK，比如第三方的一些监听器，eventBus等
	 */
	public void initSDK() {

	}

	/**
	 * 做一些http请求的预加载
	 */
	public void loadData() {

	}

	/**
	 * 发起http请求
	 */
	public void doHttp() {

	}

	/**
	 * 控件的初始化
	 */
	public void initView() {
	}

	/**
	 * 数据的加载
	 */
	public void initData() {
	}

	/**
	 * 隐藏当前fragment并显示目标fragment，目标未添加时先添加到容器中
	 */
	public void switchFragment(FragmentManager fm, List<Fragment> fragments,
							   int frameLayoutId, int index, int selectedPosition) {

		// index is the fragment now shown and selectedPosition the target; for example, index 0
		// and selectedPosition 2 hide fragment 0, then add fragment 2 tagged with its class simple
		// name on first use, or just show it once added.
		FragmentTransaction ft = fm.beginTransaction();

		if (fragments.get(selectedPosition).isAdded()) {
			ft.hide(fragments.get(index)).show(fragments.get(selectedPosition)).commit();
		} else {
			ft.hide(fragments.get(index)).add(frameLayoutId, fragments.get(selectedPosition),
					fragments.get(selectedPosition).getClass().getSimpleName()).commit();
		}
	}

	/**
	 * 按下返回键的处理方式
	 */
	@Override
	public boolean onBackPressed() {
		return HandleBackUtil.handleBackPress(this);
	}

	private LoadingProgressDialog mLoadingProgressDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();

		mLoadingProgressDialog = new LoadingProgressDialog(getActivity());
	}

	protected void showDialog() {
		// Skips the call while detached or finishing, since showing a dialog on a finishing window
		// fails.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		if (mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing()) {
			mLoadingProgressDialog.show();
		}
	}

	protected void dismissDialog() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
			mLoadingProgressDialog.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RequestManager.cancelAll(this);

		dismissDialog();
		// Dropped after dismissal, so later showDialog or dismissDialog calls fall through the
		// null check.
		mLoadingProgressDialog = null;
	}

	protected Handler baseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
}
