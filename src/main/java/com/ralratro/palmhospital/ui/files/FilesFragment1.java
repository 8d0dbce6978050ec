/*
 * Lists health and checkup reports in a ListView and opens a chosen report's web page in
 * H5Activity. When the view is created and a token is stored, the report value on MainActivity
 * chooses between loadData and getdata. loadData searches health_report rows and keeps those
 * chosen by loadtijian in tJreport; getdata appends the health list to jKreport. Both lists are
 * shared with ReportListAdapter, so they are changed in place and then notifyDataSetChanged is
 * called. The data flag, set on empty results or failed requests, makes item clicks open fixed
 * pages instead of row-specific ones.
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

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
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.H5Activity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilesFragment1 extends BaseFragment {

    public static final String TAG = "FilesFragment";
    protected Activity mActivity;
    protected Resources mRes;
    /**
     * Views are bound by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    @Bind(R.id.allreport)
    ListView allreport;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;
    ReportListAdapter adapter;
    int count = 0;
    List<TJreport.DataBean.RowsBean> tJreport = new ArrayList<>();
    List<JKreport.ObjectBean> jKreport = new ArrayList<>();
    int tijianyangli = 0;
    int jiankyangli = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        this.mRes = getResources();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_file1, null);
        ButterKnife.bind(this, view);
        // The adapter holds these same list objects, so they must be changed in place and never
        // replaced.
        adapter = new ReportListAdapter(getActivity(), tJreport, jKreport);
        allreport.setAdapter(adapter);


        // Only a null token skips loading; an empty token still goes on to a request.
        String tt = PreferencesUtils.getString(getActivity(), "token");
        if (tt != null) {

            if (getActivity() instanceof MainActivity) {
                MainActivity ma = (MainActivity) getActivity();
                // The report value is consumed before loading: "tijian" gives loadtijian 1,
                // "jiankang" gives 2, and any other value falls through to getdata.
                if (ma.getReport() != null && ma.getReport().equals("tijian")) {
                    ma.setReport(null);
                    loadtijian = 1;
                    loadData();
                } else if (ma.getReport() != null && ma.getReport().equals("jiankang")) {
                    ma.setReport(null);
                    loadtijian = 2;
                    loadData();
                } else {
                    getdata();
                }
            }

        } else {
            data = true;
        }

        allreport.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // While data is set or tJreport is empty, position 0 opens the blank checkReport
                // page and any other position opens the static report page.
                if (data || tJreport.size() == 0) {
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "baogao");
                        bundle.putString("url", Api.ip + "/h5/html/checkReport.html");
                        ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "jihua");
                        bundle.putString("url", Api.ip + "/h5/report_static.html");
                        ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
                    }
                } else {
                    // position indexes tJreport directly; rows not marked 已完成 open checkReport
                    // with reportId, and completed rows open report_real with id.
                    if (!tJreport.get(position).getStatus().equals("已完成")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "baogao");
                        bundle.putString("url", Api.ip + "/h5/html/checkReport.html?reportId=" + tJreport.get(position).getId());
                        ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "jihua");
                        bundle.putString("url", Api.ip + "/h5/report_real.html?id=" + tJreport.get(position).getId());
                        ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
                    }
                }
            }
        });


        return view;

    }

    boolean data = false;

    @Override
    public void loadData() {


        String token = PreferencesUtils.getString(getActivity(), "token");
        // A missing or empty token only shows a toast; the request below is still sent.
        if (token == null || token.equals("")) {
            ToastUtils.showShort("请先登录");
        }
        GsonRequest<TJreport> request = new GsonRequest<TJreport>(Api.docip, TJreport.class, new Response.Listener<TJreport>() {

            @Override
            public void onResponse(TJreport tjreports) {
                // The list is cleared before refilling so repeated loads do not duplicate rows;
                // with loadtijian 2 only completed rows are kept, e.g. statuses [已完成, other, 已完成]
                // keep two, and the other branches leave tJreport empty.
                if (tjreports.status.equals("ok")) {
                    tJreport.clear();
                    if (loadtijian == 1) {
                        for (int i = 0; i < tjreports.getData().getRows().size(); i++) {
                        }
                    } else if (loadtijian == 2) {
                        for (int i = 0; i < tjreports.getData().getRows().size(); i++) {
                            if (tjreports.getData().getRows().get(i).getStatus().equals("已完成")) {
                                tJreport.add(tjreports.getData().getRows().get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < tjreports.getData().getRows().size(); i++) {
                        }
                    }

                    if (tJreport.size() == 0) {
                        data = true;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    data = true;
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                data = true;
            }

        });

        // Searches health_report for the stored user_id with a page size of 50.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("md", "apisearch");
        params.put("object", "health_report");
        params.put("pagesize", "50");
        params.put("consumerid", PreferencesUtils.getString(getActivity(), "user_id"));

        // 500-second timeout with one retry; Volley adds timeout × multiplier before retrying, so
        // the retry waits 1000 seconds.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        request.setRetryPolicy(retryPolicy);
        request.setPostParams(params);
        executeRequest(request);

    }

    /**
     * 0 by default; onCreateView sets it to 1 or 2 from the MainActivity report value before
     * calling loadData.
     */
    int loadtijian = 0;

    private void getdata() {
        GsonRequest<JKreport> srequest = new GsonRequest<JKreport>(Api.healthlist, JKreport.class, new Response.Listener<JKreport>() {

            @Override
            public void onResponse(JKreport jKreports) {

                if (jKreports.code == 1) {
                    // Only code 1 responses are used, and they are appended rather than replacing
                    // the list, so each successful call adds its rows again.
                    jKreport.addAll(jKreports.getObject());
                    count++;
                    if (loadtijian == 2) {
                        adapter.notifyDataSetChanged();
                    }

                    // The list is refreshed on every response when loadtijian is 2, and otherwise
                    // once two successful responses have arrived, after which count restarts at 0.
                    if (count == 2) {
                        adapter.notifyDataSetChanged();
                        count = 0;
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


            }

        });

        HashMap<String, String> sparams = new HashMap<String, String>();
        // The token comes from Constant.gettoken rather than the preference read in onCreateView.
        sparams.put("token", Constant.gettoken(getActivity()));
        // 300-second timeout with one retry, which Volley stretches to 600 seconds.
        DefaultRetryPolicy retryPolicy1 = new DefaultRetryPolicy(300000, 1, 1.0f);
        srequest.setRetryPolicy(retryPolicy1);
        srequest.setPostParams(sparams);
        executeRequest(srequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView so the views are not held after
        // the view is destroyed.
        ButterKnife.unbind(this);
    }


}
