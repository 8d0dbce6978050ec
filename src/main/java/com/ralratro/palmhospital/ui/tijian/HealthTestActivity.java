/*
 * Shows a list of health assessment items loaded from the server, and opens a web page for the
 * item that is tapped. onCreate binds the views and attaches an adapter to the shared list.
 * onResume reloads the data each time the screen comes to the front. A successful reply refills
 * that list and tells the adapter to redraw. A tap first posts the item's comboId to a second
 * endpoint, then starts the web screen with the item's link and name.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Healthtestnew;
import com.ralratro.palmhospital.ui.tijian.adapter.HealthTestAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthTestActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.healthlist)
    NoScrollListView healthlist;
    Healthtestnew healthtestnew;
    List<Healthtestnew.ListBean> list = new ArrayList<>();
    HealthTestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthtest);
        // Must follow setContentView, because binding looks up the views in the inflated layout;
        // until then the fields are null.
        ButterKnife.bind(this);

        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fanhui);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textView.setText("健康测评");
        // The adapter holds this same list object, so getdata refills it in place and then calls
        // notifyDataSetChanged to show the rows.
        adapter = new HealthTestAdapter(this,list);
        healthlist.setAdapter(adapter);
        healthlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             // The count request is sent without waiting for its reply; the web screen opens at
             // once.
             addnum(position);
                Intent intent = new Intent(HealthTestActivity.this, BaseWebActivity.class);
                // The link is passed under the key "type" and the group name under "title", both
                // read at the tapped position from the last stored response.
                intent.putExtra("type", healthtestnew.getList().get(position).getUrlLink());
                intent.putExtra("title", healthtestnew.getList().get(position).getGroupName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the web screen reloads the
        // list.
        getdata();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void getdata() {
        GsonRequest<Healthtestnew> request = new GsonRequest<Healthtestnew>(Apis.healthAssessment, Healthtestnew.class, new Response.Listener<Healthtestnew>() {
            @Override
            public void onResponse(Healthtestnew response) {
                // Only status 200 replaces the data; any other status keeps the old rows and shows
                // the server message.
                if (response.status == 200) {
                    healthtestnew = response;
                    list.clear();
                    list.addAll(response.getList());
                    adapter.notifyDataSetChanged();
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
        HashMap<String, String> params = new HashMap<String, String>();
        // The first attempt may wait 300000 ms, five minutes, before timing out; retry count and
        // backoff keep Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void addnum(final int index) {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.addHealthAssessment, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.status == 200) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        // index is a row position, which matches this list because the adapter draws its rows from
        // it.
        params.put("comboId", String.valueOf(list.get(index).getComboId()));
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }
}
