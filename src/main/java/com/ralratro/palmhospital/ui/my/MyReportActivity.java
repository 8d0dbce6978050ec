/*
 * Shows a paged list of report items fetched from Api.getnewstype with message type 4, inside a
 * pull-to-refresh scroll view that wraps a NoScrollListView. initData loads the first page;
 * pulling down resets nextPage to 0 and reloads, and pulling up appends the next page. getData
 * posts the request and passes its response to setListViewData, which either replaces the list
 * with a fresh adapter or appends to it, and advances nextPage only when a page had items. The
 * paging state (isFirstLoadData, nextPage, pageSize, type) and mAdapter come from the parent
 * class.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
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
import com.ralratro.palmhospital.bean.RecommendBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.MyReportAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的报告列表
 */

public class MyReportActivity extends BasicTitleActivity {
    private NoScrollListView lv_news;
    private ImageView empty;
    private PullToRefreshScrollView swipeListView;
    private List<RecommendBean.MapBean.Recommend> mList;
    private List<RecommendBean.MapBean.Recommend> netListData;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.noscroll_listview);
        tv_left.setVisibility(View.GONE);
        tv_title.setText("我的报告");
        // Sent as the type parameter in every getData request.
        type = 4;
        lv_news = (NoScrollListView) findViewById(R.id.lv_news);
        empty= (ImageView) findViewById(R.id.empty);
        empty.setImageResource(R.drawable.enpoty_msg);
        swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
                // Marks the next response as a first page, so setListViewData replaces the list
                // rather than appending to it.
                isFirstLoadData = true;
                nextPage = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
                isFirstLoadData = false;
                getData();
            }
        });
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Any row opens MainActivity with extra jump set to 1 and closes this screen.
               Intent intent = new Intent(MyReportActivity.this,MainActivity.class);
                intent.putExtra("jump",1);
                startActivity(intent);
                finish();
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

    public void getData() {
        GsonRequest<RecommendBean> request = new GsonRequest<RecommendBean>(Api.getnewstype, RecommendBean.class,
                new Response.Listener<RecommendBean>() {
                    @Override
                    public void onResponse(RecommendBean bean) {

                        Log.d(TAG, "onResponse:  " + bean);
                        // Only code 1 carries data; any other code just stops the refresh spinner
                        // and leaves the list as it was.
                        if (bean.code == 1) {
                            netListData = bean.map.message;
                            setListViewData(netListData);
                            // An empty or missing page shows the empty placeholder image.
                            if(netListData==null||netListData.size()==0){
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            swipeListView.onRefreshComplete();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeListView.onRefreshComplete();
                ToastUtils.showShort("加载失败");
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        // Volley's DefaultRetryPolicy with a 500000 ms timeout, one retry and backoff multiplier
        // 1.0, so the retry waits just as long.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens HealthCoinActivity; every position then shows its index as a toast.
        switch (position) {
            case 0:
                ActivityUtil.startActivity(this, HealthCoinActivity.class);
                break;
        }
        ToastUtils.showShort(position + "");
    }

    private void setListViewData(List<RecommendBean.MapBean.Recommend> tempList) {
        // Example: after a pull-down nextPage is 0; a non-empty page 0 becomes mList and nextPage
        // goes to 1, and a later pull-up fetches page 1, appends it and moves nextPage to 2.
        if (isFirstLoadData) {
            if (tempList != null && tempList.size() != 0) {
                mList = tempList;
                nextPage++;
            } else {
                // An empty first page still gets an empty list and a new adapter, so old rows are
                // cleared.
                mList = new ArrayList<>();
            }
            setAdapter();
        } else {
            // An empty later page changes nothing, so nextPage stays and the next pull-up asks for
            // the same page again.
            if (tempList != null && tempList.size() != 0) {
                mList.addAll(tempList);
                mAdapter.notifyDataSetChanged();
                nextPage++;
            }
        }
        swipeListView.onRefreshComplete();
    }

    private void setAdapter() {
        mAdapter = new MyReportAdapter(this, mList);
        lv_news.setAdapter(mAdapter);
    }

}
