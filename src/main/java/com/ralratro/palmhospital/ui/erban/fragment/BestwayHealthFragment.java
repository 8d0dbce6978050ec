package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.db.NetworkUtils;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.App;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.customview.BannerPager;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.MedicalappointmentActivity1;
import com.ralratro.palmhospital.ui.erban.activity.NewsActivity1;
import com.ralratro.palmhospital.ui.erban.activity.SearchnewActivity;
import com.ralratro.palmhospital.ui.erban.activity.TTestActivity;
import com.ralratro.palmhospital.ui.erban.adapter.ListAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.model.Pacagekind;
import com.ralratro.palmhospital.ui.erban.model.Selfnews;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.LoadMoreListView;
import com.ralratro.palmhospital.ui.erban.utils.NewQuickreadActivity;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.chenqinshi.StickyScrollView;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.ui.erban.utils.diffadapter.MedicalCenterAdapter1;
import com.ralratro.palmhospital.ui.loginInfo.LoginActivity;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.ui.tijian.OnCustomListener;
import com.ralratro.palmhospital.ui.tijian.SelectCityActivity;
import com.ralratro.palmhospital.ui.tijian.adapter.BannerAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BestwayHealthFragment extends BaseFragment {

    @Bind(R.id.news)
    ImageView news;
    @Bind(R.id.dingw)
    TextView dingw;
    @Bind(R.id.location)
    RelativeLayout location;
    @Bind(R.id.chengshi)
    TextView chengshi;
    @Bind(R.id.Bannerlist)
    BannerPager Bannerlist;
    @Bind(R.id.ll_dots)
    LinearLayout llDots;
    @Bind(R.id.yuyue)
    RelativeLayout yuyue;
    @Bind(R.id.baogao)
    RelativeLayout baogao;
    @Bind(R.id.skzz)
    TextView skzz;
    @Bind(R.id.changguitaocan)
    RelativeLayout changguitaocan;
    @Bind(R.id.nvxingtaocan)
    RelativeLayout nvxingtaocan;
    @Bind(R.id.xinnaotaocan)
    RelativeLayout xinnaotaocan;
    @Bind(R.id.jiyintaocan)
    RelativeLayout jiyintaocan;
    @Bind(R.id.quanmiantaocan)
    RelativeLayout quanmiantaocan;
    @Bind(R.id.near)
    TextView near;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.ct11)
    TextView ct11;
    @Bind(R.id.contentlist)
    LoadMoreListView contentlist;
    @Bind(R.id.s)
    RelativeLayout s;
    @Bind(R.id.search)
    RelativeLayout search;
    @Bind(R.id.xiaoxi)
    TextView xiaoxi;
    @Bind(R.id.bg)
    ImageView bg;
    @Bind(R.id.sear)
    ImageView sear;
    @Bind(R.id.et)
    TextView et;
    @Bind(R.id.tv_redcbg)
    TextView tv_redcbg;
    @Bind(R.id.rlbg)
    RelativeLayout rlbg;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.namestr)
    TextView namestr;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.scrollView)
    StickyScrollView scrollView;
    @Bind(R.id.quyu)
    LinearLayout quyu;
    @Bind(R.id.tv_quyu)
    TextView tv_quyu;
    @Bind(R.id.jigou)
    LinearLayout jigou;
    @Bind(R.id.tv_jigou)
    TextView tv_jigou;
    @Bind(R.id.fuwu)
    LinearLayout fuwu;
    @Bind(R.id.tv_fuwu)
    TextView tv_fuwu;
    @Bind(R.id.bannlayout)
    RelativeLayout bannlayout;
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.bubg)
    RelativeLayout bubg;
    @Bind(R.id.bubg1)
    RelativeLayout bubg1;
    @Bind(R.id.bubg2)
    RelativeLayout bubg2;
    @Bind(R.id.bubg3)
    RelativeLayout bubg3;
    @Bind(R.id.jigou1)
    LinearLayout jigou1;
    @Bind(R.id.tv_jigou1)
    TextView tvJigou1;
    @Bind(R.id.quyu1)
    LinearLayout quyu1;
    @Bind(R.id.tv_quyu1)
    TextView tvQuyu1;
    @Bind(R.id.fuwu1)
    LinearLayout fuwu1;
    @Bind(R.id.tv_fuwu1)
    TextView tvFuwu1;
    @Bind(R.id.quyu_img)
    ImageView quyu_img;
    @Bind(R.id.quyu_img1)
    ImageView quyuImg1;
    @Bind(R.id.jigou_img)
    ImageView jigou_img;
    @Bind(R.id.jigou_img1)
    ImageView jigouImg1;
    @Bind(R.id.fuwu_img)
    ImageView fuwu_img;
    @Bind(R.id.fuwu_img1)
    ImageView fuwuImg1;
    @Bind(R.id.tv_news_count)
    TextView tv_news_count;
    int nextPage = 0;
    private BannerAdapter bannerAdapter;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    @Bind(R.id.nohospital)
    LinearLayout nohospital;
    @Bind(R.id.all)
    RelativeLayout all;
    private AnimationDrawable animationDrawable;
    CountDownTimer countDownTimer;
    List<String> districts = new ArrayList<>();
    List<String> configs = new ArrayList<>();
    List<String> labelTypes = new ArrayList<>();
    HashMap<Integer, Integer> configsids = new HashMap<>();
    HashMap<Integer, Integer> districtsids = new HashMap<>();
    HashMap<Integer, Integer> labelTypesids = new HashMap<>();
    int pos = 0;
    int pos1 = 0;
    int pos2 = 0;
    List<String> headers = new ArrayList<>();
    String token;
    List<Hospitallist.ListBean> medicalCenterListBeen;
    MedicalCenterAdapter1 adapter1;
    Hospitallist hospitallist;
    int tid;
    String usertid;//userid
    int type;
    PopupWindow popupWindow;
    ListView listView;
    ListAdapter listAdapter1;
    ListAdapter listAdapter2;
    ListAdapter listAdapter3;
    int listhg;
    String name;
    String city;
    String citylocation;
    private boolean isuser = false;
    int height;
    UpdateBroadcaseReceiver updateBroadcaseReceiver;//注册广播
    boolean isquyu = false;
    boolean isjigou = false;
    boolean isfuwu = false;
    List<Pacagekind.ConfigComConditionsBean> district  = new ArrayList<>();
    List<Pacagekind.ConfigComConditionsBean> config =new ArrayList<>();
    List<Pacagekind.ConfigComConditionsBean> labeltype =new ArrayList<>();
    int h, h1;
    int x;
    int i;
    float density;
    Runnable runnable;


    public BestwayHealthFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcast();

    }

    private void registerBroadcast() {//注册广播
        updateBroadcaseReceiver = new UpdateBroadcaseReceiver();
        IntentFilter filter = new IntentFilter("updatedata");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(updateBroadcaseReceiver, filter);

    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(updateBroadcaseReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1001 && data != null) {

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bestway_health, container, false);

        ButterKnife.bind(this, view);
        name = BaseActivity.name;
        city = PreferencesUtils.getString(getContext(), "cityname1");
        citylocation = PreferencesUtils.getString(getContext(), "city");

        if (PreferencesUtils.getString(getActivity(), "token") != null) {
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }
//新消息隐藏
        tv_news_count.setVisibility(View.GONE);

        isuser = true;
        BaseActivity.isIsuse = true;
        initlisner();
        listAdapter1 = new ListAdapter(district, getContext(), 1);
        listAdapter2 = new ListAdapter(config, getContext(), 2);
        listAdapter3 = new ListAdapter(labeltype, getContext(), 3);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        height = wm.getDefaultDisplay().getHeight();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        BaseActivity.isIsuse = false;
    }

    /**
     * 首页的数据
     *
     */
    private void firstpage() {

        nextPage = 0;
        getdata();
        pos = 0;
        pos1 = 0;
        pos2 = 0;
        tv_quyu.setText("选择区域");
        tv_jigou.setText("机构类型");
        tv_fuwu.setText("筛选服务");
        tvQuyu1.setText("选择区域");
        tvJigou1.setText("机构类型");
        tvFuwu1.setText("筛选服务");
        listAdapter1.setCheckItem(0);
        listAdapter2.setCheckItem(0);
        listAdapter3.setCheckItem(0);
        getlistdata(nextPage);
        initview();

    }

    private void initlisner() {

        s.setBackgroundColor(Color.argb(0, 255, 255, 255));
        search.getBackground().setAlpha(0);
        sear.getDrawable().setAlpha(0);
        et.setTextColor(Color.argb(0, 175, 175, 175));
        search.setClickable(false);
        scrollView.setOnScrollListener(new StickyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int y, int oldl, int oldt) {

                h = (int) toobar.getY() - 5;
                if (y <= 0) {
                    NewStatusBarUtil.setStatusBarTextColor1(getActivity());
                    if (Build.VERSION.SDK_INT < 23) {
                        search.setBackgroundResource(R.drawable.specialcheckbg1);
                        search.getBackground().setAlpha(0);
                        sear.getDrawable().setAlpha(0);
                        s.setBackgroundColor(Color.argb(0, 240, 240, 240));

                        et.setTextColor(Color.argb(0, 175, 175, 175));
                    } else {
                        s.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        search.getBackground().setAlpha(0);
                        sear.getDrawable().setAlpha(0);
                        et.setTextColor(Color.argb(0, 175, 175, 175));

                    }

                    search.setClickable(false);
                    chengshi.setVisibility(View.VISIBLE);
                    xiaoxi.setVisibility(View.VISIBLE);

                } else if (y > 0 && y <= h) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    chengshi.setVisibility(View.GONE);
                    xiaoxi.setVisibility(View.GONE);
                    float scale = (float) y / h;
                    float alpha = (255 * scale);
                    if (Build.VERSION.SDK_INT < 23) {
                        s.setBackgroundColor(Color.argb((int) alpha, 240, 240, 240));
                        search.getBackground().setAlpha((int) alpha);
                        sear.getDrawable().setAlpha((int) alpha);
                        et.setTextColor(Color.argb((int) alpha, 175, 175, 175));
                    } else {
                        s.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        search.getBackground().setAlpha((int) alpha);
                        sear.getDrawable().setAlpha((int) alpha);
                        et.setTextColor(Color.argb((int) alpha, 175, 175, 175));
                        if (alpha >= 190) {


                            NewStatusBarUtil.setStatusBarTextColor(getActivity());

                        }


                    }
                    search.setClickable(true);
                } else {
                    //滑动到banner下面设置普通颜色
                    chengshi.setVisibility(View.GONE);
                    xiaoxi.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT < 23) {
                        s.setBackgroundColor(Color.argb(255, 240, 240, 240));
                        search.getBackground().setAlpha(255);
                        sear.getDrawable().setAlpha(255);
                        et.setTextColor(Color.argb(255, 175, 175, 175));
                    } else {
                        s.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        search.getBackground().setAlpha(255);
                        sear.getDrawable().setAlpha(255);
                        et.setTextColor(Color.argb(255, 175, 175, 175));
                        NewStatusBarUtil.setStatusBarTextColor(getActivity());

                    }


                    search.setClickable(true);
                }
                int[] position = new int[2];
                ll.getLocationInWindow(position);
                h1 = position[1];
                x = s.getHeight();
                if (h1 <= x) {
                    //滑动到标题栏后
                    zhen.setVisibility(View.VISIBLE);

                } else {
                    zhen.setVisibility(View.GONE);

                }
            }

        });
        smartrefresh.autoRefresh();
        img.setImageResource(R.drawable.smile);
        animationDrawable = (AnimationDrawable) img.getDrawable();
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                firstpage();

                countDownTimer.start();
                animationDrawable.start();


            }


        });

        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                smartrefresh.finishRefresh();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        };


        scrollView.setOnZdyScrollViewListener(new StickyScrollView.OnZdyScrollViewListener() {
            @Override
            public void ZdyScrollViewListener() {
                nextPage++;

                getDataThread(nextPage);

            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (city != null) {
                    if (!city.equals(PreferencesUtils.getString(getContext(), "city"))) {
                        showcitypop();
                    }
                }
            }
        }, 4000);
        contentlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkUtils.checkNetworkState(getContext())) {
                    if (position != medicalCenterListBeen.size()) {
                        Intent intent = new Intent(getContext(), MedicalActivity.class);
                        intent.putExtra("tid", String.valueOf(medicalCenterListBeen.get(position).getHospitalId()));
                        intent.putExtra("usertid", usertid);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort("网络异常");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        dingw.setText(name);

        //是否加载消息数量
        token = PreferencesUtils.getString(getActivity(), "token");
        if (token != null) {
            getdata1();
        } else {
            tv_news_count.setVisibility(View.GONE);

        }
        namestr();
        token = PreferencesUtils.getString(getActivity(), "token");
        tid = PreferencesUtils.getInt(getContext(), "cityid", 0);
        usertid = PreferencesUtils.getString(getActivity(), "tid");
        contentlist.setFocusable(false);

    }


    @OnClick({2131494110, 2131494111, 2131494065, 2131493902, 2131494076, 2131494079, 2131494083, 2131494086,
            2131494089, 2131493275, 2131493716, 2131493689, 2131494103, 2131494098, 2131494114, 2131494117, 2131494120,
            2131494113, 2131494093})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.search:
                Intent intent2 = new Intent(getActivity(), SearchnewActivity.class);
                startActivity(intent2);
                break;
            case R.id.jigou:
                scrollView.scrollTo(0, 2200);
                isjigou = true;

                showpoplist();
                jigouImg1.setImageResource(R.drawable.jiantouxia);
                break;
            case R.id.quyu:
                scrollView.scrollTo(0, 2200);
                isquyu = true;
                showpoplist();
                quyuImg1.setImageResource(R.drawable.jiantouxia);
                break;

            case R.id.baogao:
                if (token == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    tv_redcbg.setVisibility(View.GONE);
                    MainActivity activity = (MainActivity) getActivity();
                    activity.setReport("tijian");
                    activity.setFilesFragment();

                }
                break;

            case R.id.yuyue:
                Intent intent6 = new Intent(getActivity(), MedicalappointmentActivity1.class);
                PreferencesUtils.putString(getContext(), "date", this.date);
                startActivity(intent6);
                break;
            case R.id.changguitaocan:
                Bundle bundle = new Bundle();
                bundle.putString("name", "常规体检");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle);


                break;
            case R.id.nvxingtaocan:
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", "女性体检");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle1);

                break;
            case R.id.xinnaotaocan:
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", "心脑血管");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle2);

                break;
            case R.id.jiyintaocan:
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", "基因检测");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle3);

                break;
            case R.id.quanmiantaocan:
                Bundle bundle4 = new Bundle();
                bundle4.putString("name", "全面体检");
                ActivityUtil.startActivity(getActivity(), TTestActivity.class, bundle4);

                break;
            case R.id.fuwu:
                scrollView.scrollTo(0, 2200);
                isfuwu = true;

                showpoplist();
                fuwuImg1.setImageResource(R.drawable.jiantouxia);
                break;
            case R.id.chengshi:
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                intent.putExtra("lay", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.xiaoxi:
                if (token == null) {
                    Intent intent1 = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), NewsActivity1.class);
                    startActivity(intent1);
                }
                break;
            case R.id.ll1:
                ll1.requestDisallowInterceptTouchEvent(false);
                break;
            case R.id.quyu1:
                if (isjigou || isfuwu) {
                    popupWindow.dismiss();
                    isjigou = false;
                    isfuwu = false;
                }
                if (isquyu) {
                    popupWindow.dismiss();
                    quyuImg1.setImageResource(R.drawable.jiantoux);
                    isquyu = false;

                } else {
                    isquyu = true;
                    quyuImg1.setImageResource(R.drawable.jiantouxia);
                    jigouImg1.setImageResource(R.drawable.jiantoux);
                    fuwuImg1.setImageResource(R.drawable.jiantoux);
                    showpoplist();
                }
                break;
            case R.id.jigou1:
                if (isquyu || isfuwu) {
                    popupWindow.dismiss();
                    isquyu = false;
                    isfuwu = false;
                }
                if (isjigou) {
                    popupWindow.dismiss();
                    isjigou = false;
                    jigouImg1.setImageResource(R.drawable.jiantoux);

                } else {
                    isjigou = true;
                    jigouImg1.setImageResource(R.drawable.jiantouxia);

                    quyuImg1.setImageResource(R.drawable.jiantoux);
                    fuwuImg1.setImageResource(R.drawable.jiantoux);
                    showpoplist();
                }
                break;
            case R.id.fuwu1:
                if (isquyu || isjigou) {
                    popupWindow.dismiss();
                    isquyu = false;
                    isjigou = false;
                }
                if (isfuwu) {
                    popupWindow.dismiss();
                    isfuwu = false;
                    fuwuImg1.setImageResource(R.drawable.jiantoux);


                } else {
                    isfuwu = true;
                    fuwuImg1.setImageResource(R.drawable.jiantouxia);
                    quyuImg1.setImageResource(R.drawable.jiantoux);
                    jigouImg1.setImageResource(R.drawable.jiantoux);
                    showpoplist();
                }
                break;
        }

    }

    String date;

    public void initview() {
        if (String.valueOf(BaseActivity.count) != null && String.valueOf(BaseActivity.sum) != null) {
            near.setText("附近" + PreferencesUtils.getInt(getActivity(), "count") + "家");
            total.setText("共有" + PreferencesUtils.getInt(getActivity(), "sum") + "家体检中心");
        } else {
            total.setText("");

            near.setText("");

        }

        if (BaseActivity.bannersBeen != null && BaseActivity.bannersBeen.size() > 0) {
            bannerAdapter = new BannerAdapter(BaseActivity.bannersBeen, this.getActivity());
            Bannerlist.setAdapter(bannerAdapter);
            Bannerlist.setVisibility(View.VISIBLE);
            bannerAdapter.setOnCustomListener(new OnCustomListener() {
                @Override
                public void onCustomerListener(View v, int position) {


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
                                        Intent intent9 = new Intent(getActivity(), NewQuickreadActivity.class);
                                        startActivity(intent9);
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
            Bannerlist.setOvalLayout(getActivity(), llDots, BaseActivity.bannersBeen.size(), R.drawable.sl_dot_homebanner);
            bannerAdapter.notifyDataSetChanged();
            Bannerlist.setCurrentItem(0);
        }


    }

    private void getlistdata(final int nextpage) {


        GsonRequest<Hospitallist> request =
                new GsonRequest<>(Apis.hospitallist,
                        Hospitallist.class,

                        new Response.Listener<Hospitallist>() {
                            @Override
                            public void onResponse(Hospitallist response) {
                                if (response.status == 200) {
                                    hospitallist = response;

                                    if (nextpage==0){
                                        if (response.getList()==null||response.getList().size()==0){
                                            contentlist.setVisibility(View.GONE);
                                            nohospital.setVisibility(View.VISIBLE);
                                        }else {
                                            contentlist.setVisibility(View.VISIBLE);
                                            nohospital.setVisibility(View.GONE);

                                        }
                                        medicalCenterListBeen = new ArrayList<>();
                                        medicalCenterListBeen.clear();
                                        medicalCenterListBeen.addAll(response.getList());
                                        if (medicalCenterListBeen.size()<2){
                                            bubg.setVisibility(View.VISIBLE);
                                        }else if (medicalCenterListBeen.size()<3){
                                            bubg1.setVisibility(View.VISIBLE);
                                        }else if (medicalCenterListBeen.size()<4){
                                            bubg2.setVisibility(View.VISIBLE);
                                        }else if (medicalCenterListBeen.size()<5){
                                            bubg3.setVisibility(View.VISIBLE);
                                        }else {
                                            bubg.setVisibility(View.GONE);
                                            bubg1.setVisibility(View.GONE);
                                            bubg2.setVisibility(View.GONE);
                                            bubg3.setVisibility(View.GONE);
                                        }
                                        adapter1 = new MedicalCenterAdapter1(medicalCenterListBeen, getContext());
                                        contentlist.setAdapter(adapter1);
                                        contentlist.LoadingComplete();
                                        scrollView.loadingComponent();

                                    }else{

                                        new Thread() {
                                            @Override
                                            public void run() {
                                                List<Hospitallist.ListBean> datas = hospitallist.getList();
                                                if (datas != null && datas.size() > 0) {
                                                    msg.what = 1;
                                                    msg.obj = datas;
                                                    handler.sendMessage(msg);
                                                } else {

                                                    msg.what = 0;
                                                    handler.sendMessage(msg);

                                                }
                                            }
                                        }.start();


                                    }
                                    BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(getContext());
                                    bestwayDBManager.deletehospitallist();
                                    bestwayDBManager.inserthospitallist(hospitallist);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {


                                medicalCenterListBeen = new ArrayList<>();
                                adapter1 = new MedicalCenterAdapter1(medicalCenterListBeen, getContext());
                                contentlist.setAdapter(adapter1);
                                BestwayDBManager bestwayDBManager = new BestwayDBManager(getContext());
                                String data = bestwayDBManager.gethospitallist();
                                Gson gson = new Gson();
                                Type type = new TypeToken<Hospitallist>() {
                                }.getType();
                                hospitallist = gson.fromJson(data, type);
                                if (hospitallist != null){
                                    medicalCenterListBeen.addAll(hospitallist.getList());

                                }
                                adapter1.notifyDataSetChanged();
                                ToastUtils.showShort("网络异常");


                            }
                        });

        // Init params for home page list
        HashMap<String, String> params = new HashMap<>();
        params.put("city", String.valueOf(PreferencesUtils.getInt(getContext(), "cityid")));
        params.put("start", String.valueOf(nextpage));
        params.put("longitude", PreferencesUtils.getString(getActivity().getApplicationContext(), "lon"));

        params.put("latitude", PreferencesUtils.getString(getActivity().getApplicationContext(),"lat"));
        params.put("rank", "0");
        if (pos != 0) {
             params.put("district", String.valueOf(district.get(pos).getCommonId()));
        }
        if (pos1 != 0) {

            params.put("category", String.valueOf(config.get(pos1).getCommonId()));
        }
        if (pos2 != 0) {
            params.put("labelId", String.valueOf(labeltype.get(pos2).getCommonId()));
        }
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        RequestManager.addRequest(request, this);


    }
    private void getdata() {
        GsonRequest<Pacagekind> request =
                new GsonRequest<>(Apis.homeComCondition,
                        Pacagekind.class,

                        new Response.Listener<Pacagekind>() {
                            @Override
                            public void onResponse(Pacagekind response) {
                                if (response.status == 200) {
                                   district.clear();
                                    config.clear();
                                    labeltype.clear();
                                    Pacagekind.ConfigComConditionsBean configComConditionsBean = new Pacagekind.ConfigComConditionsBean();
                                   configComConditionsBean.setName("选择区域");
                                    district.add(configComConditionsBean);
                                    Pacagekind.ConfigComConditionsBean configComConditionsBean1 = new Pacagekind.ConfigComConditionsBean();
                                    configComConditionsBean1.setName("机构类型");
                                   config.add(configComConditionsBean1);
                                    Pacagekind.ConfigComConditionsBean configComConditionsBean2 = new Pacagekind.ConfigComConditionsBean();
                                    configComConditionsBean2.setName("筛选服务");
                                  labeltype.add(configComConditionsBean2);
                                   district.addAll(response.getDistrictComConditions());
                                    config.addAll(response.getConfigComConditions());
                                    labeltype.addAll(response.getLabelTypeComConditions());
                                } else {
                                    ToastUtils.showShort(response.message);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                ToastUtils.showShort("网络异常");

                            }
                        });

        // Init params for the filter conditions
        HashMap<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(PreferencesUtils.getInt(getContext(), "cityid")));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);


    }
    private void  showcitypop(){
        final  MyDialog dialog = new MyDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.city_dialog,null);
        TextView locationcity = (TextView) view.findViewById(R.id.locationcity);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView ok=(TextView)view.findViewById(R.id.ok) ;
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
                intent.putExtra("updatecity",citylocation);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                PreferencesUtils.putString(getContext(),"cityname1",null);
                name=citylocation;
                dingw.setText(citylocation);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.showDialog(0,0);

    }
    private void getdata1() {
        GsonRequest<com.ralratro.palmhospital.ui.erban.model.Selfnews> request =
                new GsonRequest<>(Apis.getUserNew,
                        com.ralratro.palmhospital.ui.erban.model.Selfnews.class,

                        new Response.Listener<Selfnews>() {
                            @Override
                            public void onResponse(Selfnews response) {
                                if (response.status == 200) {
                                    if (response.getQuickOrder() != null && response.getQuickOrder().size() > 0) {

                                        //获取融云上消息数量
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

                                }
                            }
                        },
                        new Response.ErrorListener() {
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
    /**
     * 根据不同的时间段,对问候语进行改变
     */
    private void namestr() {

        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);

        if (h >= 00 && h < 8) {

            time.setText("Hi," + "早上好！");
        } else if (8 <= h && h < 11) {
            time.setText("Hi," + "上午好！");
        } else if (11 <= h && h < 13) {
            time.setText("Hi," + "中午好！");
        } else if (13 <= h && h < 18) {
            time.setText("Hi," + "下午好！");
        } else if (18 <= h && h < 24) {
            time.setText("Hi," + "晚上好！");
        }
        int maxLength = 4;
        namestr.setVisibility(View.GONE);
        String txt = namestr.getText().toString();
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        char[] c1 = txt.toCharArray();
        for (int i = 0; i < c1.length; i++) {
            Matcher matcher = p.matcher((c1[i] + ""));
            if (!matcher.matches()) {
                namestr.setMaxEms(maxLength);

            } else {
                namestr.setMaxEms(maxLength);
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        date = simpleDateFormat.format(new Date());
        if (PreferencesUtils.getString(getContext(), "date") != null) {
            if (PreferencesUtils.getString(getContext(), "date").equals(date)) {
                tv_redcbg.setVisibility(View.GONE);

            } else {
                tv_redcbg.setVisibility(View.VISIBLE);

            }
        }

    }

    Message msg;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                setListView((List<Hospitallist.ListBean>) msg.obj);
            }
            if (msg.what == 0) {
                contentlist.loadingalldata();
            }
        }
    };


    private void setListView(List<Hospitallist.ListBean> datas) {
        medicalCenterListBeen.addAll(datas);
        adapter1.notifyDataSetChanged();
        contentlist.LoadingComplete();
        scrollView.loadingComponent();
    }

    private void getDataThread(final int nextPage) {
        msg = new Message();
        contentlist.onLoading();
        getlistdata(nextPage);

    }

    @Bind(R.id.zhen)
    RelativeLayout zhen;

    private void showpoplist() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_show, null);


        popupWindow = new PopupWindow(
                view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout bg = (LinearLayout) view.findViewById(R.id.bg);
        smartrefresh.setEnableRefresh(false);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams layoutParams;
        if (isquyu) {
            listView.setAdapter(listAdapter1);
            if (district.size() > 8) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) listView.getLayoutParams();
                layoutParams1.height = 700;
                listView.setLayoutParams(layoutParams1);
                listhg = 700;
            } else {
                listhg = getListheight(listAdapter1, listView);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listAdapter1.setCheckItem(position);
                    bubg.setVisibility(View.GONE);
                    tv_quyu.setText(district.get(position).getName());
                    tvQuyu1.setText(district.get(position).getName());
                    quyuImg1.setImageResource(R.drawable.jiantoux);
                    isquyu = false;

                    popupWindow.dismiss();
                    pos = position;
                    getlistdata(nextPage = 0);
                }
            });
        } else if (isjigou) {
            listView.setAdapter(listAdapter2);
            listhg = getListheight(listAdapter2, listView);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listAdapter2.setCheckItem(position);
                    tv_jigou.setText(config.get(position).getName());
                    tvJigou1.setText(config.get(position).getName());
                    jigouImg1.setImageResource(R.drawable.jiantoux);
                    isjigou = false;
                    popupWindow.dismiss();
                    pos1 = position;
                    getlistdata(nextPage = 0);

                }
            });

        } else if (isfuwu) {
            listView.setAdapter(listAdapter3);
            listhg = getListheight(listAdapter3, listView);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listAdapter3.setCheckItem(position);
                    tv_fuwu.setText(labeltype.get(position).getName());
                    tvFuwu1.setText(labeltype.get(position).getName());
                    fuwuImg1.setImageResource(R.drawable.jiantoux);
                    isfuwu = false;
                    popupWindow.dismiss();
                    pos2 = position;
                    getlistdata(nextPage = 0);

                }
            });
        }

        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                quyuImg1.setImageResource(R.drawable.jiantoux);
                fuwuImg1.setImageResource(R.drawable.jiantoux);
                jigouImg1.setImageResource(R.drawable.jiantoux);
                isquyu = false;
                isjigou = false;
                isfuwu = false;


            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        layoutParams = (LinearLayout.LayoutParams) bg.getLayoutParams();
        int shg = s.getHeight();
        int sthg = ll.getHeight();
        layoutParams.height = height - shg - sthg - listhg + 20;
        bg.setLayoutParams(layoutParams);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                smartrefresh.setEnableRefresh(true);
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });
        popupWindow.setContentView(view);
        popupWindow.showAsDropDown(zhen, 0, 0);
    }

    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int pix = (int) (dp * metrics.density);
        return pix;
    }

    private int getListheight(ListAdapter adapter, ListView listView) {
        int totalHeight = 0;
        if (adapter == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项 View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        return totalHeight;
    }

    private class UpdateBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String param = (String) intent.getSerializableExtra("key");
            if (param == "update") {
                if (BaseActivity.isIsuse) {
                    if (isuser) {
                        smartrefresh.autoRefresh();
                    }

                }

            }
        }
    }
}
