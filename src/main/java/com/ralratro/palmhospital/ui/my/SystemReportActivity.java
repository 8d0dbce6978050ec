/*
 * Lists system announcements page by page inside a pull-to-refresh scroll view. getData posts the
 * token, nextPage, pageSize and type to the news endpoint. setListViewData then either replaces
 * the list (first load or pull-down) or appends to it (pull-up), and advances nextPage only when a
 * page brought items. isFirstLoadData, nextPage, pageSize, type and mAdapter are not declared here
 * and are shared across these calls.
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
import com.ralratro.palmhospital.ui.my.adapter.SystemReportAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 系统公告
 */
public class SystemReportActivity extends BasicTitleActivity {

    private NoScrollListView lv_news;
    private ImageView empty;
    private PullToRefreshScrollView swipeListView;
    /**
     * Items currently shown. The adapter is built over this same list, so appending to it and
     * calling notifyDataSetChanged updates the view.
     */
    private List<YouHuiQuanBean.MapBean.YouHuiQuan> mList;
    private List<YouHuiQuanBean.MapBean.YouHuiQuan> netListData;
    private SystemReportAdapter systemAdapter;


    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.noscroll_listview);
        tv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.system_report);
        lv_news = (NoScrollListView) findViewById(R.id.lv_news);
        empty = (ImageView) findViewById(R.id.empty);
        empty.setImageResource(R.drawable.enpoty_msg);
        swipeListView = (PullToRefreshScrollView) findViewById(R.id.swipe_listView);
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts from page 0 and replaces the whole list.
                isFirstLoadData = true;
                nextPage = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up keeps nextPage, so the next page is appended to what is shown.
                isFirstLoadData = false;
                getData();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // The first load uses whatever isFirstLoadData and nextPage hold at this point.
        getData();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this );
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Every row only toasts its position. For example, tapping the third row shows "2".
        switch (i) {
            default:
                ToastUtils.showShort("" + i);
                break;
        }

    }

    /**
     * 获取系统公告数据
     */
    public void getData() {

        GsonRequest<YouHuiQuanBean> request = new GsonRequest<>(Api.getnewstype, YouHuiQuanBean.class,
                new Response.Listener<YouHuiQuanBean>() {
                    @Override
                    public void onResponse(YouHuiQuanBean response) {
                        Log.d(TAG, "onResponse:  " + response);
                        // Success passes the page to setListViewData, which also ends the refresh
                        // animation. Any other code only ends the animation.
                        if (response.code == 1) {
                            netListData = response.map.message;
                            setListViewData(netListData);
                            // This also runs for pull-up pages, so an empty later page shows the
                            // empty image too.
                            if(netListData==null||netListData.size()==0){
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            swipeListView.onRefreshComplete();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors end the refresh and show a failure toast. The list and nextPage
                // are left unchanged, so the next pull asks for the same page.
                swipeListView.onRefreshComplete();
                ToastUtils.showShort("网络请求失败");
            }
        });

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        // nextPage counts the non-empty pages already loaded. After a refresh returns page 0 it
        // becomes 1, so the next pull-up asks for page 1.
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        request.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void setListViewData(List<YouHuiQuanBean.MapBean.YouHuiQuan> temp_list) {
        // Refresh path: a non-empty page becomes the list and advances nextPage, and an empty one
        // yields a fresh empty list. Either way a new adapter is built.
        if (isFirstLoadData) {
            if (temp_list != null && temp_list.size() != 0) {
                mList = temp_list;
                nextPage++;
            } else {
                mList = new ArrayList<>();
            }
            setAdapter();
        } else {
            // Append path: an empty page changes nothing, so nextPage stays and another pull-up
            // requests the same page. mList must already exist from an earlier first load.
            if (temp_list != null && temp_list.size() != 0) {
                mList.addAll(temp_list);
                mAdapter.notifyDataSetChanged();
                nextPage++;
            }
        }
        // Stops the pull-to-refresh indicator once the data is applied, on both paths.
        swipeListView.onRefreshComplete();

    }

    /**
     * Builds a new adapter over mList and stores it in mAdapter, which the append path needs for
     * notifyDataSetChanged.
     */
    private void setAdapter() {
        mAdapter = new SystemReportAdapter(SystemReportActivity.this, mList);
        lv_news.setAdapter(mAdapter);

    }

}
