/*
 * Lists the user's subscribed packages (type "p") in a swipe list with slide-to-delete, and opens
 * PackagedetailsActivity for a tapped row. Loading starts 500 ms after the view is created by
 * putting the pull-to-refresh view into its refreshing state. The library reports this to
 * OnRefreshListener2 as a pull-down, which runs firstpage and getfocus. getfocus sends token, type
 * and the stored location but no page number, so every successful response replaces netListData
 * with the server's full list. A delete removes the row locally first and then tells the server
 * through canclefocus.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.activity.PackagedetailsActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Myfocous;
import com.ralratro.palmhospital.ui.my.adapter.TaoCanAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaoCanFragment extends BaseFragment {
    private View view;
    private SwipeListView mSwipelist;
    private PullToRefreshScrollView swipeListView;
    private LinearLayout tc, nohos;
    private ImageView img;
    private TextView tcaocan;
    private TaoCanAdapter mAdapter;
    /**
     * Passed to the adapter in onCreateView and afterwards only changed in place (clear, addAll,
     * remove), never reassigned.
     */
    private List<Myfocous.ProductsBean> netListData = new ArrayList<>();
    /**
     * Changed by firstpage and nextpage, but it is not part of the request sent by getfocus.
     */
    protected int nextPage;
    protected boolean isFirstLoadData = true;
    protected int pageSize=10;
    private List<Myfocous.ProductsBean> mList = new ArrayList<>();
    private String collectType="2";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept in a field because initView looks up its
        // children through it.
        view = inflater.inflate(R.layout.swipelistview, null);
        // Must run before the adapter setup below, because it assigns mSwipelist and the refresh
        // view.
        initView();
        mAdapter = new TaoCanAdapter(getActivity(), netListData);
        mSwipelist.setAdapter(mAdapter);
        mAdapter.setmOnSlideListener(new TaoCanAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The comboId is read before the row is removed, because removal shifts later
                // positions down by one.
                canclefocus(netListData.get(position).getComboId());
                netListData.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Triggers the first load through the refresh listener instead of calling getfocus
                // directly, so the refresh indicator is shown while loading.
                swipeListView.setRefreshing();

            }
        }, 500);
        return view;
    }

    @Override
    public void initView() {
        swipeListView = (PullToRefreshScrollView) view.findViewById(R.id.swipe_listView);

        mSwipelist = (SwipeListView) view.findViewById(R.id.sv_swipelistview);
        tc = (LinearLayout) view.findViewById(R.id.tc);
        img = (ImageView) view.findViewById(R.id.img);
        tcaocan = (TextView) view.findViewById(R.id.tcaocan);
        nohos = (LinearLayout) view.findViewById(R.id.nohos);
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                firstpage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                nextpage();
            }


        });

        mSwipelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PackagedetailsActivity.class);
                // The details screen receives the package's comboId as a string under the key
                // "taocanid".
                intent.putExtra("taocanid", String.valueOf(netListData.get(position).getComboId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Resets the counter, then reloads the whole list.
     */
    private void firstpage() {
        nextPage = 0;
        getfocus();
    }

    /**
     * Increments the counter, but getfocus sends no page value, so a pull-up reloads the same full
     * list.
     */
    private void nextpage() {
        nextPage++;
        getfocus();
    }

    private void getfocus() {
        GsonRequest<Myfocous> request = new GsonRequest<Myfocous>(Apis.queryUserSubscribe, Myfocous.class,
                new Response.Listener<Myfocous>() {
                    @Override
                    public void onResponse(Myfocous response) {
                        // Status 200 means success; any other status only shows the server's
                        // message and keeps the current rows.
                        if (response.status == 200) {
                            swipeListView.setMode(PullToRefreshBase.Mode.BOTH);
                            // Clear then addAll replaces the contents instead of appending,
                            // matching a request that always returns the full list.
                            netListData.clear();
                            netListData.addAll(response.getProducts());
                            // With no subscriptions the tc block shows an empty-state image and
                            // text; otherwise it is hidden.
                            if (netListData.size() == 0) {
                                tc.setVisibility(View.VISIBLE);
                                img.setImageResource(R.drawable.meiyouguanzhutaocan);
                                tcaocan.setText("没有关注的套餐");
                            } else {
                                tc.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The mode ends as PULL_FROM_START, so after a successful load only
                            // pull-down stays enabled.
                            swipeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            // nohos is shown only above five items: 6 rows show it, 5 rows hide
                            // it.
                            if (netListData.size() > 5) {
                                nohos.setVisibility(View.VISIBLE);
                            } else {
                                nohos.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                        // On both success and non-200 the spinner stops 1000 ms later; the error
                        // path below stops it immediately.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeListView.onRefreshComplete();
                            }
                        }, 1000);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showShort("网络异常");
                        swipeListView.onRefreshComplete();
                    }
                });
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("token",Constant.gettoken(getActivity()));
        params.put("type", "p");
        // Longitude and latitude come from the stored user location map under the keys "lon" and
        // "lat", and that map is read once for each key.
        params.put("longitude", PreferencesUtils.getUserLocation(getActivity().getApplicationContext()).get("lon"));
        params.put("latitude", PreferencesUtils.getUserLocation(getActivity().getApplicationContext()).get("lat"));
        // Initial timeout is 5000*60 = 300000 ms, with Volley's default retries and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(5000*60,  DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }


    /**
     * Asks the server to drop one package subscription by id. The row has already been removed
     * locally, so a failure only shows a toast and the row does not come back.
     */
    private void canclefocus(int id) {

        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.deleteUserSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status != 200) {
                            ToastUtils.showShort(response.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showShort("网络异常");
                    }
                });
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", Constant.gettoken(getActivity()));
        param.put("type", "p");
        // The id passed in is the package's comboId, sent as subscribeId.
        param.put("subscribeId", String.valueOf(id));
        request.setRetryPolicy(new DefaultRetryPolicy(5000*60,  DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);
    }

}
