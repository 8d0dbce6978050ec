package com.ralratro.palmhospital.ui.bsaic;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.volley.Request;
import com.ralratro.palmhospital.http.request.RequestManager;

/***
 * Activity基类：创建时依次调用 initView / initData
 * 
 */
public class BasicActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

	// 分页加载
	protected boolean isFirstLoadData = true;
	protected int nextPage, pageSize = 10;
	protected int type;
	protected BaseAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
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
	 * 列表点击，子类按需重写
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	protected void executeRequest(Request request) {
		RequestManager.addRequest(request, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.cancelAll(this);
	}
}
