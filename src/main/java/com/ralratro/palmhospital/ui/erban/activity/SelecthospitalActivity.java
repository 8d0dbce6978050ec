/*
 * Shows a paged list of examination facilities for the package id passed in the intent, lets the
 * user mark one, and hands it back to the caller. onCreate binds the views, builds the adapter
 * over the shared listBeen list and starts the first getdata call. Pulling down resets start to
 * zero and reloads, while pulling up advances start and appends the next page. A row click reaches
 * click(), which marks that row and arms the header "选择" text to return the chosen bean with
 * result code 1001.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.SelecthospitalAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Selecthospital;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelecthospitalActivity extends BaseActivity implements SelecthospitalAdapter.Callback {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.listView)
    NoScrollListView listView;
    @Bind(R.id.swipe_listView1)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * Backing list shared with the adapter; it is changed in place, so notifyDataSetChanged is
     * enough to show new rows.
     */
    List<Selecthospital.ListBean> listBeen = new ArrayList<>();
    /**
     * Page index sent as "start": 0 is the first page and each load-more adds 1, not the number of
     * rows already loaded.
     */
    int start = 0;
    String taocanid;
    SelecthospitalAdapter selecthospitalAdapter;
    /**
     * Index of the most recently clicked row, read later when the header text is tapped.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecthospital);
        ButterKnife.bind(this);
        taocanid = getIntent().getStringExtra("taocanid");
        // The activity is passed as the Callback, which routes row clicks to click().
        selecthospitalAdapter = new SelecthospitalAdapter(listBeen, this, this);
        listView.setAdapter(selecthospitalAdapter);
        getdata();
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("选择体检机构");
        edit.setVisibility(View.VISIBLE);
        edit.setText("选择");
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                firstpage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextpage();
            }
        });

    }

    private void getdata() {
        showDialog();
        GsonRequest<Selecthospital> gsonRequest = new GsonRequest<Selecthospital>(Apis.selecthospital, Selecthospital.class, new Response.Listener<Selecthospital>() {
            @Override
            public void onResponse(Selecthospital response) {

                // Only a 200 status changes the list, but the dialog and refresh indicator are
                // closed on every response so the pull header never stays open.
                if (response.status == 200) {
                    // A zero start means a fresh load, so old rows are dropped; otherwise the page
                    // is appended, e.g. after two pull-ups start is 2 and those rows go after the
                    // earlier ones.
                    if (start==0){
                        listBeen.clear();
                    }
                    listBeen.addAll(response.getList());
                    selecthospitalAdapter.notifyDataSetChanged();
                }
                dismissDialog();
                pullToRefreshScrollView.onRefreshComplete();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络错误");
                dismissDialog();
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
        HashMap<String, String> pustParams = new HashMap<>();
        pustParams.put("product", taocanid);
        pustParams.put("start", start + "");
        // Longitude and latitude come from the stored user location map under the keys "lon" and
        // "lat".
        pustParams.put("longitude", PreferencesUtils.getUserLocation(SelecthospitalActivity.this).get("lon"));
        pustParams.put("latitude", PreferencesUtils.getUserLocation(SelecthospitalActivity.this).get("lat"));
        // 500000 ms timeout, one retry, backoff multiplier 1.0.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        gsonRequest.setPostParams(pustParams);
        executeRequest(gsonRequest);
    }
    //刷新
    private void firstpage() {
        start=0;
        getdata();

    }
    //加载更多
    private void nextpage() {
        // Load-more is skipped on an empty list, leaving start unchanged.
        if (listBeen != null&&listBeen.size()>0) {
            //发送请求
            start=start+1;
            getdata();
        }
    }
    @OnClick(R.id.reuturnimg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
        }
    }

    @Override
    public void click(View v) {
        // The tag must be an Integer index into listBeen.
        position = (Integer) v.getTag();
        // Every row is cleared first so that only one row ends up selected.
        for (int i = 0; i < listBeen.size(); i++) {
            listBeen.get(i).setSelect(false);
            edit.setTextColor(0xFF323232);
        }
        listBeen.get(position).setSelect(true);
        edit.setTextColor(0xFF0398FF);
        selecthospitalAdapter.notifyDataSetChanged();
        // The header text gets its listener only here, so a row must be clicked before anything
        // can be returned.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Uses position at tap time, so the last clicked row is the one returned.
                bundle.putSerializable("info", listBeen.get(position));
                intent.putExtras(bundle);
                setResult(1001,intent);
                finish();
            }
        });
    }
}
