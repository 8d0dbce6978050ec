package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.ralratro.palmhospital.ui.erban.utils.LoadMoreListView;
import com.ralratro.palmhospital.ui.erban.utils.NewQuickreadActivity;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.chenqinshi.StickyScrollView;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.ui.erban.utils.diffadapter.MedicalCenterAdapter1;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu1;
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

/**
 * 最佳体检新界面
 */
public class BlestwayFragment1 extends BaseFragment {
    @Bind(R.id.l_dro)
    LinearLayout l_dro;


    @Bind(R.id.dingw)
    TextView dingw;


    String name;
    UpdateBroadcaseReceiver updateBroadcaseReceiver;
    UpdateBroadcaseReceiver1 updateBroadcaseReceiver1;
    @Bind(R.id.search)
    RelativeLayout search;
    @Bind(R.id.bannlayout)
    RelativeLayout bannlayout;
    @Bind(R.id.nohospital)
    LinearLayout nohospital;
    @Bind(R.id.news)
    ImageView news;
    @Bind(R.id.yuyue)
    RelativeLayout yuyue;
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
    @Bind(R.id.Bannerlist)
    BannerPager Bannerlist;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.near)
    TextView near;
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @Bind(R.id.s)
    RelativeLayout s;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    int toobarOffset;
    @Bind(R.id.img)
    ImageView img;
    private AnimationDrawable animationDrawable;

    private BannerAdapter bannerAdapter;

    @Bind(R.id.scrollView)
    StickyScrollView scrollView;

    @Bind(R.id.contentlist)
    LoadMoreListView contentlist;
    @Bind(R.id.dropDownMenu)
    DropDownMenu1 dropDownMenu;
    @Bind(R.id.sear)
    ImageView sear;

    MedicalCenterAdapter1 adapter1;

    @Bind(R.id.rlbg)
    RelativeLayout rlbg;
    @Bind(R.id.baogao)
    RelativeLayout baogao;
    @Bind(R.id.et)
    TextView et;
    @Bind(R.id.tv_redcbg)
    TextView tv_redcbg;
    @Bind(R.id.tv_news_count)
    TextView tv_news_count;
    @Bind(R.id.ct11)
    TextView ct11;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.namestr)
    TextView namestr;
    @Bind(R.id.ll_dots)
    LinearLayout llDots;
    String date;
    private boolean isuser = false;
    boolean isdata = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcast();
        registerBroadcast1();
    }

    private void registerBroadcast() {
        updateBroadcaseReceiver = new UpdateBroadcaseReceiver();
        IntentFilter filter = new IntentFilter("updatedata");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(updateBroadcaseReceiver, filter);
    }

    private void registerBroadcast1() {
        updateBroadcaseReceiver1 = new UpdateBroadcaseReceiver1();
        IntentFilter filter = new IntentFilter("updatepop");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(updateBroadcaseReceiver1, filter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(updateBroadcaseReceiver);
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(updateBroadcaseReceiver1);
        super.onDestroy();
    }

    String city;
    int tid;
    String lat, lon;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1001) {
            if (data != null) {
                name = data.getStringExtra("name");
                PreferencesUtils.putString(getActivity(), "cityname", name);
                tid = data.getIntExtra("tid", 0);
                Intent intent =new Intent("changecity");
                intent.putExtra("tid",tid);
                intent.putExtra("name",name);
                PreferencesUtils.putString(getContext(),"cityname1",name);
                PreferencesUtils.putInt(getActivity(),"cityid",tid);

                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    String citylocation;

    public BlestwayFragment1() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blestway_fragment1, container, false);
        ButterKnife.bind(this, view);
        name = BaseActivity.name;
        initview0();
        city = PreferencesUtils.getString(getContext(), "cityname1");
        citylocation = PreferencesUtils.getString(getContext(), "city");
        if(city!=null) {
            showcitypop();
        }
        if(PreferencesUtils.getString(getActivity(),"token")!=null){
            Jumphealthicon jumphealthicon =new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }
        tv_news_count.setVisibility(View.GONE);

        isuser = true;
        BaseActivity.isIsuse = true;
        initlisner();

        if(PreferencesUtils.getString(getActivity(),"token")!=null){
            Jumphealthicon jumphealthicon =new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        BaseActivity.isIsuse = false;
    }

    @Override
    public void onPause() {
        super.onPause();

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
                toobarOffset = (int) toobar.getY() - 5;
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
                } else if (y > 0 && y <= toobarOffset) {
                    float scale = (float) y / toobarOffset;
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
                        if (alpha >=190.0f) {
                            NewStatusBarUtil.setStatusBarTextColor(getActivity());
                        }
                    }
                    search.setClickable(true);
                } else {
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
                    }
                    search.setClickable(true);
                }
            }
        });


        smartrefresh.autoRefresh();
        img.setImageResource(R.drawable.smile);
        animationDrawable = (AnimationDrawable) img.getDrawable();
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BlestwayFragment1.this.firstpage();
                countDownTimer.start();
                animationDrawable.start();
            }
        });
        countDownTimer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long l) {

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


    }

    CountDownTimer countDownTimer;

    private void firstpage() {
        nextPage = 0;
        getdata();
        getlistdata(nextPage);
        initview();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        super.onResume();

        dingw.setText(name);
        token = PreferencesUtils.getString(getActivity(), "token");
        if(token!=null) {
            getdata1();
        }else{
                tv_news_count.setVisibility(View.GONE);
        }

        namestr();
        token = PreferencesUtils.getString(getActivity(), "token");
        tid = PreferencesUtils.getInt(getContext(), "cityid", 0);
    }

    String token;
    Hospitallist hospitallist;
    int nextPage = 0;

    @OnClick({R.id.search, R.id.baogao, R.id.location, R.id.news, R.id.yuyue, R.id.changguitaocan, R.id.nvxingtaocan, R.id.xinnaotaocan, R.id.jiyintaocan, R.id.quanmiantaocan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                Intent intent2 = new Intent(getActivity(), SearchnewActivity.class);
                startActivity(intent2);
                break;
            case R.id.location:
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                intent.putExtra("lay", 1);
                startActivityForResult(intent, 1);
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
            case R.id.news:
                if (token == null) {
                    Intent intent1 = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), NewsActivity1.class);
                    startActivity(intent1);
                }
                break;
            case R.id.yuyue:
                Intent intent6 = new Intent(getActivity(), MedicalappointmentActivity1.class);
                PreferencesUtils.putString(getContext(),"date",date);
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


        }
    }

    private void namestr() {
        Calendar calendar = Calendar.getInstance();
        int hour1 = calendar.get(Calendar.HOUR_OF_DAY);
        if (0 <= hour1 && hour1 < 8) {
            time.setText("早上好！");
        } else if (8 <= hour1 && hour1 < 11) {
            time.setText("上午好！");
        } else if (11 <= hour1 && hour1 < 13) {
            time.setText("中午好！");
        } else if (13 <= hour1 && hour1 < 18) {
            time.setText("下午好！");
        } else if (18 <= hour1 && hour1 < 24) {
            time.setText("晚上好！");
        }
        namestr.setVisibility(View.GONE);

        String txt = namestr.getText().toString();
        Pattern p = Pattern.compile("[\\u4E00-\\u9FA5]");
        char[] mChars = txt.toCharArray();
        for (int mIndex = 0; mIndex < mChars.length; mIndex++) {
            Matcher m = p.matcher(String.valueOf(mChars[mIndex]));
            if (!m.matches()) {
                namestr.setMaxEms(4);
            } else {
                namestr.setMaxEms(4);
            }

        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
         date = simpleDateFormat.format(new Date());

        if(PreferencesUtils.getString(getContext(),"date")!=null){
            if(PreferencesUtils.getString(getContext(),"date").equals(date)){
                tv_redcbg.setVisibility(View.GONE);
            }else {
                tv_redcbg.setVisibility(View.VISIBLE);
            }

        }

    }

    public void initview() {


        if (String.valueOf(BaseActivity.count) != null && String.valueOf(BaseActivity.sum) != null) {
            near.setText("附近" + PreferencesUtils.getInt(getActivity(), "count") + "家");
            total.setText("共有" + PreferencesUtils.getInt(getActivity(), "sum") + "家体检中心");
        } else {
            total.setText("");
            near.setText("");
        }

        if (BaseActivity.bannersBeen != null && BaseActivity.bannersBeen.size() > 0) {
            bannerAdapter = new BannerAdapter(BaseActivity.bannersBeen, getActivity());
            Bannerlist.setAdapter(bannerAdapter);
            Bannerlist.setVisibility(View.VISIBLE);

            bannerAdapter.setOnCustomListener(new OnCustomListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    if (BaseActivity.bannersBeen == null || BaseActivity.bannersBeen.size() <= 0) {
                        return;
                    }
                    String token = PreferencesUtils.getString(getActivity(), "token");
                    PreferencesUtils.getInt(getActivity(), "cityid", 0);
                    HomePage.BannersBean banner = BaseActivity.bannersBeen.get(position);
                    if (!TextUtils.isEmpty(banner.getUrl())) {
                        // 直接跳转
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("type", banner.getUrl());
                        intent.putExtra("title", banner.getTitle());
                        startActivity(intent);
                    } else {
                        if (banner.getTitle() != null) {

                            if (banner.getTitle().equals("快速解读")) {
                                if (token == null) {
                                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent1);
                                } else {
                                    Intent intent9 = new Intent(getActivity(), NewQuickreadActivity.class);
                                    startActivity(intent9);
                                }
                            }
                            if (banner.getTitle().equals("专项检查")) {
                                if (token == null) {
                                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent1);
                                }
                            }
                        }
                    }
                }
            });
            //设置底部小点
            Bannerlist.setOvalLayout(getActivity(), llDots, BaseActivity.bannersBeen.size(), R.drawable.sl_dot_homebanner);
            bannerAdapter.notifyDataSetChanged();
            Bannerlist.setCurrentItem(0);

        }

    }

    ListDropdownAdapter1 listDropDownAdapter;
    ListDropdownAdapter2 listDropDownAdapter2;
    ListDropdownAdapter3 listDropDownAdapter3;
    ListView districtview;
    ListView configview;
    ListView labelTypeview;
    int type;
    List<String> districts = new ArrayList<>();
    List<String> configs = new ArrayList<>();
    List<String> labelTypes = new ArrayList<>();
    HashMap<Integer, Integer> configsids = new HashMap<>();
    HashMap<Integer, Integer> districtsids = new HashMap<>();
    HashMap<Integer, Integer> labelTypesids = new HashMap<>();
    private List<View> popupViews = new ArrayList<>();
    List<String> productTypes = new ArrayList<>();
    HashMap<Integer, Integer> productTypesids = new HashMap<>();

    private void initview0() {

        districtview = new ListView(getActivity());
        districtview.setDividerHeight(0);
        listDropDownAdapter = new ListDropdownAdapter1(getActivity(), districts, 0);
        districtview.setAdapter(listDropDownAdapter);
        districtview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        configview = new ListView(getActivity());
        configview.setDividerHeight(0);
        listDropDownAdapter2 = new ListDropdownAdapter2(getActivity(), configs, 1);
        configview.setAdapter(listDropDownAdapter2);
        configview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        labelTypeview = new ListView(getActivity());
        labelTypeview.setDividerHeight(0);
        listDropDownAdapter3 = new ListDropdownAdapter3(getActivity(), labelTypes, 2);
        labelTypeview.setAdapter(listDropDownAdapter3);
        labelTypeview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
        layoutParams.setMargins(0, 0, 0, 0);
        districtview.setLayoutParams(layoutParams);
        configview.setLayoutParams(layoutParams);
        labelTypeview.setLayoutParams(layoutParams);


        popupViews.add(districtview);
        popupViews.add(configview);
        popupViews.add(labelTypeview);

        headers.add("选择区域");
        headers.add("机构类型");
        headers.add("筛选服务");

        districtview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                Intent intent = new Intent("updatepop");
                intent.putExtra("isupdata", position);
                intent.putExtra("isfirst", 0);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });
        configview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos1 = position;
                Intent intent = new Intent("updatepop");
                intent.putExtra("isupdata", position);
                intent.putExtra("isfirst", 1);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });
        labelTypeview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos2 = position;
                Intent intent = new Intent("updatepop");
                intent.putExtra("isupdata", position);
                intent.putExtra("isfirst", 2);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });

        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4000));
        contentView.setText("");
        dropDownMenu.setDropDownMenu(headers, popupViews, contentView);

        dropDownMenu.setOnItemMenuClickListener(new DropDownMenu.OnItemMenuClickListener() {
            @Override
            public void OnItemMenuClick(TextView tabView, int position) {
                scrollView.scrollTo(0, 2200);
            }
        });
        contentlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!NetworkUtils.checkNetworkState(getContext())) {
                    ToastUtils.showShort("网络开小差了，请检查网络");
                } else {
                    Intent intent = new Intent(getContext(), MedicalActivity.class);
                    intent.putExtra("tid", String.valueOf(medicalCenterListBeen.get(position).getHospitalId()));
                    intent.putExtra("usertid", PreferencesUtils.getString(getActivity(), "tid"));
                    startActivity(intent);

                }

            }
        });
    }

    int pos = 0;
    int pos1 = 0;
    int pos2 = 0;
    List<String> headers = new ArrayList<>();

    @Bind(R.id.location)
    RelativeLayout location;
    List<Hospitallist.ListBean> medicalCenterListBeen;

    private void getlistdata(int nextpage) {

        final GsonRequest<Hospitallist> request = new GsonRequest<Hospitallist>(Apis.hospitallist,
                Hospitallist.class, new Response.Listener<Hospitallist>() {
            @Override
            public void onResponse(Hospitallist response) {

                if (response.status == 200) {
                    hospitallist = response;
                    //把数据加载到页面上
                    if (nextpage == 0) {
                        if (response.getList() == null || response.getList().size() == 0) {
                            contentlist.setVisibility(View.GONE);
                            nohospital.setVisibility(View.VISIBLE);

                        } else {
                            contentlist.setVisibility(View.VISIBLE);
                            nohospital.setVisibility(View.GONE);

                        }
                        medicalCenterListBeen = new ArrayList<>();
                        medicalCenterListBeen.clear();
                        if (response.getList() != null)
                            medicalCenterListBeen.addAll(response.getList());
                        adapter1 = new MedicalCenterAdapter1(medicalCenterListBeen, getContext());
                        contentlist.setAdapter(adapter1);
                        contentlist.LoadingComplete();
                        scrollView.loadingComponent();
                    } else {
                        new Thread() {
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


                    BestwayDBManager instance = BestwayDBManager.getInstance(getContext());
                    instance.deletehospitallist();
                    instance.inserthospitallist(hospitallist);

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                medicalCenterListBeen = new ArrayList<>();

                adapter1 = new MedicalCenterAdapter1(medicalCenterListBeen, getContext());
                contentlist.setAdapter(adapter1);

                BestwayDBManager instance1 = new BestwayDBManager(getContext());
                String json = instance1.gethospitallist();
                Gson gson = new Gson();
                Type type1 = new TypeToken<Hospitallist>() {
                }.getType();
                hospitallist = gson.fromJson(json, type1);
                if (hospitallist != null)
                    medicalCenterListBeen.addAll(hospitallist.getList());

                adapter1.notifyDataSetChanged();

                ToastUtils.showShort("网络异常");

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("city", String.valueOf(PreferencesUtils.getInt(getContext(), "cityid")));
        params.put("start", String.valueOf(nextpage));
        params.put("longitude", PreferencesUtils.getString(getActivity().getApplicationContext(), "lon"));
        params.put("latitude", PreferencesUtils.getString(getActivity().getApplicationContext(), "lat"));
        params.put("rank", "0");

        if (pos1 != 0)
            if (String.valueOf(configsids.get(pos1 - 1)) != null) {
                params.put("category", String.valueOf(configsids.get(pos1 - 1)));
            }
        if (pos2 != 0)
            if (String.valueOf(labelTypesids.get(pos2 - 1)) != null) {

                params.put("labelId", String.valueOf(labelTypesids.get(pos2 - 1)));
            }
        if (pos != 0)
            if (String.valueOf(districtsids.get(pos - 1)) != null) {
                params.put("district", String.valueOf(districtsids.get(pos - 1)));
            }

        request.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1.0f));
        request.setPostParams(params);

        request.setShouldCache(true);
        RequestManager.addRequest(request, this);
    }

    Message msg;

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                List<Hospitallist.ListBean> datas = (List<Hospitallist.ListBean>) msg.obj;
                setListView(datas);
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

    private void getdata() {

        final GsonRequest<Pacagekind> request = new GsonRequest<Pacagekind>(Apis.homeComCondition,
                Pacagekind.class, new Response.Listener<Pacagekind>() {
            @Override
            public void onResponse(Pacagekind response) {
                if (response.status == 200) {
                    configs.clear();
                    districts.clear();
                    labelTypes.clear();
                    configs.add("机构类型");
                    districts.add("选择区域");
                    labelTypes.add("筛选服务");
                    productTypes.add("体检类型");
                    districtsids.put(0, 0);
                    configsids.put(0, 0);
                    labelTypesids.put(0, 0);
                    productTypesids.put(0, 0);


                    for (int i = 0; i < response.getConfigComConditions().size(); i++) {
                        configs.add(response.getConfigComConditions().get(i).getName());
                        configsids.put(i, response.getConfigComConditions().get(i).getCommonId());
                    }
                    for (int i = 0; i < response.getDistrictComConditions().size(); i++) {
                        districts.add(response.getDistrictComConditions().get(i).getName());
                        districtsids.put(i, response.getDistrictComConditions().get(i).getCommonId());
                    }
                    for (int i = 0; i < response.getLabelTypeComConditions().size(); i++) {
                        labelTypes.add(response.getLabelTypeComConditions().get(i).getName());
                        labelTypesids.put(i, response.getLabelTypeComConditions().get(i).getCommonId());
                    }

                    for (int i = 0; i < response.getProductTypeComConditions().size(); i++) {
                        productTypes.add(response.getProductTypeComConditions().get(i).getName());
                        productTypesids.put(i, response.getProductTypeComConditions().get(i).getCommonId());
                    }

                    if (posa1 != 0) {
                        districts.get(posa1).equals("sdsd");
                    }

                    listDropDownAdapter.notifyDataSetChanged();
                    listDropDownAdapter2.notifyDataSetChanged();
                    listDropDownAdapter3.notifyDataSetChanged();
                    isdata = true;
                } else {
                    ToastUtils.showShort(response.message);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(PreferencesUtils.getInt(getContext(), "cityid")));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    int posa1 = 0, posa2 = 0, posa3 = 0;

    private class UpdateBroadcaseReceiver1 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int str = intent.getIntExtra("isupdata", 0);
            int whichone = intent.getIntExtra("isfirst", 0);
            if (whichone == 0) {
                posa1 = str;
                listDropDownAdapter.setCheckItem(str);

                String tabText = str == 0 ? headers.get(0) : districts.get(str);

                dropDownMenu.setTabText(tabText);
                dropDownMenu.closeMenu();


                nextPage = 0;
                getlistdata(nextPage);

            } else if (whichone == 1) {
                posa2 = str;
                listDropDownAdapter2.setCheckItem(str);

                String tabText = str == 0 ? headers.get(1) : configs.get(str);

                dropDownMenu.setTabText(tabText);
                dropDownMenu.closeMenu();


                nextPage = 0;
                getlistdata(nextPage);
            } else if (whichone == 2) {
                posa3 = str;
                listDropDownAdapter3.setCheckItem(str);

                String tabText = str == 0 ? headers.get(2) : labelTypes.get(str);

                dropDownMenu.setTabText(tabText);
                dropDownMenu.closeMenu();


                nextPage = 0;
                getlistdata(nextPage);

            }


        }
    }


    private void getDataThread(int nextpage) {
        msg = new Message();
        contentlist.onLoading();
        getlistdata(nextpage);


    }

    private class UpdateBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String key = (String) intent.getSerializableExtra("key");
            if (key == "update") {
                if (BaseActivity.isIsuse) {
                    if (isuser) {
                        smartrefresh.autoRefresh();
                    }



                }

            }
            String type = intent.getStringExtra("type");
        }
    }


    //提示切换到定位城市
    private void showcitypop() {
        final MyDialog dialog = new MyDialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.city_dialog, null);
        TextView locationcity = (TextView) view.findViewById(R.id.locationcity);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView ok = (TextView) view.findViewById(R.id.ok);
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
                PreferencesUtils.putString(getContext(),"cityname1",null);
                dingw.setText(citylocation);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.showDialog(0, 0);
    }

    private void getdata1() {

        final GsonRequest<Selfnews> request = new GsonRequest<Selfnews>(Apis.getUserNew,
                Selfnews.class, new Response.Listener<Selfnews>() {
            @Override
            public void onResponse(Selfnews response) {

                if (response.status == 200) {
                    //获取未读消息数量
                    if (response.getQuickOrder() != null && response.getQuickOrder().size() > 0) {
                        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(
                                new RongIM.OnReceiveUnreadCountChangedListener() {
                                    @Override
                                    public void onMessageIncreased(int i) {
                                        if (i > 0) {
                                            tv_news_count.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_news_count.setVisibility(View.GONE);
                                        }
                                    }
                                },
                                Conversation.ConversationType.CUSTOMER_SERVICE);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", PreferencesUtils.getString(getContext(), "token"));
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }


}
