/*
 * Shows the user's coupons in a paged list inside a pull-to-refresh scroll view. It loads once
 * from initData and again on each pull: pulling down restarts at page 0 and rebuilds the adapter,
 * while pulling up fetches the next page and appends it. getData posts the token, page, page size
 * and type. setListViewData merges the reply into mList and advances nextPage only when a page
 * comes back non-empty. The paging fields, type, mAdapter and the title views come from the
 * superclass.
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
import com.ralratro.palmhospital.bean.YouHuiQuanBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.YouHuiQuanAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YouHuiQuanActivity extends BasicTitleActivity {

    private NoScrollListView lv_news;

    private List<YouHuiQuanBean.MapBean.YouHuiQuan> mList;

    private List<YouHuiQuanBean.MapBean.YouHuiQuan> netListData;

    private PullToRefreshScrollView swipeListView;

    private YouHuiQuanAdapter youHuiQuanAdapter;

    private ImageView empty;
    @Override
    public void initView() {
        super.initView();

        addContentView(R.layout.noscroll_listview);
        tv_left.setVisibility(View.GONE);

        tv_title.setText("优惠券信息");

        // This value is sent as the "type" parameter of every coupon request.
        type =2;

        empty = (ImageView) findViewById(R.id.empty);
        empty.setImageResource(R.drawable.enpoty_msg);

        lv_news = (NoScrollListView) findViewById(R.id.lv_news);

        ImageView empty = (ImageView) findViewById(R.id.empty);
        empty.setImageResource(R.drawable.enpoty_msg);
        swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);

        swipeListView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts from page 0 and marks the next reply as a first load, so
                // setListViewData replaces the list instead of appending to it.
                isFirstLoadData = true;
                nextPage = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up keeps nextPage as is, so it asks for the page after the last non-empty
                // one and the reply is appended.
                isFirstLoadData = false;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Initial load without any pull, using nextPage and isFirstLoadData as the superclass left
        // them.
        getData();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            default:break;
        }
    }

    public void getData() {

        GsonRequest<YouHuiQuanBean> request=new GsonRequest<YouHuiQuanBean>(Api.getnewstype, YouHuiQuanBean.class, new Response.Listener<YouHuiQuanBean>() {
            @Override
            public void onResponse(YouHuiQuanBean response) {

                Log.d(TAG, "onResponse:  "+response);
                // Code 1 marks success; on this branch setListViewData stops the refresh
                // indicator, and the failure branches stop it directly.
                if(response.code == 1){

                    netListData = response.map.message;
                    setListViewData(netListData);
                    // The placeholder shows whenever the latest reply holds no coupons, including
                    // an empty later page.
                    if(netListData == null || netListData.size() == 0){
                        empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    swipeListView.onRefreshComplete();
                    ToastUtils.showShort("获取优惠券信息失败");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeListView.onRefreshComplete();
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });

        HashMap<String ,String> params = new HashMap<String ,String>();
        params.put("token", Constant.gettoken(YouHuiQuanActivity.this));
        params.put("nextPage",String.valueOf(nextPage));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("type",String.valueOf(type));
        // 500000 ms timeout with one retry; the backoff multiplier of 1.0 doubles the timeout for
        // that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens HealthCoinActivity; every tap also toasts its position.
        switch (position){
            case 0:
                ActivityUtil.startActivity(this,HealthCoinActivity.class);
                break;
            default:break;
        }
        ToastUtils.showShort(position + "");
    }



    /**
     * On a first load, a non-empty reply becomes mList and moves nextPage on, while a null or
     * empty one gives an empty list; either way a new adapter is set. On later loads a non-empty
     * page is appended and the adapter notified, while an empty page changes nothing. E.g. pull
     * down gets 8 coupons (nextPage 0 to 1), pull up gets 8 more (16 shown, nextPage 2), and
     * another pull up gets none (nextPage stays 2).
     */
    private void setListViewData(List<YouHuiQuanBean.MapBean.YouHuiQuan> tempList) {
        if (isFirstLoadData) {
            if (tempList != null && tempList.size() != 0) {
                mList = tempList;
                nextPage++;
            } else {
                mList = new ArrayList<>();
            }
            setAdapter();
        } else {
            if (tempList != null && tempList.size() != 0) {
                mList.addAll(tempList);
                mAdapter.notifyDataSetChanged();
                nextPage++;
            }
        }


        // Stops the indicator after every successful reply, whatever the page held.
        swipeListView.onRefreshComplete();
    }

    private void setAdapter() {


        // A new adapter is built on each first load because mList may now be a different list
        // object than the old adapter holds.
        mAdapter = new YouHuiQuanAdapter(YouHuiQuanActivity.this, mList);

        lv_news.setAdapter(mAdapter);

    }
}
