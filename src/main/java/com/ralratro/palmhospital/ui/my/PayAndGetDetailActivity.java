/*
 * Shows the account's income and expense records from Api.getAccountList as a paged list inside a
 * pull-to-refresh scroll view. initData loads the first page; pulling down resets nextPage to 0
 * and rebuilds the list, and pulling up appends the next page. getData hands each successful
 * response to setListViewData, which moves nextPage forward only when a page has rows and shows a
 * toast when a page is empty. The paging fields and mAdapter are inherited from the parent class.
 */
package com.ralratro.palmhospital.ui.my;

import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.PayAndGetDetailBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.PayAndGetDetailAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收支明细
 */

public class PayAndGetDetailActivity extends BasicTitleActivity {
    private NoScrollListView lv_news;
    private PullToRefreshScrollView swipeListView;
    private List<PayAndGetDetailBean.ObjectBean> mList;
    private List<PayAndGetDetailBean.ObjectBean> netListData;
    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.noscroll_listview);
        tv_left.setVisibility(View.GONE);
        tv_title.setText("收支明细");
        lv_news = (NoScrollListView) findViewById(R.id.lv_news);
        swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
                // Makes the next response replace the list instead of appending to it.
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
    private void getData(){
        GsonRequest<PayAndGetDetailBean> request = new GsonRequest<PayAndGetDetailBean>(Api.getAccountList, PayAndGetDetailBean.class,
                new Response.Listener<PayAndGetDetailBean>() {
                    @Override
                    public void onResponse(PayAndGetDetailBean bean) {

                        Log.d(TAG, "onResponse:  " + bean);
                        // Any code other than 1 only stops the refresh spinner and leaves the list
                        // untouched.
                        if (bean.code == 1) {
                            netListData = bean.getObject();
                            setListViewData(netListData);
                        } else {
                            swipeListView.onRefreshComplete();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onErrorResponse:  " + error);
                // The spinner must be stopped on failure too, or the scroll view stays in its
                // refreshing state.
                ToastUtils.showShort("网络错误");
                swipeListView.onRefreshComplete();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token",Constant.gettoken(this));
        // Only the token and the paging values are sent, with no type.
        params.put("pageSize",String.valueOf(pageSize));
        params.put("nextPage",String.valueOf(nextPage));
        // A 500000 ms timeout, one retry and backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
    private void setListViewData(List<PayAndGetDetailBean.ObjectBean> tempList) {
        // Example: when page 0 comes back with rows, mList becomes that list and nextPage goes to
        // 1; a pull-up then requests page 1 and, if it has rows, appends them and sets nextPage to
        // 2.
        if (isFirstLoadData) {
            if (tempList != null && tempList.size() != 0) {
                mList = tempList;
                nextPage++;
            } else {
                // An empty first page still installs an empty adapter, which clears any old rows,
                // and tells the user there is no data.
                mList = new ArrayList<>();
                ToastUtils.showShort("没有数据了");
            }
            setAdapter();
        } else {
            if (tempList != null && tempList.size() != 0) {
                mList.addAll(tempList);
                mAdapter.notifyDataSetChanged();
                nextPage++;
            }else {
                ToastUtils.showShort("没有数据了");
            }
        }
        swipeListView.onRefreshComplete();
    }

    private void setAdapter() {
        mAdapter  = new PayAndGetDetailAdapter(this, mList);
        lv_news.setAdapter(mAdapter);
    }
}
