package com.ralratro.palmhospital.ui.tijian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.ralratro.palmhospital.bean.Picturelist;
import com.ralratro.palmhospital.db.NetworkUtils;
import com.ralratro.palmhospital.http.entity.UserInfo;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.App;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.BannerPager;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.ArticleListBean;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.activity.HoldcardActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.MedicalappointmentActivity1;
import com.ralratro.palmhospital.ui.erban.activity.NewsActivity1;
import com.ralratro.palmhospital.ui.erban.activity.SearchnewActivity;
import com.ralratro.palmhospital.ui.erban.activity.TTestActivity;
import com.ralratro.palmhospital.ui.erban.adapter.ArticletypeAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Addviewnum;
import com.ralratro.palmhospital.ui.erban.model.Articlebean;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.model.Selfnews;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.NewQuickreadActivity;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.ui.loginInfo.LoginActivity;
import com.ralratro.palmhospital.ui.my.BindPhoneActivity;
import com.ralratro.palmhospital.ui.my.H51Activity;
import com.ralratro.palmhospital.ui.tijian.adapter.ArticleListAdapter;
import com.ralratro.palmhospital.ui.tijian.adapter.BannerAdapter;
import com.ralratro.palmhospital.ui.tijian.adapter.MedicalCenterAdapter1;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.zxing.android.CaptureActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewTianjianFragment extends BaseFragment {

    @Bind(R.id.Bannerlist)
    BannerPager            Bannerlist;
    @Bind(R.id.ll_cbg)
    LinearLayout           llCbg;
    @Bind(R.id.ll_dots)
    LinearLayout           llDots;
    @Bind(R.id.ll_contener)
    LinearLayout           llcontener;
    @Bind(R.id.hl_yyhorbanner)
    HorizontalListView     hlYyhorbanner;
    @Bind(R.id.ll_more)
    LinearLayout           llmore;
    @Bind(R.id.ll_tjyy)
    LinearLayout           llTjyy;
    @Bind(R.id.ll_ksjd)
    LinearLayout           llKsjd;
    @Bind(R.id.tv_redcbg)
    TextView               tv_redcbg;
    @Bind(R.id.totalnear)
    TextView               totalnear;
    @Bind(R.id.rl)
    RelativeLayout         rl;
    @Bind(R.id.horarticlelist)
    HorizontalListView     horizontalListView;

    @Bind(R.id.tijiancenter)
    TextView               tijiancenter;

    @Bind(R.id.cgtjtc)
    LinearLayout           cgtjtc;
    @Bind(R.id.nxtjtc)
    LinearLayout           nxtjtc;
    @Bind(R.id.xnxgtc)
    LinearLayout           xnxgtc;
    @Bind(R.id.jyjctc)
    LinearLayout           jyjctc;
    @Bind(R.id.ll_ttjc)
    LinearLayout           llttjc;
    @Bind(R.id.nohos)
    LinearLayout           nohos;

    @Bind(R.id.bg)
    ImageView              bg;
    @Bind(R.id.name)
    TextView               namestr;
    @Bind(R.id.time)
    TextView               time;
    @Bind(R.id.message1)
    ImageView              message1;
    @Bind(R.id.dingw)
    TextView               dingw;
    @Bind(R.id.tv_news_count)
    TextView               tv_news_count;
    @Bind(R.id.erweima)
    ImageView              erweima;
    @Bind(R.id.sousuo)
    TextView               sousuo;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;


    int       pos;
    int       tid;
    String    date;
    String    name;
    String    usertid;
    String    city;
    String    citylocation;
    ImageView line;
    Resources resources;
    ArticletypeAdapter articletypeAdapter;

    List<Picturelist.ObjectBean> list = new ArrayList<>();
    int   articleid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcast();
    }

    private void registerBroadcast() {
        updateBroadcaseReceiver = new UpdateBroadcaseReceiver();
        IntentFilter filter = new IntentFilter("updatedata");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(updateBroadcaseReceiver, filter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 位置切换
        if (requestCode == 1 && resultCode == 1001) {
            if (data != null) {
                name = data.getStringExtra("name");
                PreferencesUtils.putString(getActivity(), "cityname", name);
                tid = data.getIntExtra("tid", 0);
                Intent intent = new Intent("changecity");
                intent.putExtra("tid", tid);
                intent.putExtra("name", name);
                PreferencesUtils.putString(getContext(), "cityname1", name);
                PreferencesUtils.putInt(getActivity(), "cityid", tid);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        name = BaseActivity.name;
        View view = inflater.inflate(R.layout.fragment_new_tianjian, container, false);
        ButterKnife.bind(this, view);
        city = PreferencesUtils.getString(getContext(), "cityname1");
        citylocation = PreferencesUtils.getString(getContext(), "city");
        if (city != null) {
            showcitypop();
        }
        line = new ImageView(getContext());
        line.setImageResource(R.drawable.lines);
        if (PreferencesUtils.getString(getActivity(), "token") != null) {
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }
        if (NetworkUtils.checkNetworkState(getContext())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshScrollView.setRefreshing();
                }
            }, 2000);
        } else {
            // 无网络时使用本地缓存的文章
            if (listsBeanList == null || listsBeanList.size() == 0) {
                BestwayDBManager manager = BestwayDBManager.getInstance(getActivity());
                listsBeanList = manager.getarticle();
            }
            initview();
        }
        tv_news_count.setVisibility(View.GONE);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();   //获取网络状态
                if (ni == null) {
                    ToastUtils.showShort("网络不可用，请连接网络！");
                    pullToRefreshScrollView.onRefreshComplete();
                } else {
                    firstpage();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                nextpage();
            }
        });
        hlYyhorbanner.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkUtils.checkNetworkState(getContext())) {
                    Intent intent = new Intent(getActivity(), MedicalActivity.class);
                    intent.putExtra("tid", String.valueOf(BaseActivity.hospitalsBeen.get(position).getHospitalId()));
                    intent.putExtra("usertid", usertid);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("网络异常");
                }
            }
        });
        articleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkUtils.checkNetworkState(getContext())) {
                    articleid = listsBeanList.get(position).getArticleId();
                    Intent intent4 = new Intent(getActivity(), BaseWebActivity.class);
                    intent4.putExtra("type", Apis.acticle + "id=" + listsBeanList.get(position).getArticleId());
                    intent4.putExtra("title", "示例医疗");
                    addviewnum();
                    startActivity(intent4);
                } else {
                    ToastUtils.showShort("网络异常");
                }
            }
        });
        articleListAdapter = new ArticleListAdapter(listsBeanList, getActivity());
        articleList.setAdapter(articleListAdapter);
        setListViewHeightBasedOnChildren(articleList);
        resources = getResources();
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                pos = i;
                articletypeAdapter.setSelectedItem(i);
                articletypeAdapter.notifyDataSetChanged();
                nextPage = 0;
                commonId = BaseActivity.articlesBeen.get(i).getCommonId();
                Articleparse();
            }
        });
        isuser = true;
        BaseActivity.isIsuse=true;
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        BaseActivity.isIsuse=false;
    }

    List<Articlebean.ListsBean> listsBeanList = new ArrayList<Articlebean.ListsBean>();

    public void initview() {
        if (String.valueOf(BaseActivity.count) != null && String.valueOf(BaseActivity.sum) != null) {
            totalnear.setText("附近" + PreferencesUtils.getInt(getActivity(), "count") + "家");
            tijiancenter.setText("共有" + PreferencesUtils.getInt(getActivity(), "sum") + "家体检中心");
        } else {
            totalnear.setText("");
            tijiancenter.setText("");
        }
        if (BaseActivity.bannersBeen != null && BaseActivity.bannersBeen.size() > 0) {
            bannerAdapter = new BannerAdapter(BaseActivity.bannersBeen, getActivity());
            Bannerlist.setAdapter(bannerAdapter);
            bg.setVisibility(View.GONE);
            Bannerlist.setVisibility(View.VISIBLE);
            bannerAdapter.setOnCustomListener(new OnCustomListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    if (BaseActivity.bannersBeen == null || BaseActivity.bannersBeen.size() <= 0) return;
                    String token = PreferencesUtils.getString(getActivity(), "token");
                    int cityid = PreferencesUtils.getInt(getActivity(), "cityid", 0);
                    HomePage.BannersBean bbb = BaseActivity.bannersBeen.get(position);
                    if (!TextUtils.isEmpty(bbb.getUrl())) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("type", bbb.getUrl());
                        intent.putExtra("title", bbb.getTitle());
                        startActivity(intent);
                    } else {
                        if (bbb.getTitle() != null) {
                            if (bbb.getTitle().equals("快速解读")) {
                                if (logintype == null) {
                                    Intent intent3 = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent3);
                                } else {
                                    if (logintype.equals("2") || logintype.equals("3")) {
                                        ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                                    } else {
                                        Intent intent9 = new Intent(getActivity(), NewQuickreadActivity.class);
                                        startActivity(intent9);
                                    }


                                }
                            }
                            if (bbb.getTitle().equals("专项检查")) {
                                if (logintype == null) {
                                    Intent intent3 = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent3);
                                } else {
                                    if (logintype.equals("2") || logintype.equals("3")) {
                                        ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            Bannerlist.setOvalLayout(getActivity(), llDots, BaseActivity.bannersBeen.size(), R.drawable.sl_dot_homebanner);
            bannerAdapter.notifyDataSetChanged();
            Bannerlist.setCurrentItem(0);
        }
        if (BaseActivity.hospitalsBeen != null && BaseActivity.hospitalsBeen.size() > 0) {
            medicalCenterAdapter = new MedicalCenterAdapter1(BaseActivity.hospitalsBeen, getActivity());
            hlYyhorbanner.setAdapter(medicalCenterAdapter);
            medicalCenterAdapter.notifyDataSetChanged();
        }
        if (BaseActivity.articlesBeen != null && BaseActivity.articlesBeen.size() > 0) {
            articletypeAdapter = new ArticletypeAdapter(BaseActivity.articlesBeen, getActivity());
            articletypeAdapter.setSelectedItem(pos);
            horizontalListView.setAdapter(articletypeAdapter);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpTopx(getContext(), 5));
            layoutParams.setMargins(dpTopx(getContext(), BaseActivity.articlesBeen.size() * 85), dpTopx(getContext(), 35), 0, 0);
            line.setScaleType(ImageView.ScaleType.CENTER_CROP);
            line.setLayoutParams(layoutParams);
            if (line != null) {
                rl.removeView(line);
            }
            rl.addView(line);

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshScrollView.onRefreshComplete();
            }
        }, 2000);
        bannlayout.setFocusable(true);
        bannlayout.setFocusableInTouchMode(true);

    }


    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    //根据dp值相应转化为px值
    protected static int dpTopx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        int pxValue = (int) (density * dp + 0.5f);
        return pxValue;
    }

    //文章列表

    private void Articleparse() {
        GsonRequest<Articlebean> request = new GsonRequest<Articlebean>(Apis.articlelist, Articlebean.class, new Response.Listener<Articlebean>() {
            @Override
            public void onResponse(Articlebean response) {
                if (response.status == 200) {
                    if (nextPage == 0) {
                        listsBeanList.clear();
                    }
                    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    nohos.setVisibility(View.GONE);
                    if (response.getLists() != null && response.getLists().size() > 0) {
                        listsBeanList.addAll(response.getLists());
                        BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(getContext());
                        bestwayDBManager.deletearticle();
                        bestwayDBManager.insertarticle(listsBeanList);
                        articleListAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(articleList);
                    } else {
                        articleListAdapter.notifyDataSetChanged();
                        if (nextPage == 1 && listsBeanList.size() == 0) {
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            nohos.setVisibility(View.GONE);
                        } else {
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            nohos.setVisibility(View.VISIBLE);
                        }
                    }

                } else ToastUtils.showShort(response.message);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("article", String.valueOf(commonId));
        params.put("start", String.valueOf(nextPage));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }


    private BannerAdapter          bannerAdapter;
    private MedicalCenterAdapter1  medicalCenterAdapter;
    private ArticleListAdapter     articleListAdapter;
    private List<ArticleListBean.ObjectBeam> articleList1 = new ArrayList<>();

    int     nextPage  = 0;
    private static final int    REQUEST_CODE_SCAN         = 0;
    private              String logintype               = null;
    int     commonId  = 1;
    boolean isuser    = false;
    @Bind(R.id.tabtop)
    LinearLayout                tabtop;


    @Bind(R.id.bannlayout)
    RelativeLayout              bannlayout;
    @Bind(R.id.moreservice)
    LinearLayout                moreservice;
    @Bind(R.id.hpfw)
    LinearLayout                hpfw;

    private UpdateBroadcaseReceiver      updateBroadcaseReceiver;
    @Bind(R.id.tv_qytj)
    TextView                    tvQytj;
    @Bind(R.id.tv_jjtc)
    TextView                    tvJjtc;
    @Bind(R.id.tv_cjyh)
    TextView                    tvCjyh;
    @Bind(R.id.tv_jytc)
    TextView                    tvJytc;
    @Bind(R.id.ll_tjjx)
    LinearLayout                llTjjx;
    @Bind(R.id.articleList)
    ListView articleList;


    public void getnewsdata() {
        GsonRequest<UserInfo> request = new GsonRequest<UserInfo>(Api.userinfo1,
                UserInfo.class, new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                if (response.code == 1) {
                    if (response.getObject().getNotReadMsgCount() != 0) {
                        tv_news_count.setVisibility(View.VISIBLE);
                        tv_news_count.setText("" + response.getObject().getNotReadMsgCount());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(getActivity()));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void setnewsstate(final String type) {
        GsonRequest<UserInfo> request = new GsonRequest<UserInfo>(Api.setstate,
                UserInfo.class, new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                if (response.code == 1) {
                    if (type.equals("5")) {
                        tv_news_count.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(getActivity()));
        params.put("msgType", type);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    @Override
    public void onResume() {
        usertid = PreferencesUtils.getString(getActivity(), "tid");
        dingw.setText(name);
        super.onResume();
        logintype = PreferencesUtils.getString(getActivity(), "logintype");
        if (logintype != null) {
            if (logintype.equals("1")) {
                getnewsdata();
            }
            getdata();
        } else {
            tv_news_count.setVisibility(View.GONE);
        }
        tv_news_count.setVisibility(View.GONE);
        namestr();
        Articleparse();
    }

    private void firstpage() {
        pos = 0;
        commonId = 1;
        nextPage = 0;
        initview();
        Articleparse();
    }

    private void nextpage() {
        if (BaseActivity.articlesBeen != null && BaseActivity.articlesBeen.size() > 0) {
            nextPage++;
            initview();
            Articleparse();
        }
    }

    @OnClick({2131494197, 2131494062, 2131494198, 2131493372, 2131494200, 2131494201, 2131494202, 2131494203,
            2131494204, 2131494207, 2131494209, 2131494232, 2131494231, 2131494211, 2131494212, 2131494214, 2131494216,
            2131494221, 2131494224, 2131494227, 2131494229})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message1:
                if (logintype == null) {
                    Intent intent1 = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent1);
                } else {
                    setnewsstate("5");
                    Intent intent1 = new Intent(getActivity(), NewsActivity1.class);
                    startActivity(intent1);
                    tv_news_count.setVisibility(View.GONE);
                }
                break;
            case R.id.dingw:
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                intent.putExtra("lay", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.erweima:
                Intent intent15 = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent15, REQUEST_CODE_SCAN);
                break;
            case R.id.sousuo:
                Intent intent2 = new Intent(getActivity(), SearchnewActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_tjyy:
                Intent intent6 = new Intent(getActivity(), MedicalappointmentActivity1.class);
                PreferencesUtils.putString(getContext(), "date", date);
                startActivity(intent6);
                break;
            case R.id.ll_ksjd:
                Intent intent9 = new Intent(getActivity(), NewQuickreadActivity.class);
                startActivity(intent9);
                break;
            case R.id.ll_cbg:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    tv_redcbg.setVisibility(View.GONE);
                    MainActivity activity = (MainActivity) getActivity();
                    activity.setReport("tijian");
                    activity.setFilesFragment();
                }
                break;
            case R.id.chabaogao:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    if (logintype.equals("2") || logintype.equals("3")) {
                        ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                    } else {
                        tv_redcbg.setVisibility(View.GONE);
                        MainActivity activity1 = (MainActivity) getActivity();
                        activity1.setReport("tijian");
                        activity1.setFilesFragment();
                    }
                }
                break;
            case R.id.finddoc:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), HoldcardActivity.class);
                }
                break;
            case R.id.jiankangceping:
                Intent intent8 = new Intent(getContext(), HealthTestActivity.class);
                startActivity(intent8);
                break;
            case R.id.qiyetijian:
                Intent intent12 = new Intent(getActivity(), BaseWebActivity.class);
                intent12.putExtra("type", Apis.IP + "H5/itsInspection.html");
                intent12.putExtra("title", "团体预约");
                startActivity(intent12);
                break;
            case R.id.cgtjtc:
                Bundle bundle = new Bundle();
                bundle.putString("name", "常规体检");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle);
                break;
            case R.id.nxtjtc:
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", "女性体检");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle1);
                break;
            case R.id.xnxgtc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", "心脑血管");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle2);
                break;
            case R.id.jyjctc:
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", "基因检测");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle3);
                break;
            case R.id.ll_ttjc:
                Intent intent11 = new Intent(getActivity(), H51Activity.class);
                intent11.putExtra("type", Apis.IP + "H5/itsInspection.html");
                intent11.putExtra("title", "团体预约");
                startActivity(intent11);
                break;
            case R.id.ll_more:
                Intent intent7 = new Intent(getActivity(), MedicalappointmentActivity1.class);
                startActivity(intent7);
                break;
            default:
                break;
        }
    }

    private void namestr() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 8) {
            time.setText("早上好！");
        } else if (8 <= hour && hour < 11) {
            time.setText("上午好！");
        } else if (11 <= hour && hour < 13) {
            time.setText("中午好！");
        } else if (13 <= hour && hour < 18) {
            time.setText("下午好！");
        } else if (18 <= hour && hour < 24) {
            time.setText("晚上好！");
        }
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

        String txt = namestr.getText().toString();
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        char[] chars = txt.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            Matcher matcher = p.matcher(String.valueOf(chars[i]));
            if (!matcher.matches()) {
                namestr.setMaxEms(4);
            } else {
                namestr.setMaxEms(4);
            }
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        date = simpleDateFormat.format(new Date());
        // 当天未进入体检预约时显示红点
        if (PreferencesUtils.getString(getContext(), "date") != null) {
            if (PreferencesUtils.getString(getContext(), "date").equals(date)) {
                tv_redcbg.setVisibility(View.GONE);
            } else {
                tv_redcbg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addviewnum() {
        GsonRequest<Addviewnum> request = new GsonRequest<Addviewnum>(Apis.addviewnum,
                Addviewnum.class, new Response.Listener<Addviewnum>() {
            @Override
            public void onResponse(Addviewnum addviewnum) {
                if (addviewnum.status == 200) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("article", String.valueOf(articleid));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    private void getdata() {
        GsonRequest<Selfnews> request = new GsonRequest<Selfnews>(Apis.getUserNew,
                Selfnews.class, new Response.Listener<Selfnews>() {
            @Override
            public void onResponse(Selfnews response) {
                if (response.status == 200) {
                    if (response.getQuickOrder() != null && response.getQuickOrder().size() > 0) {
                        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                            @Override
                            public void onMessageIncreased(int i) {
                                if (i > 0) {
                                    tv_news_count.setVisibility(View.VISIBLE);
                                } else {
                                    tv_news_count.setVisibility(View.GONE);
                                }
                            }
                        }, Conversation.ConversationType.CUSTOMER_SERVICE);
                    }
                } else ToastUtils.showShort(response.message);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PreferencesUtils.getString(getContext(), "token"));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    private void showcitypop(){
        MyDialog dialog=new MyDialog(getContext());
        View view= LayoutInflater.from(getContext()).inflate(R.layout.city_dialog,null);
        TextView locationcity = (TextView) view.findViewById(R.id.locationcity);
        TextView cancle=(TextView)view.findViewById(R.id.cancle);
        TextView ok=(TextView)view.findViewById(R.id.ok);
        locationcity.setText(citylocation);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * 接收更新广播，刷新页面或未读消息数
     */
    private class UpdateBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("update".equals((String) intent.getSerializableExtra("key")) && BaseActivity.isIsuse && isuser) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshScrollView.setRefreshing();
                    }
                }, 2000);
            }
            if ("5".equals(intent.getStringExtra("type"))) {
                getnewsdata();
                tv_news_count.setVisibility(View.VISIBLE);
            }
        }
    }
}
