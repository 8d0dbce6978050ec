/*
 * Shows the user's reports in a list. onCreate binds the views, makes the return image finish the
 * screen, sets the title and calls getlist. getlist posts the stored token with type "0" to the
 * report query endpoint. On a status-200 reply the reports are appended to list, an adapter is
 * built over that same list, and tapping a row opens ReportdetailActivity with that row's ids. Any
 * other status shows the reply's message, and a transport failure shows a fixed toast.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.MyreportAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Myreportcenter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyreportActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.listView)
    ListView listView;
    /**
     * Backing data shared by the adapter and the row click handler, so row position i and list
     * index i always refer to the same report.
     */
    List<Myreportcenter.ListBean> list=new ArrayList();
    MyreportAdapter myreportAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myreport);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.finishActivity(MyreportActivity.this);
            }
        });
        textView.setText("我的报告");
        // Runs only once per activity creation, so the list is filled from a single response.
        getlist();
    }

    private void getlist() {
        GsonRequest<Myreportcenter> request = new GsonRequest<Myreportcenter>(Apis.queryMyReport,
                Myreportcenter.class,
                new Response.Listener<Myreportcenter>() {
                    @Override
                    public void onResponse(Myreportcenter reponse) {
                        // Only 200 counts as success; the list, adapter and click handler exist
                        // only after such a reply, so rows are never clickable before data
                        // arrives.
                        if (reponse.status==200) {

                            // Appends rather than replaces, so a second call would show each
                            // report twice; as written, getlist runs once per onCreate.
                            list.addAll(reponse.getList());
                            myreportAdapter=new MyreportAdapter(list,MyreportActivity.this);
                            listView.setAdapter(myreportAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent=new Intent(MyreportActivity.this,ReportdetailActivity.class);
                                    // The detail screen receives the phr id under the key
                                    // "healthId" and the report id under "reportId".
                                    intent.putExtra("healthId",list.get(i).getPhrId());
                                    intent.putExtra("reportId",list.get(i).getReportId());
                                    startActivity(intent);
                                }
                            });
                        } else
                            ToastUtils.showShort(reponse.message);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The token is read from preferences under the key "token" and sent as a post parameter
        // next to type "0".
        params.put("token", PreferencesUtils.getString(this, "token"));
        params.put("type", "0");

        // The timeout is 300000 ms with one retry and a backoff multiplier of 1.0. The retry's
        // timeout becomes 300000 + 300000 × 1.0 = 600000 ms, so a failing call can take up to
        // 900000 ms (15 minutes) before the error listener fires.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
}
