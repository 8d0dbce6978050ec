/*
 * Lists the user's message categories from Api.getnewsmenu and opens the screen for the tapped
 * category. The menu is fetched in onResume, so it reloads each time the user comes back from a
 * category screen. A tap stores the item's messageType in the inherited type field and opens the
 * matching activity. It then starts a chain: deleteReadNews posts that type to Api.isread, and
 * returnNewsStatus posts to Api.returnstatus only when that call returns code 1. All three
 * requests send the token and do nothing on network errors.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.HealthCoinBean;
import com.ralratro.palmhospital.bean.MessageMenuBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.NewsAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 我的消息
 */

public class NewsActivity extends BasicTitleActivity {
    private ListView lv_news;
    private NewsAdapter newsAdapter;
    private List<MessageMenuBean.MapBean.MessageMeun> messageMeunList;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_news);
        tv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.info);
        lv_news = (ListView) findViewById(R.id.lv_news);
    }

    @Override
    public void initData() {
        super.initData();
        // The activity itself handles row taps; rows only exist after getNewsMenu has set an
        // adapter, so messageMeunList is filled before any tap.
        lv_news.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNewsMenu();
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
        // Types 1 to 5, 7 and 8 each open a screen; any other type opens nothing but is still
        // reported as read below.
        type = messageMeunList.get(position).messageType;
        switch (messageMeunList.get(position).messageType) {
            case 1:
                type = 1;
                ActivityUtil.startActivity(this, HealthCoinActivity.class);
                break;
            case 2:
                type = 2;
                ActivityUtil.startActivity(this, YouHuiQuanActivity.class);
                break;
            case 3:
                type = 3;
                ActivityUtil.startActivity(this, RecommendActivity.class);
                break;
            case 4:
                type = 4;
                ActivityUtil.startActivity(this, MyReportActivity.class);
                break;
            case 5:
                type = 5;
                ActivityUtil.startActivity(this, SystemReportActivity.class);
                break;
            case 7:
                type = 7;
                Intent intent2 = new Intent(this,ReportSysActivity.class);
                // Types 7 and 8 open their screens with extra type set to 1.
                intent2.putExtra("type",1);
                startActivity(intent2);
                break;
            case 8:
                type = 8;
                Intent intent = new Intent(this,InquiryLogActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
        // type must hold the tapped messageType before deleteReadNews runs, because that method
        // sends it as msgType.
        type = messageMeunList.get(position).messageType;
        deleteReadNews();
    }

    public void getNewsMenu() {
        GsonRequest<MessageMenuBean> request = new GsonRequest<MessageMenuBean>(Api.getnewsmenu, MessageMenuBean.class,
                new Response.Listener<MessageMenuBean>() {
                    @Override
                    public void onResponse(MessageMenuBean bean) {
                        Log.d(TAG, "onResponse:  " + bean);
                        if (bean.code == 1) {
                            // Each successful load builds a new adapter over the returned list and
                            // replaces the previous one.
                            messageMeunList = bean.map.messageMenu;
                            newsAdapter = new NewsAdapter(NewsActivity.this, messageMeunList);
                            lv_news.setAdapter(newsAdapter);
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are silent, and the list keeps whatever it last showed.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        // A 500000 ms timeout with one retry and backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Reports the category held in type as read; a response code other than 1 ends the chain, so
     * returnNewsStatus is not called.
     */
    private void deleteReadNews() {
        GsonRequest<HealthCoinBean> request = new GsonRequest<HealthCoinBean>(Api.isread, HealthCoinBean.class,
                new Response.Listener<HealthCoinBean>() {
                    @Override
                    public void onResponse(HealthCoinBean bean) {
                        Log.d(TAG, "onResponse:  " + bean);
                        if (bean.code == 1) {
                            // Runs only after the read marking succeeds.
                            returnNewsStatus();
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        HashMap<String,String> params = new HashMap<>();
        params.put("token",Constant.gettoken(this));
        // Example: tapping a row whose messageType is 4 opens MyReportActivity and then sends
        // msgType 4.
        params.put("msgType",String.valueOf(type));
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Final step of the chain; it sends only the token, and its response is only logged.
     */
    private void returnNewsStatus(){
        GsonRequest<HealthCoinBean> request = new GsonRequest<HealthCoinBean>(Api.returnstatus, HealthCoinBean.class,
                new Response.Listener<HealthCoinBean>() {
                    @Override
                    public void onResponse(HealthCoinBean bean) {
                        Log.d(TAG, "onResponse:  " + bean);
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        HashMap<String,String> params = new HashMap<>();
        params.put("token",Constant.gettoken(this));
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
