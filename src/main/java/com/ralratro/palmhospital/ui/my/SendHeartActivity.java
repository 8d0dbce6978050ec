/*
 * Shows the user's sent heart gifts as a paged list that the user can pull to refresh or pull to
 * extend. getData posts the token, nextPage and pageSize to the server. On success,
 * setListViewData either replaces the list or appends to it, depending on the inherited
 * isFirstLoadData flag. Only non-empty pages advance nextPage.
 */
package com.ralratro.palmhospital.ui.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.SendHeartBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.SendHeartAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendHeartActivity extends BasicTitleActivity {

	/**
	 * Rows the adapter displays. A first-page load replaces it; later pages are appended to it.
	 */
	private List<SendHeartBean.ObjectBean> mList;
	private NoScrollListView lv_news;
	private PullToRefreshScrollView swipeListView;
	private ImageView empty;
	/**
	 * The last page the server returned. On a first load mList becomes this same list object, so
	 * later appends to mList also grow it.
	 */
	private List<SendHeartBean.ObjectBean> netListData;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.noscroll_listview);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("送出的心意");
		empty = (ImageView) findViewById(R.id.empty);
		empty.setImageResource(R.drawable.songchudexinyimeiyou);
		empty.setVisibility(View.GONE);
		lv_news = (NoScrollListView) findViewById(R.id.lv_news);
		swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
		// Pull down resets to page 0 and replaces the list. Pull up keeps nextPage, so the
		// following page is requested and appended.
		swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				isFirstLoadData = true;
				nextPage = 0;
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				isFirstLoadData = false;
				getData();
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		getData();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
		}
	}

	/**
	 * 获取所有的数据
	 */
	private void getData() {
		GsonRequest<SendHeartBean> request = new GsonRequest<SendHeartBean>(Api.sendheart, SendHeartBean.class,
				new Response.Listener<SendHeartBean>() {
					@Override
					public void onResponse(SendHeartBean response) {
						Log.d(TAG, "onResponse:  " + response);
						// Only code 1 counts as success. Otherwise, and on a network error, just
						// the refresh spinner stops and nextPage is unchanged, so a retry asks for
						// the same page again.
						if (response.code == 1) {
							netListData = response.getObject();
							setListViewData(netListData);
						} else {
							swipeListView.onRefreshComplete();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				swipeListView.onRefreshComplete();
			}
		});
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("token", Constant.gettoken(this));
		maps.put("nextPage", String.valueOf(nextPage));
		maps.put("pageSize", String.valueOf(pageSize));
		// Volley timeout of 500000 ms with one retry. A backoff multiplier of 1.0 keeps the same
		// timeout for the retry.
		request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
		request.setPostParams(maps);
		executeRequest(request);
	}

	/**
	 * 给listview增加数据，如果是下拉更新，则新列表，上拉则添加
	 */
	private void setListViewData(List<SendHeartBean.ObjectBean> tempList) {
		// Example: a pull down sets nextPage to 0, and a non-empty page makes it 1. The next pull
		// up then sends 1 and, on success, moves it to 2.
		if (isFirstLoadData) {
			// An empty first page shows the placeholder image. It still builds an adapter over an
			// empty list.
			if (tempList == null || tempList.size() == 0) {
				swipeListView.setVisibility(View.GONE);
				empty.setVisibility(View.VISIBLE);
				mList = new ArrayList<>();
			} else {
				mList = tempList;
				nextPage++;
			}
			setAdapter();
		} else {
			if (tempList == null || tempList.size() == 0) {
				ToastUtils.showShort("没有数据了");
			} else {
				// Appending relies on mList and mAdapter from an earlier non-first load.
				mList.addAll(tempList);
				mAdapter.notifyDataSetChanged();
				nextPage++;
			}
		}
		swipeListView.onRefreshComplete();
	}

	/**
	 * 设置adapter
	 */
	private void setAdapter() {
		// A fresh adapter is built on each first load.
		mAdapter = new SendHeartAdapter(this, mList);
		lv_news.setAdapter(mAdapter);
	}
}
