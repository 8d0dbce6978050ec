/*
 * Fetches a report list with a POST request and shows it in a ListView. Tapping a row opens
 * ReportdetailActivity with healthId and that report's id. onCreate reads the token and intent
 * extras, sets the static TijianbaogaoAdapter.type from them and then calls loadData, which sends
 * token and reportId when they are present. A loading dialog is shown before the request and is
 * dismissed in the success, failure-status and error paths.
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
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.dialog.CustomLoadingDialog;
import com.ralratro.palmhospital.ui.erban.adapter.TijianbaogaoAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.TReport;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TijianbaogaoActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.baogao)
    ListView baogao;
    int healthId;
    String reportId;
    TijianbaogaoAdapter tijianbaogaoAdapter;
    List<TReport.ListBean> tijianlist;
    private String token;
    private CustomLoadingDialog customLoadingDialog;
    boolean data = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tijianbaogao);
        ButterKnife.bind(this);
        textView.setText("体检报告");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        customLoadingDialog = new CustomLoadingDialog(this, R.style.SDL_Dialog, false).createDialog(this);
        customLoadingDialog.show();
        token = PreferencesUtils.getString(this, "token");
        healthId = getIntent().getIntExtra("healthId", 0);
        reportId = getIntent().getStringExtra("reportId");
        if (token != null) {
            // type is static, so its value is shared by every TijianbaogaoAdapter and stays set
            // after this activity closes. It is 1 only when a token exists and reportId is
            // non-empty; for example, a present token with reportId "" gives 0.
            TijianbaogaoAdapter.type = 1;
            if (reportId == null || reportId.equals("")) {
                TijianbaogaoAdapter.type = 0;
            }
        } else {
            TijianbaogaoAdapter.type = 0;
        }
        // The list is created before loadData so that the success callback's clear() has a list to
        // act on.
        tijianlist = new ArrayList<>();
        loadData();
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void loadData() {
        // onCreate has already shown the dialog, so on the first load it is visible here already.
        customLoadingDialog.show();
        GsonRequest<TReport> request = new GsonRequest<TReport>(Apis.getreportlist, TReport.class,
                new Response.Listener<TReport>() {
                    @Override
                    public void onResponse(final TReport response) {
                        if (response.status == 200) {
                            // clear() empties the previous list object before the field is pointed
                            // at the new response list. The click listener reads the field at tap
                            // time, so it indexes the list now held by the adapter.
                            tijianlist.clear();
                            tijianlist = response.getList();
                            tijianbaogaoAdapter = new TijianbaogaoAdapter(TijianbaogaoActivity.this, tijianlist);
                            baogao.setAdapter(tijianbaogaoAdapter);
                            baogao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(TijianbaogaoActivity.this, ReportdetailActivity.class);
                                    intent.putExtra("healthId", healthId);
                                    // The tapped row's getId() is passed on as reportId, together
                                    // with the healthId this activity received (0 if it had none).
                                    intent.putExtra("reportId", tijianlist.get(i).getId());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                        // This runs in both the 200 and the non-200 branch, so the dialog closes
                        // either way.
                        customLoadingDialog.dismiss();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the dialog is closed, but no message is shown and the list stays as
                // it was.
                customLoadingDialog.dismiss();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        if (token != null) {
            params.put("token", token);
        }
        // reportId is sent only when it is non-null; an empty string is still sent as is.
        if (reportId != null) {
            params.put("reportId", reportId);
        }
        // This uses a 500000 ms timeout, one retry and a multiplier of 1.0. The retry's timeout
        // becomes 500000 + 500000 × 1.0 = 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
