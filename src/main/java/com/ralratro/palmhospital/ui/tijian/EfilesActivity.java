/*
 * Shows the user's checkup reports in a list. A POST search fills the list once a token is stored.
 * Tapping a row opens that report's web page in H5Activity, while the adapter callback sends the
 * chosen report back to the caller. The tJreport and jKreport lists are handed to the adapter at
 * creation and filled in place by the response handlers, so notifyDataSetChanged must follow each
 * fill. The id extra marks which loaded report starts checked.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.JKreport;
import com.ralratro.palmhospital.http.entity.TJreport;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.H5Activity;
import com.ralratro.palmhospital.ui.tijian.adapter.ReportListAdapter1;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EfilesActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.allreport)
    ListView allreport;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;
    ReportListAdapter1 adapter;
    /**
     * Rows kept from the health_report search; list positions and the adapter callback's pos both
     * index into this list.
     */
    List<TJreport.DataBean.RowsBean> tJreport = new ArrayList<>();
    List<JKreport.ObjectBean> jKreport = new ArrayList<>();
    /**
     * Report id passed in by the caller; a loaded row whose id equals it gets setCheck(true). If
     * the extra is absent this is null and no row matches.
     */
    String id;
    /**
     * Counts successful getdata responses; the list is redrawn only when it reaches 2, after which
     * it goes back to 0.
     */
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_efiles);
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        textView.setText("电子档案");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter keeps these same list objects, so rows added later appear once
        // notifyDataSetChanged is called.
        adapter = new ReportListAdapter1(this, tJreport, jKreport);
        allreport.setAdapter(adapter);

        // The callback passes a type and a row position; quit chooses its result by the row's
        // status, not by type.
        adapter.setinterface(new ReportListAdapter1.ReturnReport() {
            @Override
            public void fucation(int type, int pos) {
                quit(type, pos);
            }
        });
        // Reports are requested only when a token is stored; otherwise the list keeps its layout
        // state.
        String token = PreferencesUtils.getString(this, "token");
        if (token != null) {
            loadData();
        }
        allreport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose status is not "已完成" open the checkup report page with the current
                // token and report id, tagged "baogao". Rows with that status open the health
                // management page by id only, tagged "jihua".
                if (!tJreport.get(position).getStatus().equals("已完成")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "baogao");
                    bundle.putString("url",
                           "https://203.0.113.10/h5/html/checkupReport.html?token=" +
                                   Constant.gettoken(EfilesActivity.this) + "&reportId=" + tJreport.get(position).getId());
                    ActivityUtil.startActivity(EfilesActivity.this, H5Activity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "jihua");
                    bundle.putString("url"
                            , "https://203.0.113.10/h5/html/healthyManagementRepoat.html?id=" +
                                    tJreport.get(position).getId());
                    ActivityUtil.startActivity(EfilesActivity.this, H5Activity.class, bundle);
                }
            }
        });
    }
    /**
     * Sends the row at pos back to the caller with result code 101 and closes. reportType is "3"
     * when the status equals "已完成", else "2"; name and reportId come from the same row.
     */
    private void quit(int type, int pos) {
        if (!tJreport.get(pos).getStatus().equals("已完成")) {
            Intent intent = new Intent();
            intent.putExtra("name", tJreport.get(pos).getMedical_set_name());
            intent.putExtra("reportId", tJreport.get(pos).getId());
            intent.putExtra("reportType", "2");
            setResult(101, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", tJreport.get(pos).getMedical_set_name());
            intent.putExtra("reportId", tJreport.get(pos).getId());
            intent.putExtra("reportType", "3");
            setResult(101, intent);
            finish();
        }
    }
       public void loadData() {
        GsonRequest<TJreport> request = new GsonRequest<TJreport>(Api.docip, TJreport.class, new Response.Listener<TJreport>() {
            @Override
            public void onResponse(TJreport response) {
                // Only an "ok" status touches the list; any other status leaves the data and views
                // as they were.
                if (response.status.equals("ok")) {
                    //数据写入集合
                    for(int i=0;i<response.getData().getRows().size();i++){
                        // Rows with an empty report date are dropped, so positions count only
                        // dated rows. For example, rows A (dated), B (empty), C (dated) become
                        // positions 0=A and 1=C. Rows are appended without clearing, so each call
                        // adds to earlier results.
                        if(!response.getData().getRows().get(i).getMreport_date().equals("")){
                            tJreport.add(response.getData().getRows().get(i));
                        }
                    }
                    // Marking runs after filtering, so a matching row that was dropped for its
                    // empty date is never marked.
                    for (int i=0;i< tJreport.size();i++) {
                        if( tJreport.get(i).getId().equals(id)){
                            tJreport.get(i).setCheck(true);
                        }
                    }
                    // With zero rows only the list is hidden and imgEmpty keeps its layout
                    // visibility; once rows exist the placeholder is hidden.
                    if (  tJreport.size() == 0) {
                        allreport.setVisibility(View.GONE);
                    } else {
                        allreport.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("md", "apisearch");
        params.put("object", "health_report");
        // Asks for a single page of at most 50 rows for the stored user_id.
        params.put("pagesize", "50");
        params.put("consumerid", PreferencesUtils.getString(getApplicationContext(), "user_id"));
        // Each attempt may wait 500000 ms (500 s), with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }
    private void getdata() {
        GsonRequest<JKreport> request = new GsonRequest<JKreport>(Api.healthlist, JKreport.class, new Response.Listener<JKreport>() {
            @Override
            public void onResponse(JKreport response) {

                // Only code 1 counts toward the redraw; other codes add nothing and leave count
                // unchanged.
                if (response.code == 1) {
                    //数据写入集合
                    jKreport.addAll(response.getObject());
                    count++;
                    if(count==2){
                        // The placeholder logic matches loadData but hides the list only when both
                        // lists are empty.
                        if (tJreport.size() == 0&&jKreport.size()==0) {
                            allreport.setVisibility(View.GONE);

                        } else {
                            allreport.setVisibility(View.VISIBLE);
                            imgEmpty.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        count=0;
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token",  Constant.gettoken(EfilesActivity.this));

        // Timeout here is 300000 ms (300 s) per attempt, with the same default retries and
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }
}
