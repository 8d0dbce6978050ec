/*
 * Shows the user's orders as a paged list that the server filters by a status tab and an order
 * type. A status request fills the horizontal tab strip. gethosorderlist loads one page using the
 * shared fields typeid, ordertype and page, and merges the reply into listBeen, which backs the
 * list adapter. Tab taps, grid choices in the filter popup and pull gestures each set those fields
 * first and then reload. Pull-down reloads from page 0, pull-up asks for the next page, and
 * onResume starts a refresh each time the screen is shown again.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.ListorderAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.ServertypeAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.ServiceorderAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Orderlist;
import com.ralratro.palmhospital.ui.erban.model.Queryorderstatue;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.shaixuan)
    LinearLayout shaixuan;
    @Bind(R.id.none)
    LinearLayout none;
    @Bind(R.id.listView)
    NoScrollListView listView;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.activity_service_order)
    LinearLayout serviceorder;
    @Bind(R.id.hortablist)
    HorizontalListView horizontalListView;
    @Bind(R.id.nohos)
    LinearLayout nohos;
    /**
     * Created only after the status request succeeds; until then the tab strip has no adapter.
     */
    ServertypeAdapter servertypeAdapter;
    /**
     * Labels for the type grid in the popup; the tapped index itself is sent as the order type, so
     * the first entry sends 0.
     */
    String[] strings = { "全部", "体检预约", "快速解读"};
    private List<String> list = new ArrayList<>();
    /**
     * Orders shown in listView; a tapped row's position indexes straight into this list to find
     * its order.
     */
    List<Orderlist.ListBean> listBeen = new ArrayList<>();
    ListorderAdapter listorderAdapter;
    /**
     * Zero-based page counter sent as "start". It is reset to 0 for a full reload and raised by
     * one on each pull-up.
     */
    private int page = 0;
    /**
     * Grid index chosen in the popup, kept so that a newly built popup highlights the previous
     * choice.
     */
    private int pos = 0;
    /**
     * Status id sent with each order request. It stays 1 until a tab is tapped, then takes that
     * tab's id.
     */
    private int typeid = 1;
    private String tabname;
    /**
     * Index of the selected tab, applied again when the tab adapter is created.
     */
    private int typepos;
    /**
     * Order type sent with each request; 0 by default, and equal to pos after a grid choice.
     */
    private int ordertype = 0;
    List<Queryorderstatue.ListBean> tablist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order);
        ButterKnife.bind(this);
        // Only starts the status request; the reply arrives later and fills the tab strip then.
        queryorderstatue();
        listorderAdapter = new ListorderAdapter(listBeen, this);
        listView.setAdapter(listorderAdapter);
        // Registers the pull listeners only; the first load of orders comes from the refresh
        // started in onResume.
        refresh();
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typepos = position;
                servertypeAdapter.setSelectedItem(typepos);
                servertypeAdapter.notifyDataSetChanged();
                // Clears the previous tab's orders at once so they do not stay on screen while the
                // new tab loads; page is reset so the reload starts from the first page.
                listBeen.clear();
                listorderAdapter.notifyDataSetChanged();
                page = 0;
                // tablist holds the entries given to the tab adapter, so the clicked position
                // gives that tab's status id.
                typeid = tablist.get(position).getId();
                // Shows the refreshing state; the fetch itself goes through the pull-down listener
                // registered in refresh().
                pullToRefreshScrollView.setRefreshing();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ServiceOrderActivity.this, OrderDetailActivity.class);
                // Both the order id and its type go to the detail screen as extras.
                intent.putExtra("orderid", listBeen.get(position).getOId());
                intent.putExtra("ordertype", listBeen.get(position).getOrderType());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.reuturnimg, R.id.shaixuan})
    public void onClick(View view) {
        // reuturnimg closes the screen through ActivityUtil; shaixuan opens the filter popup.
        switch (view.getId()) {
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.shaixuan:
                showpop();
                break;
        }
    }

    /**
     * Builds a new full-screen popup on every call, with a grid of the strings labels and the
     * entry at pos highlighted. Choosing an entry stores it in pos and ordertype, resets page,
     * reloads, and then closes the popup. The popup's close image, its own shaixuan row and the
     * back key only close it.
     */
    private void showpop() {
        View view = getLayoutInflater().inflate(
                R.layout.popushaixuan, null);
        GridView gv = (GridView) view.findViewById(R.id.gv);
        ImageView img = (ImageView) view.findViewById(R.id.reuturnimg);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.shaixuan);
        ServiceorderAdapter Adapter = new ServiceorderAdapter(ServiceOrderActivity.this,
                strings);
        final PopupWindow popuwindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popuwindow.setAnimationStyle(R.style.pop);
        popuwindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored at the top of the activity's root layout; width and height were already set to
        // match_parent.
        popuwindow.showAtLocation(serviceorder, Gravity.TOP, 0, 0);
        Adapter.setSelectedItem(pos);
        gv.setAdapter(Adapter);
        popuwindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popuwindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuwindow.dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuwindow.dismiss();
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                pos = position;
                Adapter.setSelectedItem(position);
                Adapter.notifyDataSetChanged();
                ordertype = position;
                page = 0;
                // Loads page 0 directly rather than through the refresh indicator; because page is
                // 0, the reply replaces the list instead of appending to it.
                gethosorderlist();
                // The 150 ms delay lets the new highlight show before the popup closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popuwindow.dismiss();
                    }
                }, 150);
            }
        });

        // The content view must be focusable in touch mode for its key listener to get the back
        // key. Returning true consumes the key, so only the popup closes.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popuwindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popuwindow.setContentView(view);
        popuwindow.update();
    }


    private void queryorderstatue() {
        // Fetches the status tabs with an empty parameter map. On status 200 the entries are
        // appended to tablist, and the adapter is built with typepos selected. Any other status
        // shows the server's message, and a network failure shows a fixed toast.
        GsonRequest<Queryorderstatue> request = new GsonRequest<Queryorderstatue>(Apis.queryOrdersStatus,
                Queryorderstatue.class,
                new Response.Listener<Queryorderstatue>() {
                    @Override
                    public void onResponse(Queryorderstatue response) {
                        if (response.status == 200) {
                            tablist.addAll(response.getList());
                            servertypeAdapter = new ServertypeAdapter(tablist, ServiceOrderActivity.this);
                            servertypeAdapter.setSelectedItem(typepos);
                            horizontalListView.setAdapter(servertypeAdapter);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络错误!");
            }
        });
        Map<String, String> map = new HashMap<>();
        // 500000 ms initial timeout with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        request.setPostParams(map);
        RequestManager.addRequest(request, this);
    }

    private void gethosorderlist() {
        // Requests one page of orders for typeid, page, the stored token and ordertype, and merges
        // the reply into listBeen.
        GsonRequest<Orderlist> request = new GsonRequest<Orderlist>(Apis.getOrders,
                Orderlist.class,
                new Response.Listener<Orderlist>() {
                    @Override
                    public void onResponse(Orderlist response) {
                        if (response.status == 200) {
                            // Page 0 replaces the list; later pages are appended to it.
                            if (page == 0) {
                                listBeen.clear();
                            }
                            // Each successful reply first allows pulling both ways again and hides
                            // nohos; an empty later page narrows the mode again below.
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                            nohos.setVisibility(View.GONE);
                            if (response.getList() != null && response.getList().size() > 0) {
                                listBeen.addAll(response.getList());
                                none.setVisibility(View.GONE);
                            } else {
                                // An empty first page shows the none view.
                                if (page == 0) {
                                    none.setVisibility(View.VISIBLE);
                                }
                                // An empty later page means there is no more data, so pull-up is
                                // switched off. If page 1 is empty while the list is still empty,
                                // nohos stays hidden. Otherwise nohos is shown; for example, with
                                // pages 0 and 1 loaded, an empty page 2 shows nohos and leaves
                                // only pull-down.
                                if (page > 0) {
                                    if (page==1&&listBeen.size()==0){
                                        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        nohos.setVisibility(View.GONE);
                                    }else {
                                        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        nohos.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            listorderAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                        // On any reply the indicator stops 1000 ms later, even for a non-200
                        // status; on a network error it stops at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshScrollView.onRefreshComplete();
                            }
                        }, 1000);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络错误!");
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
        Map<String, String> map = new HashMap<>();
        // typeid goes out as "status" and the page counter as "start".
        map.put("status", String.valueOf(typeid));
        map.put("start", String.valueOf(page));
        map.put("token", Constant.gettoken(this));
        map.put("type", String.valueOf(ordertype));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        request.setPostParams(map);
        RequestManager.addRequest(request, this);
    }


    private void refresh() {
        pullToRefreshScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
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

    private void firstpage() {
        page = 0;
        gethosorderlist();
    }

    private void nextpage() {
        // page is raised before the request. An empty reply then switches off pull-up, so it is
        // not raised again until a pull-down resets it to 0.
        page++;
        gethosorderlist();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate. After 500 ms it shows the
        // refreshing state, and the reload runs through the listener from refresh(), for example
        // on coming back from OrderDetailActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshScrollView.setRefreshing();
            }
        }, 500);
    }
}
