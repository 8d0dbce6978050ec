/*
 * Shows the user's reports in a list loaded by one POST request. onCreateView inflates the layout,
 * binds the views and starts the request in getlist. When the response succeeds, the listener
 * refills the shared list field, hands it to a new MyreportAdapter and installs an item click
 * handler that opens ReportdetailActivity for the tapped row. A non-200 status shows the server's
 * message, and a transport error shows a fixed message. onDestroyView unbinds the views.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.ReportdetailActivity;
import com.ralratro.palmhospital.ui.erban.adapter.MyreportAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Myreportcenter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyreportFragment extends BaseFragment {
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Holds the rows on screen; the click handler reads from this same instance the adapter was
     * built with, so a tapped position picks the entry at that index.
     */
    List<Myreportcenter.ListBean> list = new ArrayList<>();
    MyreportAdapter myreportAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myreport, container,
                false);
        // Binding has to come before getlist, because the response callback writes to listView.
        ButterKnife.bind(this, view);
        getlist();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void getlist() {
        GsonRequest<Myreportcenter> request = new GsonRequest<Myreportcenter>(Apis.queryMyReport, Myreportcenter.class, new Response.Listener<Myreportcenter>() {
            @Override
            public void onResponse(Myreportcenter reponse) {
                // Only status 200 replaces the rows; any other status leaves the previous list in
                // place and shows reponse.message instead.
                if (reponse.status == 200) {
                    // The list is cleared before adding, so a second load into the same fragment
                    // instance does not append the old rows again.
                    list.clear();
                    list.addAll(reponse.getList());
                    myreportAdapter = new MyreportAdapter(list, getContext());
                    listView.setAdapter(myreportAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getActivity(), ReportdetailActivity.class);
                            // Passes the row's phrId as "healthId" and its reportId as "reportId"
                            // to the detail screen.
                            intent.putExtra("healthId", list.get(i).getPhrId());
                            intent.putExtra("reportId", list.get(i).getReportId());
                            startActivity(intent);
                        }
                    });

                } else {
                    ToastUtils.showShort(reponse.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        // The stored token and a type of "0" are sent as POST parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferencesUtils.getString(getActivity(), "token"));
        params.put("type", "0");
        // The policy sets a 300000 ms timeout, one retry and a multiplier of 1.0. Volley's
        // DefaultRetryPolicy adds timeout times multiplier to the timeout on each retry, so the
        // single retry waits 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
}
