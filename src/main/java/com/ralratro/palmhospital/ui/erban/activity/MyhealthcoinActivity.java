/*
 * Shows the user's health-coin balance and a list of coin records fetched from the server.
 * onCreate binds the views, attaches an adapter to the shared creditListBeen list and calls
 * gethislist. gethislist posts the saved token; on status 200 it writes the count into the balance
 * text and appends the records to that list before refreshing the adapter. Clicks open a web page
 * with the earning rules, show a placeholder toast for the exchange button, or close the screen.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.HealthlistAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Healthhistory;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyhealthcoinActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.btn_dui)
    LinearLayout btnDui;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.rule)
    TextView rule;
    String healthcoin;
    HealthlistAdapter healthlistAdapter;
    /**
     * Passed to the adapter in onCreate and filled in place by gethislist, which then calls
     * notifyDataSetChanged so the list view redraws.
     */
    List<Healthhistory.CreditListBean> creditListBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhealthcoin);
        // Binding must come before any bound field is touched, or those views are still null.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("我的健康币");
        // The adapter is created before gethislist runs so the response callback has something to
        // notify.
        healthlistAdapter = new HealthlistAdapter(creditListBeen, this);
        listView.setAdapter(healthlistAdapter);
        gethislist();
    }

    @OnClick({R.id.rule, R.id.reuturnimg, R.id.btn_dui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rule:
                Intent intent = new Intent(this, BaseWebActivity.class);
                // The page address is Apis.IP with the page path appended, sent under the "type"
                // extra.
                intent.putExtra("type", Apis.IP + "H5/healthCurrencyAgreement.html");
                intent.putExtra("title", "健康币获取协议");
                startActivity(intent);
                break;
            case R.id.btn_dui:
                ToastUtils.showShort("开发中...");
                break;
            case R.id.reuturnimg:
                finish();
                break;
        }
    }

    /**
     * 获取健康币收支
     * */
    private void gethislist() {
        showDialog();
        GsonRequest<Healthhistory> request = new GsonRequest<>(Apis.getEveryDayCredit, Healthhistory.class, new Response.Listener<Healthhistory>() {
            @Override
            public void onResponse(Healthhistory response) {
                // Only status 200 counts as success; any other status shows the server's message
                // instead.
                if (response.status == 200) {
                    healthcoin = String.valueOf(response.getCount());
                    count.setText(healthcoin);
                    // Records are appended and the list is never cleared, so a second call would
                    // show entries twice.
                    creditListBeen.addAll(response.getCreditList());
                    healthlistAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(response.message);
                }
                // The dialog is dismissed on both response branches and in the error listener, so
                // it closes however the request ends.
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
                dismissDialog();
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        // Volley grows the timeout by timeout times the multiplier per retry, so the first try
        // waits 300000 ms and the one retry waits 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
