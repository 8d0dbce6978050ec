/*
 * Shows a paged list of physical-exam cards fetched by POST from Api.tijianka, with a button that
 * opens BindCardActivity. initData and pull-down reset nextPage to 0 and set isFirstLoadData, so
 * the next response replaces the list. Pull-up keeps nextPage, so the next response is appended.
 * getData sends token, nextPage and pageSize, and hands a successful page to setListViewData,
 * which decides between replace and append and advances nextPage only when the page is non-empty.
 * Each response and error path ends the pull-to-refresh spinner.
 */
package com.ralratro.palmhospital.ui.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.TiJianKaBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.TiJianKaAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 体检卡列表
 */
public class TJKListActivity extends BasicTitleActivity {
	private NoScrollListView lv_news;
	/**
	 * Rows shown by the adapter: replaced on a first load, extended with addAll on later pages.
	 */
	private List<TiJianKaBean.MapBean.CouponListBean> mList;
	/**
	 * Most recent page received from the server, before it is merged into mList.
	 */
	private List<TiJianKaBean.MapBean.CouponListBean> netListData;
	private PullToRefreshScrollView swipeListView;
	private TextView tv_confirm;
	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_tjk);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("体检卡");
		lv_news = (NoScrollListView) findViewById(R.id.lv_news);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);

		lv_news.setOnItemClickListener(this);

		swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
		tv_confirm.setOnClickListener(this);
		swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// The flag is set before getData so that setListViewData replaces mList instead of
				// appending, and nextPage=0 asks for the first page again.
				isFirstLoadData = true;
				nextPage=0;
				getData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// nextPage is left alone here because each non-empty page already incremented it
				// to point at the following page.
				isFirstLoadData = false;
				getData();
			}
		});


	}

	@Override
	public void initData() {
		super.initData();
		isFirstLoadData = true;
		nextPage = 0;
		getData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
			case R.id.tv_confirm:
				ActivityUtil.startActivity(this, BindCardActivity.class);
				break;
		}

	}
	public void getData() {
		GsonRequest<TiJianKaBean> request = new GsonRequest<TiJianKaBean>(Api.tijianka, TiJianKaBean.class,
				new Response.Listener<TiJianKaBean>() {
					@Override
					public void onResponse(TiJianKaBean response) {
						Log.d(TAG, "onResponse:  "+response);
						// Only code 1 is treated as success; any other code just stops the spinner
						// and leaves the list as it is.
						if (response.code == 1) {
							Log.d(TAG, "onResponse:  "+response.toString());

							if (response.code == 1) {
								netListData = response.getMap().getCouponList();
								setListViewData(netListData);
							}
						} else {
							swipeListView.onRefreshComplete();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.showShort("网络请求失败");
						swipeListView.onRefreshComplete();
					}
				});
		HashMap<String,String> params = new HashMap<String,String>();

		// The server pages by nextPage and pageSize; nextPage counts pages already loaded,
		// starting at 0.
		params.put("token", Constant.gettoken(this));
		params.put("nextPage", String.valueOf(nextPage) );
		params.put("pageSize", String.valueOf(pageSize) );
		// Initial socket timeout is 5000*100 = 500000 ms, with Volley's default retry count and
		// backoff multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(5000*100,  DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setPostParams(params);
		executeRequest(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ToastUtils.showShort("第"+position+"张体检卡");
	}

	private  void setListViewData(List<TiJianKaBean.MapBean.CouponListBean> tempList){
		// Example: initData sends nextPage=0 and gets 10 items, so mList becomes those 10 and
		// nextPage becomes 1. A pull-up sends 1 and appends 10 more, making nextPage 2. An empty
		// page shows a toast and leaves nextPage unchanged, so the same page is requested again.
		if (isFirstLoadData) {
			if(tempList != null && tempList.size() !=0){
				mList = tempList;
				nextPage++;
			}else{
				// An empty first page still gets a fresh empty list, so the new adapter clears any
				// rows from an earlier load.
				mList=new ArrayList<>();
				ToastUtils.showShort("没有数据了");
			}
			setAdapter();
		} else {
			if (tempList != null && tempList.size() != 0){
				mList.addAll(tempList);
				// Appending reuses the adapter built by the last first load, so it only needs a
				// change notification.
				mAdapter.notifyDataSetChanged();
				nextPage++;
			} else {
				ToastUtils.showShort("没有数据了");
			}
		}
		swipeListView.onRefreshComplete();

	}
	/**
	 * Builds a new adapter over the current mList; called only on first loads.
	 */
	private void setAdapter(){
		mAdapter = new TiJianKaAdapter(this, mList);
		lv_news.setAdapter(mAdapter);
	}


}
