/*
 * Lists the hospitals the user follows, with a pull-to-refresh reload and a swipe-to-reveal
 * unfollow on each row. A refresh starts automatically 500 ms after the view is created, or when
 * the user pulls, and calls getfocus. getfocus replaces netListData from the server, installs a
 * new ListAdapter1 and stretches the ListView to its full content height inside the scroll view.
 * The shared set sets holds the open swipe rows, so opening a row or starting a touch scroll
 * closes the others. Unfollowing removes the row locally without waiting for the reply.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Myfocous;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.SwipeListLayout;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FocusHospitalFragment extends BaseFragment {
    private View view;
    private ListView mSwipelist;
    private LinearLayout tc;
    private ImageView img;
    private TextView tcaocan;
    /**
     * Backing list for ListAdapter1. It is cleared and refilled on each successful refresh and
     * shrunk locally when a row is unfollowed.
     */
    private List<Myfocous.HospitalBean> netListData = new ArrayList<Myfocous.HospitalBean>();
    private PullToRefreshScrollView swipeListView;
    protected int nextPage;
    protected boolean isFirstLoadData = true;
    protected int pageSize = 10;
    private LinearLayout nohos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_focuscombo, null);

        // initView must run before the delayed refresh and the scroll listener below, since both
        // use the views it looks up.
        initView();

        // 自动刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeListView.setRefreshing();
            }
        }, 500);

        mSwipelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // As soon as the user starts dragging the list, every open swipe row is closed and
                // removed from sets, so no row stays open while scrolling.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            for (SwipeListLayout s : sets) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        return view;
    }


    @Override
    public void initView() {
        swipeListView = (PullToRefreshScrollView) view.findViewById(R.id.swipe_listView);
        mSwipelist = (ListView) view.findViewById(R.id.sv_swipelistview);
        tc = (LinearLayout) view.findViewById(R.id.tc);
        img = (ImageView) view.findViewById(R.id.img);
        tcaocan = (TextView) view.findViewById(R.id.tcaocan);
        nohos = (LinearLayout) view.findViewById(R.id.nohos);
        // Only pulling from the top is enabled, so there is a refresh gesture but no load-more
        // gesture.
        swipeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getfocus();
            }
        });
    }

    /**
     * Posts the token, type "h" and the stored location's "lon" and "lat" to
     * Apis.queryUserSubscribe. The reply's hospital list replaces the current rows.
     */
    private void getfocus() {
        GsonRequest<Myfocous> request = new GsonRequest<Myfocous>(Apis.queryUserSubscribe, Myfocous.class, new Response.Listener<Myfocous>() {
            @Override
            public void onResponse(Myfocous response) {
                if (response.status == 200) {
                    netListData.clear();
                    netListData.addAll(response.getHospital());
                    // A fresh adapter is set for each response, then the ListView is sized to fit
                    // every row, because the surrounding pull-to-refresh scroll view does the
                    // scrolling.
                    mSwipelist.setAdapter(new ListAdapter1());
                    setListViewHeightBasedOnChildren(mSwipelist);
                    // An empty list shows the tc placeholder with its image and text; a non-empty
                    // one hides it.
                    if (netListData.size() == 0) {
                        tc.setVisibility(View.VISIBLE);
                        img.setImageResource(R.drawable.yiyuanguanzhumeiyou);
                        tcaocan.setText("没有关注的医院");
                    } else {
                        tc.setVisibility(View.GONE);
                    }
                    swipeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    ToastUtils.showShort(response.message);
                }
                // After a response, whether its status is 200 or not, the refresh spinner stops
                // one second later. After a network error it stops at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
                swipeListView.onRefreshComplete();
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(getActivity()));
        params.put("type", "h");
        params.put("longitude", PreferencesUtils.getUserLocation(getActivity().getApplicationContext()).get("lon"));
        params.put("latitude", PreferencesUtils.getUserLocation(getActivity().getApplicationContext()).get("lat"));
        // Timeout 300000 ms with one retry. A backoff of 1.0 doubles the wait to 600000 ms for the
        // retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                1,
                1.0f));
        request.setPostParams(params);
        // Lets Volley keep the response in its cache.
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Sends the unfollow for one hospital id with type "h" to Apis.deleteUserSubscribe. The caller
     * has already removed the row, so only a non-200 status or a network error is reported, as a
     * toast.
     */
    private void canclefocus(int id) {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.deleteUserSubscribe, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {

                if (response.status != 200) {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", Constant.gettoken(getActivity()));
        param.put("type", "h");
        param.put("subscribeId", String.valueOf(id));
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                1,
                1.0f));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);
    }

    class ListAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            return netListData.size();
        }

        @Override
        public Object getItem(int position) {
            return netListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is reused when offered, so the texts, image and listeners below are
            // reset for the current position on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_focushospital, null);
            }
            TextView tv_location = (TextView) convertView
                    .findViewById(R.id.tv_location);
            TextView tv_yiyuan = (TextView) convertView
                    .findViewById(R.id.tv_yiyuan);
            ImageView iv_logo = (ImageView) convertView
                    .findViewById(R.id.iv_logo);
            LinearLayout ll_content = (LinearLayout) convertView
                    .findViewById(R.id.ll_content);
            LinearLayout rlSwipeItem = (LinearLayout) convertView
                    .findViewById(R.id.rlSwipeItem);

            ImageLoader.getInstance().displayImage(netListData.get(position).getThumbnail(), iv_logo);
            // The location line is the address, a space, the distance and "km"; for example, a
            // distance of 3.2 ends the text with "3.2km".
            tv_location.setText(netListData.get(position).getAddress() + " " + netListData.get(position).getDistance() + "km");
            tv_yiyuan.setText(netListData.get(position).getName());

            final SwipeListLayout sll_main = (SwipeListLayout) convertView
                    .findViewById(R.id.sll_main);
            // Each row gets its own listener that holds its layout, so sets tracks layouts rather
            // than positions.
            sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(sll_main));

            // The revealed action closes the row, requests the unfollow for the hospital at this
            // position, then removes that entry from netListData and redraws the list.
            rlSwipeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    canclefocus(netListData.get(position).getHospitalId());
                    netListData.remove(position);
                    notifyDataSetChanged();
                }
            });
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MedicalActivity.class);
                    // Passes the hospital id as "tid" and the stored "tid" preference as
                    // "usertid", both as strings.
                    intent.putExtra("tid", String.valueOf(netListData.get(position).getHospitalId()));
                    intent.putExtra("usertid", PreferencesUtils.getString(getActivity(),"tid"));
                    startActivity(intent);
                }
            });
            return convertView;
        }

    }

    /* 用来标识哪些item是展开的 */
    private Set<SwipeListLayout> sets = new HashSet();

    /**
     * Sums each row's measured height plus the dividers between rows and fixes that sum as the
     * ListView height. For example, 3 rows of 120 px with 2 px dividers give 360 + 2×2 = 364. With
     * no adapter set, nothing changes.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs means UNSPECIFIED, so each row reports its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Keeps at most one row open. On Open it closes and forgets every other tracked row, then
     * records this one; on any other status it forgets this row.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {

            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        /**
         * The animation callbacks need no action here.
         */
        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }
}
