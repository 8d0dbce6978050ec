/*
 * Shows the signed-in user's followed hospitals in a list inside a pull-to-refresh scroll view,
 * where rows can be tapped to open a hospital or swiped to delete. onCreateView builds the views
 * and then starts a refresh half a second later. The refresh listener calls getfocus, which posts
 * the token, type "h" and the stored location. On status 200, getfocus replaces the contents of
 * netListData, the list the adapter reads from. Deleting a row sends an unsubscribe request and
 * removes the row locally without waiting for the reply. Because the ListView sits inside a scroll
 * view, its height is recomputed after each load.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Myfocous;
import com.ralratro.palmhospital.ui.my.adapter.YiYuanAdapter;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述: 关注的医院显示
 */

public class YiYuanFragment extends BaseFragment{

    private PullToRefreshScrollView swipeListView;

    /**
     * The same list instance is handed to YiYuanAdapter, so the fragment changes it in place
     * (clear, addAll, remove) and then calls notifyDataSetChanged rather than replacing it.
     */
    private  List<Myfocous.HospitalBean> netListData = new ArrayList<>();

    protected boolean isFirstLoadData = true;

    protected int nextPage;

    protected int pageSize = 8;

    private String collectType = "1";

    private ListView mSwipelist;

    private YiYuanAdapter mAdapter;

    private View view;

    /**
     * Empty-state placeholder, made visible with its image and text only when a load returns no
     * hospitals.
     */
    private LinearLayout tc;
    private ImageView img;
    private TextView tcaocan;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.swipelistview, null);
        // Must run before the click listener below is set, because it is what assigns mSwipelist.
        initView();

         /*item监听*/
        mSwipelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),MedicalActivity.class);
                // The row position indexes netListData directly, which holds because the adapter
                // renders that same list in order; the hospital id goes out as a string extra
                // along with the user id stored under "tid" in preferences.
                intent.putExtra("tid",String.valueOf(netListData.get(position).getHospitalId()));
                intent.putExtra("usertid",PreferencesUtils.getString(getActivity(),"tid"));
                startActivity(intent);


            }
        });
        // Waits 500 ms, then enters the refreshing state so the listener set in initView calls
        // getfocus; until that reply arrives the list stays empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeListView.setRefreshing();
            }
        },500);
        return view;
    }

    @Override
    public void initView() {
        tc = (LinearLayout) view.findViewById(R.id.tc);
        img = (ImageView) view.findViewById(R.id.img);
        tcaocan = (TextView) view.findViewById(R.id.tcaocan);


        swipeListView = (PullToRefreshScrollView)view. findViewById(R.id.swipe_listView);
        mSwipelist = (ListView) view.findViewById(R.id.sv_swipelistview);
        mAdapter=new YiYuanAdapter(getActivity(), netListData);
        mSwipelist.setAdapter(mAdapter);
        /*下拉判断*/
        swipeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        /*刷新监听*/
        swipeListView.setOnRefreshListener(new PullToRefreshBase. OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getfocus();
            }
        });
          /*条目删除监听*/
        mAdapter.setmOnSlideListener(new YiYuanAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The id is read before the row is removed, since remove shifts every later
                // position down by one.
                canclefocus(netListData.get(position).getHospitalId());
                netListData.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
     /*用户关注医院*/
    private void getfocus(){
        GsonRequest<Myfocous> request=new GsonRequest<Myfocous>(Apis.queryUserSubscribe, Myfocous.class,
                new Response.Listener<Myfocous>() {
                    @Override
                    public void onResponse(Myfocous response) {
                        // Status 200 marks success; any other status keeps the current rows and
                        // shows the server's message.
                        if (response.status==200){
                            // Pull-up is enabled only after the first successful load; before that
                            // the mode set in initView allows pull-down alone.
                            swipeListView.setMode(PullToRefreshBase.Mode.BOTH);
                            // Contents are replaced, not appended, so each refresh shows exactly
                            // the server's current set; an empty result shows the placeholder
                            // instead.
                            netListData.clear();
                            netListData.addAll(response.getHospital());
                            if (netListData.size()==0){
                                tc.setVisibility(View.VISIBLE);
                                img.setImageResource(R.drawable.yiyuanguanzhumeiyou);
                                tcaocan.setText("没有关注的医院");

                            } else {
                                tc.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Recomputed after every change of contents so the nested ListView is
                            // tall enough to show all its rows.
                            setListViewHeightBasedOnChildren(mSwipelist);
                        }else {
                            ToastUtils.showShort(response.message);
                        }
                        // Runs on both branches so the refresh indicator stops after any server
                        // reply.
                        swipeListView.onRefreshComplete();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络异常");
                        // On a network error the indicator is stopped after a one-second delay
                        // instead of at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeListView.onRefreshComplete();
                            }
                        }, 1000);
                    }
                });
        HashMap<String ,String> params=new HashMap<>();
        params.put("token", Constant.gettoken(getActivity()));
        params.put("type", "h");
        // Longitude and latitude come from the stored user location map, read once for "lon" and
        // once for "lat".
        params.put("longitude", PreferencesUtils.getUserLocation(getActivity().getApplicationContext()).get("lon"));
        params.put("latitude",PreferencesUtils.getUserLocation(getActivity().getApplicationContext()).get("lat"));
        // 300000 ms timeout with one retry; Volley's backoff multiplier of 1.0 doubles the timeout
        // to 600000 ms for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);

    }

    /*删除收藏*/
    private void canclefocus(int id){
        GsonRequest<BaseResponse>request=new GsonRequest<BaseResponse>(Apis.deleteUserSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status!=200){
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
       HashMap<String,String> param=new HashMap<>();
        param.put("token",Constant.gettoken(getActivity()));
        param.put("type", "h");
        // The hospital id is sent as subscribeId, with the same token and type "h" as the listing
        // request.
        param.put("subscribeId",String.valueOf(id));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);
    }
    /*listview中scollview冲突 解决办法 */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there are no rows to measure, so the height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        // Each row view is built by the adapter and measured with unspecified width and height (0,
        // 0), and the heights are summed; e.g. three rows of 120 px give 360.
        int totalHeight = 0;
        final int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {// listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit between rows, so there is one fewer than the row count: with the three rows
        // above and a 2 px divider, 360 + 2 × 2 = 364 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
