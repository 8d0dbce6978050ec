/*
 * Shows the user's questionnaire records in a pull-to-refresh list and opens the full
 * questionnaire page when a row is tapped. loadData posts a paged search to Api.docip and appends
 * each returned row that has a non-empty answer date to tJreport, which the adapter displays.
 * nextPage is the paging state for these requests: pulling down resets it to 0, which clears the
 * list, and pulling up increments it, which appends rows. Every response or error ends the refresh
 * gesture. getdata is a second fetch that posts the token and paging values to Api.qulist and
 * fills list with entries whose status is 2.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Questionsys;
import com.ralratro.palmhospital.http.entity.TJreport;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.QuestionnireAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的问卷
 */
public class QuestionnaireActivity extends BaseActivity {


    /**
     * Zero-based page index sent with each request; 0 makes a successful response replace the
     * rows, and higher values make it append them.
     */
    protected int nextPage;
    /**
     * Number of rows asked for per request, sent as pageSize.
     */
    protected int pageSize = 10;

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.sv_swipelistview)
    NoScrollListView svSwipelistview;
    @Bind(R.id.swipe_listView)
    PullToRefreshScrollView swipeListView;
    @Bind(R.id.wenquan_empty)
    ImageView wenquanEmpty;
    QuestionnireAdapter adapter;
    List<Questionsys.ObjectBean> list = new ArrayList<>();
    /**
     * Taken from the "type" intent extra and defaults to 0; a value of 1 changes what the back
     * button does.
     */
    int type = 0;
    List<Questionsys.ObjectBean> object = new ArrayList<>();
    /**
     * Backing list for the adapter; click positions index into it.
     */
    List<TJreport.DataBean.RowsBean> tJreport = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fanhui);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 1, back first starts MainActivity with a bundle whose "type" is "my",
                // then closes; any other value only closes.
                if (type == 1) {
                    Intent intent = new Intent(QuestionnaireActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "my");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    finish();
                }
                finish();


            }
        });
        textView.setText("我的问卷");
        type = getIntent().getIntExtra("type", 0);
        initView();
        loadData();
    }

    public void initView() {
        // The adapter must exist before loadData runs, because its callbacks call
        // notifyDataSetChanged on it.
        adapter = new QuestionnireAdapter(QuestionnaireActivity.this, tJreport);
        svSwipelistview.setAdapter(adapter);


        // OnRefreshListener2 gives separate callbacks, so pulling down and pulling up can move the
        // page index in different directions.
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                firstpage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextpage();
            }
        });

        svSwipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QuestionnaireActivity.this, H51Activity.class);
                // The URL is Api.ip plus the history page plus the tapped row's id, so a row with
                // id 42 loads questionnaireHistory1.html?qid=42.
                intent.putExtra("type", Api.ip + "/h5/html/questionnaireHistory1.html?qid=" + tJreport.get(position).getId());
                intent.putExtra("title", "完整问卷");
                startActivity(intent);
            }
        });
    }


    private void firstpage() {
        // Resetting to 0 makes the success callback clear tJreport before adding the new rows.
        nextPage = 0;
        loadData();
    }


    private void nextpage() {
        // Going from 0 to 1 requests the second page, and its rows are appended after the rows
        // already shown.
        nextPage++;
        loadData();
    }

    private void getdata() {
        GsonRequest<Questionsys> request = new GsonRequest<Questionsys>(Api.qulist, Questionsys.class,
                new Response.Listener<Questionsys>() {
                    @Override
                    public void onResponse(Questionsys response) {
                        // Only a code of 1 changes the data; the refresh gesture is ended either
                        // way.
                        if (response.code == 1) {
                            if (nextPage == 0) {
                                list.clear();
                            }
                            // Only entries with status 2 are copied into object, which is then
                            // appended to list.
                            for (int i = 0; i < response.getObject().size(); i++) {
                                if (response.getObject().get(i).getStatus() == 2) {
                                    object.add(response.getObject().get(i));
                                }
                            }
                            list.addAll(object);
                            adapter.notifyDataSetChanged();
                            if (list.size() == 0) {
                                wenquanEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        swipeListView.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeListView.onRefreshComplete();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(QuestionnaireActivity.this));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Each attempt may wait up to 300000 ms (300 s), with Volley's default retry count and
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    public void loadData() {
        GsonRequest<TJreport> request = new GsonRequest<TJreport>(Api.docip, TJreport.class,
                new Response.Listener<TJreport>() {
                    @Override
                    public void onResponse(TJreport response) {
                        // Rows are added only when status is "ok"; any other status still ends the
                        // refresh below.
                        if (response.status.equals("ok")) {
                            if (nextPage == 0) {
                                tJreport.clear();
                            }
                            for (int i = 0; i < response.getData().getRows().size(); i++) {
                                String content = response.getData().getRows().get(i).getSanswer_date();
                                // Rows with an empty answer date are skipped, so a page can add
                                // fewer than pageSize rows.
                                if (!content.equals("")) {
                                    tJreport.add(response.getData().getRows().get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                            // The empty-state image appears when no rows are left after filtering.
                            if (tJreport.size() == 0) {
                                wenquanEmpty.setVisibility(View.VISIBLE);
                            }

                        }

                        swipeListView.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error shows the empty-state image even if rows are already listed.
                wenquanEmpty.setVisibility(View.VISIBLE);
                // The refresh is ended in both callbacks so the pull indicator stops whether or
                // not the request succeeds.
                swipeListView.onRefreshComplete();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // Search parameters: md "apisearch", object "health_report", and a consumerid read from
        // the "tid" preference.
        params.put("md", "apisearch");
        params.put("object", "health_report");
        params.put("consumerid", PreferencesUtils.getString(getApplicationContext(), "tid"));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        // The per-attempt timeout is 500000 ms here, longer than the one in getdata.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }
}
