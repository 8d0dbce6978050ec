/*
 * Lists health recommendations with pull-to-refresh paging. initData makes the first getData call;
 * each call posts token, nextPage, pageSize and type, and a successful response goes to
 * setListViewData. The isFirstLoadData flag, set by the refresh listener, decides whether that
 * page replaces mList or is appended to it. nextPage only moves forward when a page brings rows.
 * After each successful response the empty image is shown or hidden by whether mList holds
 * anything.
 */
package com.ralratro.palmhospital.ui.my;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.RecommendBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.RecommendAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 健康推荐
 */
public class RecommendActivity extends BasicTitleActivity{
    private NoScrollListView lv_news;

    private PullToRefreshScrollView swipeListView;
    private RecommendAdapter recommendAdapter;
    private ImageView empty;
    /**
     * mList is what the adapter shows; netListData holds the most recent page from the server.
     */
    private List<RecommendBean.MapBean.Recommend> mList, netListData;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.noscroll_listview);
        tv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.recommend);
        lv_news = (NoScrollListView) findViewById(R.id.lv_news);
        empty = (ImageView) findViewById(R.id.empty);
        empty.setImageResource(R.drawable.enpoty_msg);
        swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
        // Type 3 is sent as the "type" parameter of every request from this screen.
        type = 3;
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down marks the next result as a replacement and asks again from page 0.
                isFirstLoadData = true;
                nextPage = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-up keeps nextPage as left by the last non-empty page, so it requests the
                // page after the rows already shown.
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


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row only shows its position as a short message.
        ToastUtils.showShort(""+position);
    }

    /**
     * 获取数据
     */
    public void getData() {
        GsonRequest<RecommendBean> request = new GsonRequest<RecommendBean>(Api.getnewstype, RecommendBean.class,
                new Response.Listener<RecommendBean>() {
                    @Override
                    public void onResponse(RecommendBean response) {
                        Log.d(TAG, "onResponse:  " + response);
                        // Only code 1 reaches setListViewData, which stops the refresh itself;
                        // other codes stop it here instead.
                        if (response.code == 1) {
                            netListData = response.map.message;
                            setListViewData(netListData);
                            if (mList == null || mList.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                            } else {
                                empty.setVisibility(View.GONE);
                            }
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

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(RecommendActivity.this));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * On a first load the page becomes mList and nextPage advances only if it had rows; an empty
     * page yields an empty list. On a later load an empty page changes nothing, otherwise rows are
     * appended and nextPage advances. Example: a first load of 10 takes nextPage from 0 to 1, a
     * pull-up returning 5 makes 15 rows and nextPage 2, and a pull-up returning none leaves both
     * as they were.
     */
    private void setListViewData(List<RecommendBean.MapBean.Recommend> tempList) {
        if (true == isFirstLoadData) {
            if (tempList == null || tempList.size() == 0) {
                mList = new ArrayList<>();
            } else {
                // mList takes the response list itself, so later appends go into that same list
                // object.
                mList = tempList;
                nextPage++;
            }
            // A new adapter is built on every first load because mList may now be a different list
            // object.
            setAdapter();
        } else {
            if (tempList == null || tempList.size() == 0) {
            } else {
                // Guards an append arriving before any first load; the adapter is set on the new
                // list before addAll so it shows the rows added next.
                if (mList == null) {
                    mList = new ArrayList<>();
                    setAdapter();
                }
                mList.addAll(tempList);
                mAdapter.notifyDataSetChanged();
                nextPage++;
            }
        }
        // Runs for both branches, so the pull-to-refresh indicator stops whether or not the page
        // had rows.
        swipeListView.onRefreshComplete();
    }

    private void setAdapter() {
        // mAdapter must wrap the current mList, because appends call notifyDataSetChanged on it
        // without rebuilding it.
        mAdapter = new RecommendAdapter(this,mList);
        lv_news.setAdapter(mAdapter);
    }

}
