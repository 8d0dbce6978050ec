package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.SelfNewsAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Selfnews;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的消息：各类消息的最新一条
 */
public class NewsActivity1 extends BaseActivity implements View.OnClickListener {
    ImageView reuturnimg;
    TextView textView;
    ListView lvNews;
    private List<Selfnews.ArticleBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news1);
        reuturnimg = (ImageView) findViewById(R.id.reuturnimg);
        textView = (TextView) findViewById(R.id.textView);
        lvNews = (ListView) findViewById(R.id.lv_news);
        reuturnimg.setOnClickListener(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("我的消息");
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = list.get(position).getName();
                if (name.equals("健康币")) {
                    startActivity(new Intent(NewsActivity1.this, MyhealthcoinActivity.class));
                } else if (name.equals("优惠券")) {
                    startActivity(new Intent(NewsActivity1.this, CouponActivity.class).putExtra("jump", false));
                } else if (name.equals("服务通知")) {
                    startActivity(new Intent(NewsActivity1.this, ServiceOrderActivity.class));
                } else if (name.equals("健康档案")) {
                    startActivity(new Intent(NewsActivity1.this, MyreportActivity.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getdata();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void getdata() {
        GsonRequest<Selfnews> request = new GsonRequest<Selfnews>(Apis.getUserNew, Selfnews.class,
                new Response.Listener<Selfnews>() {
                    @Override
                    public void onResponse(Selfnews response) {
                        if (response.status == 200) {
                            list = response.getArticle();
                            lvNews.setAdapter(new SelfNewsAdapter(list, NewsActivity1.this));
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
