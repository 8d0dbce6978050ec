/*
 * Shows a home screen of medical check-up centres for the saved city: a banner carousel, a
 * greeting, centre counts and a paged list that three dropdowns can filter. onCreateView binds the
 * views, builds the dropdowns and loads the first list page. Pulling down resets to page 0 and
 * reloads the filter options, the list and the banner; pulling up moves to the next page. The
 * selected row of each dropdown is kept in pos, pos1 and pos2, and getlistdata turns it into
 * request parameters through id maps that getdata fills. State is shared through PreferencesUtils
 * keys (cityid, token, lon, lat), static BaseActivity fields and local broadcasts, and a failed
 * list load falls back to the last page stored by BestwayDBManager.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.db.NetworkUtils;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.App;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.customview.BannerPager;
import com.ralratro.palmhospital.ui.erban.MedicalCenterAdapter;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter2;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter3;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.model.Pacagekind;
import com.ralratro.palmhospital.ui.erban.model.Selfnews;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.NewQuickreadActivity;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.ui.loginInfo.LoginActivity;
import com.ralratro.palmhospital.ui.tijian.OnCustomListener;
import com.ralratro.palmhospital.ui.tijian.adapter.BannerAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BestwayFragment extends BaseFragment {
    @Bind(R.id.ll_dots)
    LinearLayout llDots;
    @Bind(R.id.contentlist)
    NoScrollListView contentlist;
    @Bind(R.id.dingw)
    TextView dingw;
    @Bind(R.id.Bannerlist)
    BannerPager Bannerlist;
    @Bind(R.id.tv_news_count)
    TextView tv_news_count;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.bannlayout)
    RelativeLayout bannlayout;
    @Bind(R.id.s)
    RelativeLayout s;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    @Bind(R.id.search)
    RelativeLayout search;
    @Bind(R.id.yuyue)
    RelativeLayout yuyue;
    @Bind(R.id.baogao)
    RelativeLayout baogao;
    @Bind(R.id.location)
    RelativeLayout location;
    @Bind(R.id.jia)
    RelativeLayout jia;
    @Bind(R.id.jiyintaocan)
    RelativeLayout jiyintaocan;
    @Bind(R.id.xinnaotaocan)
    RelativeLayout xinnaotaocan;
    @Bind(R.id.changguitaocan)
    RelativeLayout changguitaocan;
    @Bind(R.id.nvxingtaocan)
    RelativeLayout nvxingtaocan;
    @Bind(R.id.quanmiantaocan)
    RelativeLayout quanmiantaocan;
    @Bind(R.id.zhen)
    RelativeLayout zhen;
    @Bind(R.id.near)
    TextView near;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.tv_redcbg)
    TextView tv_redcbg;
    @Bind(R.id.news)
    ImageView news;
    @Bind(R.id.namestr)
    TextView namestr;
    @Bind(R.id.rlbg)
    RelativeLayout rlbg;
    @Bind(R.id.nohos)
    LinearLayout nohos;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.nohospital)
    LinearLayout nohospital;
    @Bind(R.id.ct11)
    TextView ct11;

    int tid;//城市id
    String lon;//经度
    String lat;//纬度
    /**
     * Read again from preferences in onResume and onDestroyView; null means no user is logged in.
     */
    String token;
    private BannerAdapter bannerAdapter;
    /**
     * Zero-based page index sent as the start parameter. Page 0 makes getlistdata clear
     * medicalCenterListBeen before adding rows; any other page appends to it.
     */
    int nextPage = 0;
    String name;
    String date;
    String city;
    /**
     * Recomputed on every scroll event as the toolbar's Y minus five pixels.
     */
    int h;//标题栏渐变的滚动阈值
    Hospitallist hospitallist;
    /**
     * Label lists for the three dropdowns, with the header text at index 0. The adapters built in
     * initview0 hold these same list objects, so getdata refills them in place and only has to
     * notify the adapters.
     */
    List<String> districts = new ArrayList<>();
    List<String> configs = new ArrayList<>();
    List<String> labelTypes = new ArrayList<>();
    /**
     * Each map links a dropdown row to a server commonId with an offset of one: row p (p at least
     * 1) is looked up under key p - 1, because row 0 is the header.
     */
    HashMap<Integer, Integer> configsids = new HashMap<>();
    HashMap<Integer, Integer> districtsids = new HashMap<>();
    HashMap<Integer, Integer> labelTypesids = new HashMap<>();
    private List<View> popupViews = new ArrayList<>();
    /**
     * Tab titles, in the same order as the views added to popupViews. A click on row 0 of a
     * dropdown puts its title back from here.
     */
    private String[] headers = {"区域", "机构类型", "筛选"};
    List<String> productTypes = new ArrayList<>();
    HashMap<Integer, Integer> productTypesids = new HashMap<>();
    int i;
    ListDropdownAdapter1 listDropDownAdapter;
    ListDropdownAdapter2 listDropDownAdapter2;
    ListDropdownAdapter3 listDropDownAdapter3;
    /**
     * Selected row in the district, institution-type and filter dropdowns. 0 means no filter, and
     * getlistdata adds a parameter only for a non-zero value.
     */
    int pos = 0;
    int pos1 = 0;
    int pos2 = 0;
    /**
     * Backing list of adapter1. Replies append to it, and page 0 clears it first.
     */
    List<Hospitallist.ListBean> medicalCenterListBeen = new ArrayList<>();
    MedicalCenterAdapter adapter1;
    UpdateBroadcaseReceiver updateBroadcaseReceiver;
    String citylocation;
    /**
     * Set once the view is built. Together with BaseActivity.isIsuse it decides whether the update
     * broadcast triggers a refresh.
     */
    private boolean isuser = false;
    Runnable runnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here, and not in onCreateView, ties the receiver to the fragment's whole
        // lifetime and matches the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        //注册广播接受者-getdata
        registerBroadcast();
    }

    private void registerBroadcast() {
        // Listens on the process-local LocalBroadcastManager for the updatedata action.
        updateBroadcaseReceiver = new UpdateBroadcaseReceiver();
        IntentFilter filter = new IntentFilter("updatedata");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(updateBroadcaseReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the manager from keeping the receiver, and through it the fragment,
        // after destruction.
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(updateBroadcaseReceiver);
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the city picker started with request code 1. Only result code 1001 with non-null
        // data changes the city.
        if (requestCode == 1) {
            if (resultCode == 1001) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    PreferencesUtils.putString(getActivity(), "cityname", name);
                    // The id defaults to 0 when the extra is missing. The name is saved under
                    // cityname and cityname1 and the id under cityid, and a changecity broadcast
                    // carries both to other listeners. Saving cityname1 makes the next
                    // onCreateView show the location dialog.
                    tid = data.getIntExtra("tid", 0);
                    //发送切换城市广播
                    Intent intent = new Intent("changecity");
                    intent.putExtra("tid", tid);
                    intent.putExtra("name", name);
                    PreferencesUtils.putString(getContext(), "cityname1", name);
                    PreferencesUtils.putInt(getActivity(), "cityid", tid);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bestway, container, false);
        ButterKnife.bind(this, view);
        // The displayed city name is taken from a static field on BaseActivity, not from
        // preferences.
        name = BaseActivity.name;
        city = PreferencesUtils.getString(getContext(), "cityname1");
        citylocation = PreferencesUtils.getString(getContext(), "city");
        // A non-null cityname1 means a city was picked. The dialog offers the located city stored
        // under the city key, and its OK button clears cityname1, so the dialog stays away until
        // another pick.
        if (city != null) {
            showcitypop();
        }
        //如果登录-积分
        if (PreferencesUtils.getString(getActivity(), "token") != null) {
            // A stored token means a logged-in user, whose health coin balance is fetched.
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }
        adapter1 = new MedicalCenterAdapter(medicalCenterListBeen, getActivity());
        contentlist.setAdapter(adapter1);

        // The unread badge starts hidden; getdata1 decides later whether to show it.
        tv_news_count.setVisibility(View.GONE);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Only a missing active network stops the refresh, and the spinner is closed at
                // once so it does not stay on screen.
                if (networkInfo == null) {
                    ToastUtils.showShort("网络不可用，请连接网络！");
                    pullToRefreshScrollView.onRefreshComplete();
                } else {
                    firstpage();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up loads the next page and appends it to the list.
                nextpage();

            }
        });
        // From here on UpdateBroadcaseReceiver may trigger refreshes; onDestroyView clears the
        // shared flag again.
        isuser = true;
        BaseActivity.isIsuse = true;
        // The dropdowns are built before any condition data arrives; getdata fills their shared
        // label lists later.
        initview0();

        if (PreferencesUtils.getString(getActivity(), "token") != null) {
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }

        // With a network, the scroll view enters its refreshing state after two seconds. Without
        // one, the banner and counts are drawn at once from stored values.
        if (NetworkUtils.checkNetworkState(getContext())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pullToRefreshScrollView != null)
                        pullToRefreshScrollView.setRefreshing();
                }
            }, 2000);
        } else {
            initview();
        }

        // The first list page is requested in both cases. Without a network, its error path shows
        // the cached page.
        getlistdata();

        return view;

    }

    private void firstpage() {
        // Pull-down path: page 0 makes getlistdata replace the list, and the filter options and
        // the banner are rebuilt as well.
        nextPage = 0;
        getdata();
        getlistdata();
        initview();
    }

    private void nextpage() {
        // The page index moves on before the requests are built, so getlistdata sends the new
        // start value and appends. The filter options and the banner are reloaded with every page
        // too.
        nextPage++;
        getdata();
        getlistdata();
        initview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the static flag keeps the update broadcast from touching views that are now
        // unbound.
        BaseActivity.isIsuse = false;
        token = PreferencesUtils.getString(getActivity(), "token");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        // Fades the title bar in as the content scrolls. The listener is set again on every
        // resume, because the views may have been rebuilt in between.
        pullToRefreshScrollView.setScrollViewListener(new PullToRefreshScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                h = (int) toobar.getY() - 5;
                // At the top (y at most 0) the bar is hidden and fully transparent. Below API 23
                // the search box first gets the specialcheckbg1 background, so there is a drawable
                // whose alpha can be set.
                if (y <= 0) {
                    NewStatusBarUtil.setStatusBarTextColor1(getActivity());
                    s.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < 23) {
                        search.setBackgroundResource(R.drawable.specialcheckbg1);
                        search.getBackground().setAlpha(0);
                        s.setBackgroundColor(Color.argb(0, 240, 240, 240));
                    } else {
                        s.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        search.getBackground().setAlpha(0);
                    }
                } else if (y > 0 && y <= h) {
                    // Between the top and h, the alpha grows linearly as 255 times y/h. For
                    // example, h = 200 and y = 100 give a scale of 0.5 and an alpha of 127. Below
                    // API 23 the bar uses a light grey (240) tone; from API 23 it uses white.
                    s.setVisibility(View.VISIBLE);
                    float scale = (float) y / h;
                    float alpha = (255 * scale);
                    if (Build.VERSION.SDK_INT < 23) {
                        s.setBackgroundColor(Color.argb((int) alpha, 240, 240, 240));
                        search.getBackground().setAlpha((int) alpha);
                    } else {
                        s.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        search.getBackground().setAlpha((int) alpha);
                        // On API 23 and above, the status bar text colour switches once the bar is
                        // about three quarters opaque: 190 of 255, reached from roughly y =
                        // 0.75·h.
                        if (alpha >= 190) {
                            NewStatusBarUtil.setStatusBarTextColor(getActivity());
                        }
                    }

                } else {
                    // Past h, the bar and the search box are fully opaque.
                    if (Build.VERSION.SDK_INT < 23) {
                        s.setBackgroundColor(Color.argb(255, 240, 240, 240));
                        search.getBackground().setAlpha(255);
                    } else {
                        s.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        search.getBackground().setAlpha(255);
                    }
                }
            }

        });

        token = PreferencesUtils.getString(getActivity(), "token");
        // With a token, getdata1 may attach the unread-count listener; without one, the badge
        // stays hidden.
        if (token != null) {
            getdata1();
        } else {
            tv_news_count.setVisibility(View.GONE);
        }

        namestr();

    }

    @OnClick({R.id.yuyue, R.id.baogao,
            R.id.search, R.id.location,
            R.id.jiyintaocan, R.id.xinnaotaocan, R.id.changguitaocan, R.id.nvxingtaocan, R.id.quanmiantaocan, R.id.news})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Rebuilds the expand button, the centre counts and the banner from stored values, with no
     * network call. Both refresh paths and the offline start call it.
     */
    public void initview() {
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the inner scroll view down by 2000 px and reveals the zhen section.
                pullToRefreshScrollView.getRefreshableView().scrollTo(0, 2000);
                zhen.setVisibility(View.VISIBLE);
            }
        });

        //获取附近和总医院数
        if (String.valueOf(BaseActivity.count) != null && String.valueOf(BaseActivity.sum) != null) {
            // Both figures come from the count and sum preferences.
            near.setText("附近" + PreferencesUtils.getInt(getActivity(), "count") + "家");
            total.setText("共有" + PreferencesUtils.getInt(getActivity(), "sum") + "家体检中心");
        } else {
            total.setText("");
            near.setText("");
        }

        //banner数据和对应的操作和适配器初始化
        if (BaseActivity.bannersBeen != null && BaseActivity.bannersBeen.size() > 0) {
            bannerAdapter = new BannerAdapter(BaseActivity.bannersBeen, getActivity());
            Bannerlist.setAdapter(bannerAdapter);
            Bannerlist.setVisibility(View.VISIBLE);
            bannerAdapter.setOnCustomListener(new OnCustomListener() {
                @Override
                public void onCustomerListener(View view, int position) {
                    // A banner with a URL opens BaseWebActivity, passing the URL under the type
                    // extra. Without a URL, the title picks the action: 快速解读 sends a user without
                    // a token to login and any other user to the quick read screen, while 专项检查
                    // only sends users without a token to login.
                    if (BaseActivity.bannersBeen != null && BaseActivity.bannersBeen.size() > 0) {
                        String token = PreferencesUtils.getString(getActivity(), "token");
                        PreferencesUtils.getInt(getActivity(), "cityid", 0);
                        HomePage.BannersBean bbb = BaseActivity.bannersBeen.get(position);
                        if (!TextUtils.isEmpty(bbb.getUrl())) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("type", bbb.getUrl());
                            intent.putExtra("title", bbb.getTitle());
                            startActivity(intent);
                        } else {
                            if (bbb.getTitle() != null) {
                                if (bbb.getTitle().equals("快速解读")) {
                                    if (token == null) {
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        Intent indent9 = new Intent(getActivity(), NewQuickreadActivity.class);
                                        startActivity(indent9);
                                    }
                                }
                                if (bbb.getTitle().equals("专项检查")) {
                                    if (token == null) {
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Draws one dot per banner item.
            Bannerlist.setOvalLayout(getActivity(), llDots, BaseActivity.bannersBeen.size(), R.drawable.sl_dot_homebanner);
            bannerAdapter.notifyDataSetChanged();
            Bannerlist.setCurrentItem(0);
            // The refresh spinner closes two seconds after the banner is set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshScrollView.onRefreshComplete();
                }
            }, 2000);
        }
    }

    private void initview0() {

        //区域
        final ListView districtview = new ListView(getActivity());
        districtview.setDividerHeight(0);
        listDropDownAdapter = new ListDropdownAdapter1(getActivity(), districts, 0);
        districtview.setAdapter(listDropDownAdapter);
        //机构类型
        final ListView configview = new ListView(getActivity());
        configview.setDividerHeight(0);
        listDropDownAdapter2 = new ListDropdownAdapter2(getActivity(), configs, 1);
        configview.setAdapter(listDropDownAdapter2);
        //筛选
        final ListView labelTypeview = new ListView(getActivity());
        labelTypeview.setDividerHeight(0);
        listDropDownAdapter3 = new ListDropdownAdapter3(getActivity(), labelTypes, 2);
        labelTypeview.setAdapter(listDropDownAdapter3);

        // Every panel is 545 px tall, and all three share this one LayoutParams object.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 545);
        layoutParams.setMargins(0, 0, 0, 0);
        districtview.setLayoutParams(layoutParams);
        configview.setLayoutParams(layoutParams);
        labelTypeview.setLayoutParams(layoutParams);

        popupViews.add(districtview);
        popupViews.add(configview);
        popupViews.add(labelTypeview);

        districtview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 puts the header title back and clears the filter; any other row shows its
                // label. Setting nextPage to 0 makes the reload replace the list rather than
                // append to it.
                listDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : districts.get(position));
                dropDownMenu.closeMenu();
                pos = position;
                nextPage = 0;
                getlistdata();
            }
        });
        configview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listDropDownAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : configs.get(position));
                dropDownMenu.closeMenu();
                pos1 = position;
                nextPage = 0;
                getlistdata();
            }
        });
        labelTypeview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listDropDownAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : labelTypes.get(position));
                dropDownMenu.closeMenu();
                pos2 = position;
                nextPage = 0;
                getlistdata();
            }
        });

        // An empty TextView is passed to the menu as its content view.
        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void getlistdata() {
        // Posts the current page and filters to the hospital list API. On success the rows are
        // appended and the latest non-empty page is stored; on failure the stored page is shown
        // instead.
        GsonRequest<Hospitallist> request = new GsonRequest<>(
                Apis.hospitallist,
                Hospitallist.class,
                new Response.Listener<Hospitallist>() {
                    @Override
                    public void onResponse(Hospitallist response) {
                    if (response.status == 200) {
                        // Every 200 reply turns pull-up back on; an empty page may turn it off
                        // again below.
                        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                        nohos.setVisibility(View.GONE);
                        hospitallist = response;

                        if (nextPage == 0) {
                            medicalCenterListBeen.clear();
                        }

                        // Only a non-empty page replaces the stored copy, so the database holds
                        // the last non-empty page received.
                        if (response.getList() != null && response.getList().size() > 0) {
                                nohospital.setVisibility(View.GONE);
                                medicalCenterListBeen.addAll(hospitallist.getList());
                                adapter1.notifyDataSetChanged();
                                BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(getContext());
                                bestwayDBManager.deletehospitallist();
                                bestwayDBManager.inserthospitallist(hospitallist);

                            } else {
                                // For an empty reply: on page 0 the no-hospital notice appears; on
                                // page 1 with nothing loaded, pull-up is turned off quietly; in
                                // any other case pull-up is turned off and the end-of-list notice
                                // nohos appears. For example, an empty page 3 after 30 rows shows
                                // nohos.
                                if (nextPage == 0 && (response.getList() == null || response.getList().size() == 0)) {
                                    nohospital.setVisibility(View.VISIBLE);
                                } else if (nextPage == 1 && medicalCenterListBeen.size() == 0) {
                                    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    nohos.setVisibility(View.GONE);
                            }else {
                                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                nohos.setVisibility(View.VISIBLE);
                            }
                                adapter1.notifyDataSetChanged();
                            }

                        }
                        // The spinner closes after every reply, whatever its status.
                        pullToRefreshScrollView.onRefreshComplete();
                    }
                }
                ,new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Reads the JSON stored from the last non-empty page and parses it with Gson. If
                // no list comes out of it, the rows stay as they were. On page 0 the list is
                // cleared first; on later pages the cached rows are appended.
                BestwayDBManager bestwayDBManager = new BestwayDBManager(getContext());
                String data = bestwayDBManager.gethospitallist();
                Gson gson = new Gson();
                Type type = new TypeToken<Hospitallist>() {
                }.getType();
                hospitallist = gson.fromJson(data, type);
                if (hospitallist != null && hospitallist.getList() != null) {
                    if (nextPage == 0) {
                        medicalCenterListBeen.clear();
                    }
                    medicalCenterListBeen.addAll(hospitallist.getList());
                }
                adapter1.notifyDataSetChanged();
                ToastUtils.showShort("网络异常");
                pullToRefreshScrollView.onRefreshComplete();

            }
        }

        );

        HashMap<String, String> params = new HashMap<String, String>();
        // The city id defaults to 0 when unset, and start is the page index.
        params.put("city", String.valueOf(PreferencesUtils.getInt(getContext(), "cityid", 0)));
        params.put("start", String.valueOf(nextPage));
        params.put("longitude", PreferencesUtils.getString(getActivity().getApplicationContext(), "lon"));
        params.put("latitude", PreferencesUtils.getString(getActivity().getApplicationContext(), "lat"));
        params.put("rank", "0");
        // Example: choosing row 2 of the institution-type dropdown sets pos1 to 2, so category
        // becomes configsids.get(1), the commonId of the second type that getdata received.
        if (pos1 != 0 && (String.valueOf(configsids.get(pos1 - 1)) != null)) {
            params.put("category", String.valueOf(configsids.get(pos1 - 1)));
        }
        if (pos2 != 0 && (String.valueOf(labelTypesids.get(pos2 - 1)) != null)) {
            params.put("labelId", String.valueOf(labelTypesids.get(pos2 - 1)));
        }
        if (pos != 0 && (String.valueOf(districtsids.get(pos - 1)) != null)) {
            params.put("district", String.valueOf(districtsids.get(pos - 1)));
        }

        // Volley retry policy with a 500 000 ms initial timeout, one retry and a backoff
        // multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1.0f));
        request.setPostParams(params);
        // Lets Volley keep the response in its cache.
        request.

                setShouldCache(true);

        // The request is handed to RequestManager with this fragment as its second argument.
        RequestManager.
                addRequest(request, this);
    }


    private void getdata() {
        // Fetches the filter conditions for the saved city id and rebuilds the three dropdown
        // label lists and their id maps.
        GsonRequest<Pacagekind> request = new GsonRequest<>(
                Apis.homeComCondition,
                Pacagekind.class,
                new Response.Listener<Pacagekind>() {
                    @Override
                    public void onResponse(Pacagekind response) {
                    if (response.status == 200) {

                        // The lists are cleared and seeded again with their header row, so label
                        // row p + 1 and id key p describe the same condition after each refresh.
                        configs.clear();
                        districts.clear();
                        labelTypes.clear();
                        productTypes.clear();
                        configs.add("机构类型");
                        districts.add("区域");
                        labelTypes.add("筛选");
                        productTypes.add("体检类型");
                        // The key-0 placeholders are overwritten by the first condition whenever
                        // the response contains any.
                        districtsids.put(0, 0);
                        configsids.put(0, 0);
                        labelTypesids.put(0, 0);
                        productTypesids.put(0, 0);

                        int i;
                        for (i = 0; i < response.getConfigComConditions().size(); i++) {
                            configs.add(response.getConfigComConditions().get(i).getName());
                            configsids.put(i, response.getConfigComConditions().get(i).getCommonId());
                        }
                        for (i = 0; i < response.getDistrictComConditions().size(); i++) {
                            districts.add(response.getDistrictComConditions().get(i).getName());
                            districtsids.put(i, response.getDistrictComConditions().get(i).getCommonId());
                        }
                        for (i = 0; i < response.getLabelTypeComConditions().size(); i++) {
                            labelTypes.add(response.getLabelTypeComConditions().get(i).getName());
                            labelTypesids.put(i, response.getLabelTypeComConditions().get(i).getCommonId());
                        }
                        for (i = 0; i < response.getProductTypeComConditions().size(); i++) {
                            productTypes.add(response.getProductTypeComConditions().get(i).getName());
                            productTypesids.put(i, response.getProductTypeComConditions().get(i).getCommonId());

                        }
                        // The adapters already hold these lists, so notifying them is enough to
                        // redraw the dropdowns.
                        listDropDownAdapter.notifyDataSetChanged();
                        listDropDownAdapter2.notifyDataSetChanged();
                        listDropDownAdapter3.notifyDataSetChanged();

                    } else {
                        // A status other than 200 shows the server's message and leaves the
                        // earlier options in place.
                        ToastUtils.showShort(response.message);
                    }
                    pullToRefreshScrollView.onRefreshComplete();
                }
            }

                ,new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
                pullToRefreshScrollView.onRefreshComplete();
            }

        }

        );

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cityId", String.valueOf(PreferencesUtils.getInt(getContext(), "cityid", 0)));

        // 300 000 ms initial timeout, one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        request.setPostParams(params);

        request.

                setShouldCache(true);

        executeRequest(request);

    }

    private void showcitypop() {
        // Offers the located city. OK sends it in a location broadcast under updatecity, clears
        // cityname1 and shows the city in dingw; cancel only closes the dialog.
        final MyDialog dialog = new MyDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.city_dialog, null);
        TextView locationcity = (TextView) view.findViewById(R.id.locationcity);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        locationcity.setText(citylocation);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("location");
                intent.putExtra("updatecity", citylocation);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                PreferencesUtils.putString(getContext(), "cityname1", null);
                dingw.setText(citylocation);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.showDialog(0, 0);

    }

    private void getdata1() {
        // Posts the token to the user news API. Only a reply with quick orders attaches a RongIM
        // listener, which shows the badge while the customer-service unread count is above zero
        // and hides it otherwise. Errors do nothing, so the badge keeps its state.
        GsonRequest<Selfnews> request = new GsonRequest<>(
                Apis.getUserNew,
                Selfnews.class,
                new Response.Listener<Selfnews>() {
                    @Override
                    public void onResponse(Selfnews response) {
                        if (response.status == 200) {
                            if (response.getQuickOrder() != null && response.getQuickOrder().size() > 0) {
                                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                                    @Override
                                    public void onMessageIncreased(int count) {
                                        if (count > 0) {
                                            tv_news_count.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_news_count.setVisibility(View.GONE);
                                        }
                                    }
                                }, Conversation.ConversationType.CUSTOMER_SERVICE);
                            }
                        } else {
                            ToastUtils.showShort(response.message);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }

        );

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferencesUtils.getString(getContext(), "token"));

        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        request.setPostParams(params);

        request.

                setShouldCache(true);
        executeRequest(request);

    }

    private void namestr() {
        // Picks a greeting from the local hour.
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs from 0 to 23, so the five ranges 0–7, 8–10, 11–12, 13–17 and 18–23
        // cover every hour. For example, 12:30 gives 中午好！.
        if (hour >= 0 && hour < 8) {
            time.setText("早上好！");
//0:00到7:59
        } else if (hour >= 8 && hour < 11) {
            time.setText("上午好！");
        } else if (hour >= 11 && hour < 13) {
            time.setText("中午好！");
        } else if (hour >= 13 && hour < 18) {
            time.setText("下午好！");
        } else if (hour >= 18 && hour < 24) {
            time.setText("晚上好！");
//18:00到23:59
        }

        // A logged-in user sees the stored real name, or the nickname when no real name is stored;
        // with no token the name view is hidden.
        if (PreferencesUtils.getString(getContext(), "token") != null) {
            namestr.setVisibility(View.VISIBLE);
            if (PreferencesUtils.getString(getContext(), "realname") != null) {
                namestr.setText(PreferencesUtils.getString(getContext(), "realname"));
            } else {
                namestr.setText(PreferencesUtils.getString(getContext(), "nickname"));
            }
        } else {
            namestr.setVisibility(View.GONE);
        }
        //设置名字最大宽度
        String txt = namestr.getText().toString();
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        char[] c1 = txt.toCharArray();
        for (int i = 0; i < c1.length; i++) {
            Matcher m = p.matcher(String.valueOf(c1[i]));
            if (!m.matches()) {
                namestr.setMaxEms(4);
            } else {
                namestr.setMaxEms(4);
            }
        }
        // The pattern ends in a space, so the stored date must be written in the same format,
        // trailing space included, to match. A matching date hides the red badge and a different
        // one shows it; with no stored date the badge is left unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        date = format.format(new Date());
        if (PreferencesUtils.getString(getContext(), "date") != null) {
            if (PreferencesUtils.getString(getContext(), "date").equals(date)) {
                tv_redcbg.setVisibility(View.GONE);
            } else {
                tv_redcbg.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Reacts only when the key extra equals update, and the comparison also holds when the extra
     * is missing. The refresh runs only while the view exists, which both flags show, and it
     * starts two seconds later.
     */
    private class UpdateBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = (String) intent.getSerializableExtra("key");
            if ("update".equals(key)) {
                if (BaseActivity.isIsuse) {
                    if (isuser) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (pullToRefreshScrollView != null)
                                    pullToRefreshScrollView.setRefreshing();
                            }
                        }, 2000);
                    }
                }
            }
            intent.getStringExtra("type");
        }
    }
}
