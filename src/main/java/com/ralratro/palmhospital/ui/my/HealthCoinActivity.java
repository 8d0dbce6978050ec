/*
 * Lists health-coin records page by page in a pull-to-refresh scroll view. getData posts token,
 * nextPage, pageSize and type to Api.getnewstype, and hands a successful reply to setListViewData.
 * That method either replaces the list (the first load or a pull down) or appends to it (a pull
 * up), and moves nextPage forward only when a non-empty page arrives. The isFirstLoadData flag set
 * before each request decides which merge happens. nextPage, pageSize, type, isFirstLoadData and
 * mAdapter are inherited fields.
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
import com.ralratro.palmhospital.bean.HealthCoinBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.HealthCoinAdapter;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 健康币
 */
public class HealthCoinActivity extends BasicTitleActivity {

    private NoScrollListView lv_news;
    private PullToRefreshScrollView swipeListView;
    private HealthCoinAdapter healthCoinAdapter;
    private ImageView empty;
    private List<HealthCoinBean.MapBean.MessageCoin> netListData;
    private List<HealthCoinBean.MapBean.MessageCoin> mList;


    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.noscroll_listview);
        tv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.health_coin);

        lv_news = (NoScrollListView) findViewById(R.id.lv_news);

        empty = (ImageView) findViewById(R.id.empty);
        empty.setImageResource(R.drawable.enpoty_msg);

        swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);


        // Fixed to 1; it is sent with every request and is also the condition for showing the
        // empty image.
        type = 1;
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // A pull down restarts at page 0 and marks the reply as a replacement for the
                // current list.
                isFirstLoadData = true;
                nextPage = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // A pull up keeps nextPage, which already points one past the last page that
                // returned items.
                isFirstLoadData = false;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        nextPage = 0;
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            default:
                break;
        }
    }


    /**
     * 加载数据
     */
    public void getData() {

        GsonRequest<HealthCoinBean> request = new GsonRequest<>(Api.getnewstype, HealthCoinBean.class, new Response.Listener<HealthCoinBean>() {
            @Override
            public void onResponse(HealthCoinBean response) {
                Log.d(TAG, "onResponse:  "+response);
                // Only code 1 is treated as success; any other code leaves the list and the
                // refresh indicator as they are.
                if (response.code == 1) {

                    netListData = response.map.message;
                    setListViewData(netListData);
                    // The empty image is shown when the returned page is null or empty.
                    if ((netListData == null || netListData.size() == 0) && type == 1) {
                        empty.setVisibility(View.VISIBLE);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "onErrorResponse: " + volleyError);
                // On a network error only the refresh indicator stops; nextPage is unchanged, so
                // the next pull asks for the same page.
                swipeListView.onRefreshComplete();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        // Timeout of 500000 ms, one retry, and a backoff multiplier of 1, so the retry uses the
        // same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        request.setPostParams(params);
        executeRequest(request);


    }

    /**
     * 添加数据
     */
    public void addData() {
        // Same effect as a pull up: fetches the page at nextPage and appends it.
        isFirstLoadData = false;
        getData();
    }

    /**
     * Example: from nextPage 0 a first load of 10 items makes mList that list and nextPage 1. A
     * pull up with 10 more appends them and makes nextPage 2. A later empty page changes nothing,
     * and nextPage stays 2.
     */
    private void setListViewData(List<HealthCoinBean.MapBean.MessageCoin> tempList) {
        // 第一次加载数据,清空现有数据
        if (isFirstLoadData) {
            if (tempList == null || tempList.size() == 0) {
                mList = new ArrayList<>();
            } else {
                mList = tempList;
                nextPage++;
            }
            setAdapter();
        } else if (tempList != null && tempList.size() != 0) {
            // Appending needs an earlier first load, since mList and mAdapter are only created on
            // that path; the adapter was built on this same list, so the added items appear.
            mList.addAll(tempList);
            // 追加数据时只刷新已有适配器
            mAdapter.notifyDataSetChanged();
            nextPage++;
        }
        // Stops the pull indicator for every successful reply, whether or not items were added.
        swipeListView.onRefreshComplete();

    }

    private void setAdapter() {
        // A new adapter is built on each first load so the list view shows the replaced list.
        mAdapter = new HealthCoinAdapter(this, mList);
        lv_news.setAdapter(mAdapter);
    }

}
