/*
 * Shows the user's coupons as a paged list that is fetched from the server. Pulling down reloads
 * from the first page, and pulling up asks for the next page. getData posts the token, nextPage
 * and pageSize, and a successful response goes to setListViewData. The shared isFirstLoadData
 * flag, set before each request, decides whether the list is replaced or appended, and nextPage
 * only advances after a non-empty page.
 */
package com.ralratro.palmhospital.ui.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.UseYHQBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.NewuseyouhuiAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 使用优惠券
 */
public class UseYouHuiQuanActivity extends BasicTitleActivity {
	private NoScrollListView lv_news;
	/**
	 * Backs the adapter; it is rebuilt on a first load and grown in place on later pages.
	 */
	private List<UseYHQBean.MapBean.CouponListBean> mList;
	private List<UseYHQBean.MapBean.CouponListBean> netListData;
	private PullToRefreshScrollView swipeListView;
	NewuseyouhuiAdapter mAdapter;
	int couponprice;
	private ImageView bag;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.noscroll_listview);
		bag=(ImageView)findViewById(R.id.empty);
		bag.setImageResource(R.drawable.yhq_empty);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("使用优惠券");
		lv_news = (NoScrollListView) findViewById(R.id.lv_news);
		swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
		swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Set before the request so the response replaces the list; nextPage 0 asks for
				// the first page again.
				isFirstLoadData = true;
				nextPage=0;
				getData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Append mode keeps the nextPage left by the last non-empty page.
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
		lv_news.setOnItemClickListener(this);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


	}

	public void getData() {
		GsonRequest<UseYHQBean> request = new GsonRequest<UseYHQBean>(Api.getquan, UseYHQBean.class,
				new Response.Listener<UseYHQBean>() {
					@Override
					public void onResponse(UseYHQBean response) {
						Log.d(TAG, "onResponse:  "+response);
						// Only code 1 passes the coupon list on to setListViewData.
						if (response.code == 1) {
							netListData = response.getMap().getCouponList();
							setListViewData(netListData);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("token", Constant.gettoken(this));
		params.put("nextPage", String.valueOf(nextPage) );
		params.put("pageSize", String.valueOf(pageSize) );
		// The timeout is 5000*100 = 500000 ms, with Volley's default retry count and backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(5000*100,  DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setPostParams(params);
		executeRequest(request);
	}


	/**
	 * For example, a first load of 10 coupons sets mList and moves nextPage from 0 to 1; a pull-up
	 * of 10 more grows the list to 20 and sets nextPage to 2; an empty page leaves nextPage
	 * unchanged.
	 */
	private  void setListViewData(List<UseYHQBean.MapBean.CouponListBean> tempList){
		if (isFirstLoadData) {
			if(tempList != null && tempList.size() !=0){
				mList = tempList;
				nextPage++;
			}else{
				mList=new ArrayList<>();
				ToastUtils.showShort("没有数据了");
			}
			// A new adapter is needed because mList may now be a different list object.
			mAdapter = new NewuseyouhuiAdapter(this, mList);
			lv_news.setAdapter(mAdapter);
		} else {
			if (tempList != null && tempList.size() != 0){
				// Relies on mList and mAdapter already created by an earlier first load.
				mList.addAll(tempList);
				mAdapter.notifyDataSetChanged();
				nextPage++;
			} else {
				ToastUtils.showShort("没有数据了");
				bag.setVisibility(View.GONE);
			}
		}
		// Ends the pull indicator in every branch.
		swipeListView.onRefreshComplete();

	}

}
