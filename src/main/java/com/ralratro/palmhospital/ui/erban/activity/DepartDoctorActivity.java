/*
 * Lists doctors in pages, with keyword search and pull to refresh. getdata posts labelId,
 * departname, searchstr and page to Apis.getDoctorList; on page 0 it clears the list before
 * appending the results, and later pages only append. firstpage and nextpage set page before
 * calling getdata. A search resets page to 0 and drops departname, so later pages keep using the
 * search term. Tapping a row opens ExpertdetailActivity with that doctor's id.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.DepartdocAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Departdoc;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 科室（分院）全部专家
 */

public class DepartDoctorActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.listView)
    NoScrollListView listView;

    /**
     * The list is cleared and appended in place, and the adapter is notified after each change;
     * the item listener indexes this same list by position.
     */
    List<Departdoc.ListBean> list = new ArrayList<>();
    DepartdocAdapter departdocAdapter;

    private String departname;
    private int labelId;
    private String searchstr = null;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_doctor);
        ButterKnife.bind(this);
        departname = getIntent().getStringExtra("departname");
        // labelId falls back to 0 when the extra is absent. It is only sent while both departname
        // and searchstr are null.
        labelId = getIntent().getIntExtra("labelId",0);
        departdocAdapter = new DepartdocAdapter(list, this);
        listView.setAdapter(departdocAdapter);
        getdata();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DepartDoctorActivity.this, ExpertdetailActivity.class);
                intent.putExtra("doctorid", list.get(position).getDoctorId());
                startActivity(intent);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) search.getContext()
                            .getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input shows a toast and returns true, which consumes the action
                    // without changing the current search or page.
                    if (v.getText().toString().equals("")){
                        ToastUtils.showShort("搜索不能为空！");
                        return true;
                    }
                    searchstr = v.getText().toString();
                    // Clearing departname switches the request from the department filter to the
                    // keyword. searchstr is never cleared afterwards, so refreshes and further
                    // pages keep the search.
                    departname = null;
                    page = 0;
                    getdata();
                    return true;
                }
                return false;
            }
        });


        // Pulling down reloads from page 0 and pulling up requests the next page.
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

    @OnClick(R.id.reuturnimg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
        }
    }

    /**
     * 获取医院专家列表
     */
    private void getdata() {
        GsonRequest<Departdoc> request = new GsonRequest<>(Apis.getDoctorList,
                Departdoc.class, new Response.Listener<Departdoc>() {
            @Override
            public void onResponse(Departdoc response) {
                if (response.status == 200) {
                    // On page 0 the old rows are removed first, so a refresh or a new search
                    // replaces the list, while later pages append to it.
                    if(page == 0){
                        list.clear();
                        departdocAdapter.notifyDataSetChanged();
                    }
                    // A null or empty result only shows the no-more-doctors toast and leaves the
                    // list unchanged; on page 0 that means the list stays empty after the clear.
                    if (response.getList() != null && response.getList().size() != 0){
                        list.addAll(response.getList());
                        departdocAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showShort("没有更多医生了！");
                    }
                } else {
                    ToastUtils.showShort(response.message);
                }
                // onRefreshComplete is called in both the success and the error listener, so the
                // pull indicator is released after every response.
                pullToRefreshScrollView.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常!");
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // Worked example: with departname null and no search, labelId, conditions (null) and start
        // are sent. With departname "X", conditions (null), parentName X and start are sent. After
        // searching "abc", only conditions abc and start are sent.
        if (departname == null && searchstr == null)
        params.put("labelId", String.valueOf(labelId));
        params.put("conditions", searchstr);
        if (searchstr == null)
        params.put("parentName",departname);
        params.put("start", String.valueOf(page));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request, this);
    }

    /**
     * 第一页
     */
    private void firstpage() {
        // page is set before getdata because the response handler reads page to choose between
        // clearing and appending.
        page = 0;
        getdata();
    }

    /**
     * 下一页
     */
    private void nextpage() {
        // Worked example: after the first load page is 0, and two pull-ups then send start 1 and
        // start 2.
        page++;
        getdata();
    }
}
