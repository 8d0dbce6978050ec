/*
 * Shows a list of health report rows for the logged-in user and opens a page when a row is tapped.
 * onCreate calls loadData when the intent's totalhsr count is non-zero, and otherwise shows an
 * empty list straight away. The data flag, written by onCreate and the fetch callbacks and read by
 * the item listener, decides what a tap does. When it is true, a tap opens the fixed plan page in
 * H51Activity; when it is false, a tap opens the tapped row's report in H5Activity. The loading
 * dialog is shown in onCreate and dismissed once loading finishes or fails.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.TJreport;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.customview.dialog.CustomLoadingDialog;
import com.ralratro.palmhospital.ui.erban.adapter.JihuashuAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.my.H51Activity;
import com.ralratro.palmhospital.ui.my.H5Activity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JIhuashuActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.jihua)
    ListView jihua;
    private CustomLoadingDialog customLoadingDialog;
    /**
     * Holds the rows shown by the adapter. loadData clears and refills it, and the item listener
     * reads rows from it by position.
     */
    List<TJreport.DataBean.RowsBean> tijianlist;
    JihuashuAdapter jihuashuAdapter;
    /**
     * Starts false. It is set true when totalhsr is zero, the response status is not ok, the
     * request fails, or no row qualifies; this switches taps to the fixed plan page.
     */
    boolean data=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jihuashu);
        ButterKnife.bind(this);
        textView.setText("健康促进计划书");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        customLoadingDialog = new CustomLoadingDialog(this, R.style.SDL_Dialog, false).createDialog(this);
        customLoadingDialog.show();
        String TH = String.valueOf(getIntent().getIntExtra("totalhsr", 0));
        // Example: with no totalhsr extra the default 0 makes TH "0", so the else branch shows an
        // empty list. With totalhsr 3, TH is "3" and loadData runs.
        if (String.valueOf(getIntent().getIntExtra("totalhsr", 0)) != null && !String.valueOf(getIntent().getIntExtra("totalhsr", 0)).equals("") && !TH.equals("0")) {
            tijianlist = new ArrayList<>();
            loadData();
        } else {
            data=true;
            // The dialog is shown again and then dismissed a few lines below, so on this path it
            // closes before onCreate returns.
            customLoadingDialog.show();
            tijianlist = new ArrayList<>();
            jihuashuAdapter = new JihuashuAdapter(this, tijianlist);
            jihua.setAdapter(jihuashuAdapter);
            customLoadingDialog.dismiss();
        }
        // Positions index tijianlist directly, which matches the rows on screen because each
        // adapter is built over that same list.
        jihua.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(data){
                    Intent intent = new Intent(JIhuashuActivity.this, H51Activity.class);
                    intent.putExtra("title", "健康计划书");
                    intent.putExtra("type", Apis.IP+"H5/healthPromotionPlan.html");
                    startActivity(intent);
                }else {
                    // Every row that loadData adds has isherepor set true. A row whose status is
                    // the completed value opens its report page; any other status is shown as a
                    // toast.
                    if(tijianlist.get(i).isherepor()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "jihua");
                        if (tijianlist.get(i).getStatus().equals("已完成")) {
                            // The report URL is Api.ip plus /h5/report_real.html with the row id
                            // as the id query parameter, sent to H5Activity along with type
                            // "jihua".
                            bundle.putString("url", Api.ip + "/h5/report_real.html?id=" + tijianlist.get(i).getId());
                            ActivityUtil.startActivity(JIhuashuActivity.this, H5Activity.class, bundle);
                        } else {
                            ToastUtils.showShort(tijianlist.get(i).getStatus());
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        finish();
    }

    /**
     * Does nothing beyond the superclass, so the list is not reloaded when the screen returns to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();


    }

    public void loadData() {
        customLoadingDialog.show();
        String token = PreferencesUtils.getString(this, "token");
        // A missing token only triggers a toast; the request below is still built and sent.
        if (token == null || token.equals("")) {
            ToastUtils.showShort("请先登录");
        }
        GsonRequest<TJreport> request = new GsonRequest<>(Api.docip, TJreport.class, new Response.Listener<TJreport>() {
            @Override
            public void onResponse(TJreport response) {
                if (response.status.equals("ok")) {
                    // On an ok status the list is rebuilt from scratch, so repeated responses do
                    // not duplicate rows.
                    tijianlist.clear();
                    for (int i = 0; i < response.getData().getRows().size(); i++) {
                        // Rows for which Utils.isempty returns true on the mreport date are marked
                        // with str1 "yes" on the response object. This block does not add them to
                        // tijianlist.
                        if (Utils.isempty(response.getData().getRows().get(i).getMreport_date())){
                            data=false;
                            response.getData().getRows().get(i).str1 = "yes";
                            if (Integer.valueOf(response.getData().getRows().get(i).getMreport_date()) > 0) {
                            }
                        }
                        if (Utils.isempty(response.getData().getRows().get(i).getHreport_date())) {
                            data=false;
                            // A fresh RowsBean needs outer TJreport and DataBean instances because
                            // the classes are nested inner classes. Selected fields are copied
                            // over, and isherepor is set so the item listener handles the row.
                            TJreport.DataBean.RowsBean rowsBean = new TJreport().new DataBean().new RowsBean();
                            rowsBean.setFullname(response.getData().getRows().get(i).getFullname());
                            rowsBean.setGender(response.getData().getRows().get(i).getGender());
                            rowsBean.setMcenter_name(response.getData().getRows().get(i).getMcenter_name());
                            rowsBean.setHreport_date(response.getData().getRows().get(i).getHreport_date());
                            rowsBean.setId(response.getData().getRows().get(i).getId());
                            rowsBean.setMreport_date(response.getData().getRows().get(i).getMreport_date());
                            rowsBean.setIsherepor(true);
                            rowsBean.setStatus(response.getData().getRows().get(i).getStatus());
                            // Only rows whose hreport date parses to a positive integer are
                            // listed: a value of "5" is added, while "0" is skipped.
                            if (Integer.valueOf(response.getData().getRows().get(i).getHreport_date()) > 0) {
                                tijianlist.add(rowsBean);
                            }
                        }
                    }
                    // When no row qualified, data becomes true, matching the empty-list state that
                    // onCreate sets up when totalhsr is zero.
                    if (tijianlist.size() == 0) {
                        data=true;
                    }
                    // A new adapter is built over the same tijianlist each time an ok response
                    // arrives.
                    jihuashuAdapter = new JihuashuAdapter(JIhuashuActivity.this, tijianlist);
                    jihua.setAdapter(jihuashuAdapter);
                } else {
                    // A non-ok status leaves the list as it was, which is empty on the first load,
                    // and switches taps to the fixed plan page.
                    data=true;
                }
                customLoadingDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed request takes the same path as a non-ok status, and the dialog is still
                // dismissed.
                data=true;
                customLoadingDialog.dismiss();
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("md", "apisearch");
        params.put("object", "health_report");
        // Asks apisearch for health_report objects in pages of 50, for the consumer id stored
        // under user_id.
        params.put("pagesize", "50");
        params.put("consumerid", PreferencesUtils.getString(this, "user_id"));
        // As on the heart rate screen, 5000 * 100 sets a 500 second initial timeout with Volley's
        // default retries and backoff.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000 * 100, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        request.setPostParams(params);
        executeRequest(request);
    }

}
