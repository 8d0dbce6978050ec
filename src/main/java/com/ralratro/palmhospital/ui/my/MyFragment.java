/*
 * Renders the user's profile page. On every resume it reads the saved login type and token from
 * preferences, then fills the header from cached values or from the server, or shows a guest
 * layout when no login type is stored. All tile clicks go through one onClick switch. It sends
 * guests to a login screen, sends login types "2" or "3" to phone binding for some entries, and
 * sends everyone else to the target screen or to a tab of MainActivity. Unread badges appear when
 * a local "jpush.update" broadcast arrives and disappear when setstate reports that a message type
 * was read. Every network call goes through executeRequest, which tags it with this fragment so
 * onDestroy can cancel all of them together.
 */
package com.ralratro.palmhospital.ui.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.HealthCoinBean;
import com.ralratro.palmhospital.bean.ShipCartCountBean;
import com.ralratro.palmhospital.db.NetworkUtils;
import com.ralratro.palmhospital.http.entity.UserInfo;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.App;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.activity.CompleteinfonewActivity;
import com.ralratro.palmhospital.ui.erban.activity.CouponActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.MyhealthcoinActivity;
import com.ralratro.palmhospital.ui.erban.activity.MyreportActivity;
import com.ralratro.palmhospital.ui.erban.activity.NewsActivity1;
import com.ralratro.palmhospital.ui.erban.activity.ServiceOrderActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Selfnews;
import com.ralratro.palmhospital.ui.erban.model.Userhome;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.ShareCustompopuwindow;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;
import com.ralratro.palmhospital.ui.loginInfo.LoginActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment implements View.OnClickListener {


    public static final String TAG = "MyFragment";
    @Bind(R.id.inquiry)
    LinearLayout inquiry;
    @Bind(R.id.inquirytip)
    TextView inquirytip;
    @Bind(R.id.inquirytip1)
    TextView inquirytip1;
    @Bind(R.id.ordertip)
    TextView ordertip;
    @Bind(R.id.healthtip)
    TextView healthtip;
    @Bind(R.id.healthtip1)
    TextView healthtip1;
    @Bind(R.id.readtip)
    TextView readtip;
    @Bind(R.id.readtip1)
    TextView readtip1;
    @Bind(R.id.jkreport)
    LinearLayout jkreport;
    @Bind(R.id.title)
    FrameLayout titles;
    @Bind(R.id.mereporttip)
    TextView mereporttip;
    @Bind(R.id.statuebar)
    TextView statuebar;
    /**
     * Set in onAttach, so both are null before the fragment is attached to its activity.
     */
    protected Activity mActivity;
    protected Resources mRes;
    private DisplayMetrics metric;
    /**
     * These views are looked up by id on the inflated view inside initView. They stay null until
     * that method has run.
     */
    private ImageView iv_background;
    private View view;
    private ScrollView sl_scroll;
    private TextView tv_shopcart_count, tv_news_count, tv_health_coin, tv_name, tv_yue, tv_youhuiquan, phone, jieshao;
    private CircleImageView img_head;
    private ImageView img_shoppingcart, img_news, qq, weixin;
    private LinearLayout ll_dingdan, ll_baogao, ll_guanzhu, ll_fenxiang, ll_kefu, ll_shezhi, ll_healthcoin, ll_yue, ll_youhuiquan, xinyi, reportlist, myquestion,ll_jihua;
    private RelativeLayout rl_center;
    //newscount

    private TextView tv_dd_newscount, tv_bg_newscount,tv_fx_type, tv_bg_type, tv_dd_type;
    /**
     * Shared by every avatar load. The default avatar drawable appears while loading, for an empty
     * URI and on failure, so the head image is never left blank. RGB_565 decoding uses two bytes
     * per pixel and drops alpha, which halves memory compared with ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.touxiang)
            .showImageForEmptyUri(R.drawable.touxiang)
            .showImageOnFail(R.drawable.touxiang)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    private com.ralratro.palmhospital.ui.my.adapter.SelfListViewAdapter selfListViewAdapter;
    private UserInfo.ObjectBean userInfo;

    /**
     * A null value means the user is a guest. It is re-read in getPreference on each resume, and
     * onClick branches on it. "1" triggers a profile refresh, while "2" and "3" are routed to
     * phone binding by some tiles.
     */
    private String logintype = null;
    private float mFirstPosition = 0;
    private Boolean mScaling = false;

    /**
     * Profile values copied from a successful getuserhome response and forwarded as extras to
     * CompleteinfonewActivity when the centre header is clicked. Until that response arrives they
     * are null.
     */
    String iconurl, name, idcard, province, city, district, address, opendId, qqOpendId, mobile;


    /**
     * Compared against two fixed labels in the jkreport click branch to choose the whichFlag
     * value. While it is null, whichFlag is left untouched.
     */
    private String baogaoType = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host activity and its resources for later use by this fragment or its base
        // class.
        this.mActivity = activity;
        this.mRes = getResources();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fag_my, container, false);
        // Binds the @Bind fields. Code that reads them, such as the status bar sizing below, must
        // run after this call.
        ButterKnife.bind(this, view);
        IntentFilter intentFilter = new IntentFilter("jpush.update");
        // A LocalBroadcastManager delivers only within this app process. The receiver reacts by
        // showing the badge that matches the broadcast's "type" extra.
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(new UpdateBroadcast(), intentFilter);
        /**
         * 状态栏高度
         */
        ViewGroup.LayoutParams layoutParams = this.statuebar.getLayoutParams();
        // Sizes the placeholder view to the system status bar height so the page content starts
        // just below it. The background is painted as an opaque ARGB colour.
        layoutParams.height = NewStatusBarUtil.getStatusBarHeight(getActivity());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.statuebar.setLayoutParams(layoutParams);
        this.statuebar.setBackgroundColor(0xFF0398FF);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the destroyed view hierarchy is not kept reachable through
        // this fragment's fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so no response callback runs against
        // views that no longer exist.
        RequestManager.cancelAll(this);
    }


    @Override
    protected void executeRequest(Request request) {
        // Routes every request through RequestManager with this fragment as the tag. That tag is
        // what lets cancelAll in onDestroy find the requests.
        RequestManager.addRequest(request, this);
    }


    @Override
    public void initView() {
        inquiry.setOnClickListener(this);
        // The header background spans the screen width with a 16:9 height. For a 1080-pixel-wide
        // screen, 1080 * 9 / 16 = 9720 / 16 = 607 after integer division.
        iv_background = (ImageView) view.findViewById(R.id.iv_background);
        sl_scroll = (ScrollView) view.findViewById(R.id.sl_scroll);
        metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams lp = iv_background.getLayoutParams();
        lp.width = metric.widthPixels;
        lp.height = metric.widthPixels * 9 / 16;
        iv_background.setLayoutParams(lp);

        tv_shopcart_count = (TextView) view.findViewById(R.id.tv_shopcart_count);
        img_shoppingcart = (ImageView) view.findViewById(R.id.img_shoppingcart);
        tv_news_count = (TextView) view.findViewById(R.id.tv_news_count);
        img_news = (ImageView) view.findViewById(R.id.img_news);
        img_head = (CircleImageView) view.findViewById(R.id.img_head);
        tv_health_coin = (TextView) view.findViewById(R.id.tv_health_coin);

        tv_yue = (TextView) view.findViewById(R.id.tv_yue);
        tv_youhuiquan = (TextView) view.findViewById(R.id.tv_youhuiquan);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        jieshao = (TextView) view.findViewById(R.id.jieshao);
        phone = (TextView) view.findViewById(R.id.phone);
        qq = (ImageView) view.findViewById(R.id.qq);
        weixin = (ImageView) view.findViewById(R.id.weixin);
        ll_healthcoin = (LinearLayout) view.findViewById(R.id.ll_healthcoin);
        ll_yue = (LinearLayout) view.findViewById(R.id.ll_yue);
        ll_youhuiquan = (LinearLayout) view.findViewById(R.id.ll_youhuiquan);
        xinyi = (LinearLayout) view.findViewById(R.id.ll_xinyi);
        ll_dingdan = (LinearLayout) view.findViewById(R.id.ll_dingdan);
        ll_baogao = (LinearLayout) view.findViewById(R.id.ll_baogao);
        ll_guanzhu = (LinearLayout) view.findViewById(R.id.ll_guanzhu);
        ll_fenxiang = (LinearLayout) view.findViewById(R.id.ll_fenxiang);
        ll_kefu = (LinearLayout) view.findViewById(R.id.ll_kefu);
        ll_shezhi = (LinearLayout) view.findViewById(R.id.ll_shezhi);
        myquestion = (LinearLayout) view.findViewById(R.id.myquestion);
        reportlist = (LinearLayout) view.findViewById(R.id.reportlayout);

        tv_fx_type = (TextView) view.findViewById(R.id.tv_fx_type);
        tv_dd_newscount = (TextView) view.findViewById(R.id.tv_dd_newscount);
        tv_bg_newscount = (TextView) view.findViewById(R.id.tv_bg_newscount);


        rl_center = (RelativeLayout) view.findViewById(R.id.rl_center);
        // Every tile shares this fragment as its click listener, and onClick dispatches by view
        // id.
        ll_dingdan.setOnClickListener(this);
        ll_baogao.setOnClickListener(this);
        myquestion.setOnClickListener(this);
        reportlist.setOnClickListener(this);

        ll_guanzhu.setOnClickListener(this);
        ll_fenxiang.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        ll_shezhi.setOnClickListener(this);
        xinyi.setOnClickListener(this);
        img_news.setOnClickListener(this);
        img_shoppingcart.setOnClickListener(this);
        ll_healthcoin.setOnClickListener(this);
        ll_yue.setOnClickListener(this);
        ll_youhuiquan.setOnClickListener(this);
        jkreport.setOnClickListener(this);
        rl_center.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Chooses between the logged-in and the guest header from the stored login type. It runs on
     * every resume, so changes made on other screens appear when the user returns.
     */
    private void getPreference() {
        logintype = PreferencesUtils.getString(getActivity(), "logintype");
        if (logintype != null) {
            // Only login type "1" refreshes the name, coupon and coin values. Other non-null types
            // keep whatever the header already shows and only update the phone line below.
            if (logintype.equals("1")) {
                if (NetworkUtils.checkNetworkState(getActivity())) {
                    getuserhome();
                } else {
                    // When offline, the last values saved by getuserhome's success branch are
                    // shown instead of a fresh fetch.
                    tv_name.setText(PreferencesUtils.getString(getContext(), "nickname"));
                    tv_youhuiquan.setText(PreferencesUtils.getInt(getContext(), "coupon") + "");
                    tv_health_coin.setText(PreferencesUtils.getInt(getContext(), "coin") + "");
                }
            }
            jieshao.setVisibility(View.GONE);
            phone.setVisibility(View.VISIBLE);
            // mask the middle four digits of the phone number
            String phone1 = PreferencesUtils.getString(getContext(), "mobile");
            // Masks characters 3 to 6 of the stored number. For example, "13812345678" becomes
            // "138" + "****" + "5678". A value shorter than seven characters, or null, is set as
            // is without masking.
            if (phone1 != null && phone1.length() >= 7) {
                phone.setText(phone1.substring(0, 3) + "****" + phone1.substring(7));
            } else {
                phone.setText(phone1);
            }
        } else {
            // The guest state resets the counters to zero, hides the badges, the phone line and
            // the social icons, and restores the default avatar.
            tv_name.setText("登录");
            jieshao.setVisibility(View.VISIBLE);
            qq.setVisibility(View.GONE);
            weixin.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            tv_yue.setText("0");
            tv_youhuiquan.setText("0");
            img_head.setImageResource(R.drawable.touxiang);
            tv_shopcart_count.setVisibility(View.GONE);
            tv_news_count.setVisibility(View.GONE);
            tv_health_coin.setText("0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the token check so the guest layout is applied even when no token is stored.
        getPreference();
        // With a token present, the health coin is refreshed and getdata decides whether to start
        // listening for customer-service unread counts.
        if (PreferencesUtils.getString(getActivity(), "token") != null) {
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
            getdata();
        }
    }
    String title = "晨光医疗";
    String subtitle = "一站式体检服务平台，电子健康档案，实时汇报您的身体状况！";
    /**
     * Shows the share popup at the bottom of the window. It dims the activity by setting the
     * window alpha to 0.4 while the popup is open, and the dismiss listener sets the alpha back to
     * 1.
     */
    private void showshare() {
        // The arguments are passed through unchanged to ShareCustompopuwindow, with title and
        // subtitle taken from the two fields above.
        ShareCustompopuwindow mShareWindow = new ShareCustompopuwindow(getActivity(), "-1", title, subtitle, "", 2);
        mShareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mShareWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        mShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "--->>onClick: logintype:  " + logintype);
        // Most branches send a guest (null logintype) to a login screen first. Some tiles also
        // route login types "2" and "3" to BindPhoneActivity before any other logged-in user
        // reaches the target screen.
        switch (v.getId()) {
            case R.id.ll_kefu:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), KeFuCenterActivity.class);
                }
                break;
            case R.id.img_shoppingcart:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivity.class);
                } else if (logintype.equals("2") || logintype.equals("3")) {
                    ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                }
                break;
            case R.id.img_news:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    // Marks type 5 as read on the server. The news badge is hidden only when that
                    // request returns code 1.
                    setstate("5");
                    ActivityUtil.startActivity(getActivity(), NewsActivity1.class);
                }
                break;
            case R.id.rl_center:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("iconurl", iconurl);
                    bundle.putString("name", name);
                    bundle.putString("idcard", idcard);
                    bundle.putString("address", address);
                    bundle.putString("province", province);
                    bundle.putString("city", city);
                    bundle.putString("district", district);
                    bundle.putString("qqOpendId", qqOpendId);
                    bundle.putString("opendId", opendId);
                    bundle.putString("mobile", mobile);
                    ActivityUtil.startActivity(getActivity(), CompleteinfonewActivity.class, bundle);
                }
                break;
            case R.id.ll_healthcoin:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), MyhealthcoinActivity.class);
                }
                break;
            case R.id.ll_youhuiquan://优惠券
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    Intent intent = new Intent(getActivity(), CouponActivity.class);
                    // Passed to CouponActivity as false, which tells it how this screen was
                    // opened.
                    intent.putExtra("jump", false);
                    startActivity(intent);
                }
                break;
            case R.id.ll_dingdan:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    // Type 6 marks order messages as read, and the order badge hides once the
                    // server confirms with code 1.
                    setstate("6");
                    ActivityUtil.startActivity(getActivity(), ServiceOrderActivity.class);
                }
                break;
            case R.id.inquiry:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    // The cast requires this fragment to be hosted by MainActivity. Any other host
                    // would throw a ClassCastException here.
                    MainActivity main = (MainActivity) getActivity();
                    main.setZiXunFragment();
                }
                break;
            case R.id.ll_baogao:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    Intent intent = new Intent(getContext(), MyreportActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.jkreport:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivity.class);
                } else if (logintype.equals("2") || logintype.equals("3")) {
                    ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                } else {
                    if(logintype != null){
                        // Tells the server that type 9 messages are read. The response does not
                        // change this page.
                        deleteReadNews(9);
                    }
                    MainActivity activity = (MainActivity) getActivity();
                    // Chooses which report kind MainActivity should show, selecting whichFlag
                    // value 2 or 4. If the label matches neither case, MainActivity keeps whatever
                    // whichFlag value it already had.
                    if (baogaoType != null) {
                        if (baogaoType.equals("体检报告")) {
                            activity.whichFlag = "&whichFlag=2";
                        } else {
                            if (baogaoType.equals("健康管理报告已完成")) {
                                activity.whichFlag = "&whichFlag=4";
                            }
                        }
                    }
                    // The report marker is set before switching to the files tab.
                    activity.setReport("jiankang");
                    activity.setFilesFragment();
                }
                break;
            case R.id.ll_guanzhu:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), MyFocusActivity.class);
                }
                break;
            case R.id.ll_xinyi:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), SendHeartActivity.class);
                }
                break;
            case R.id.ll_fenxiang:
                // Sharing is available to guests too, since this branch performs no login check.
                showshare();
                break;
            case R.id.reportlayout:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivity.class);
                } else if (logintype.equals("2") || logintype.equals("3")) {
                    ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), ReportSysActivity.class);
                    // Marks type 7 read after starting the report screen. The request is
                    // asynchronous, so it does not delay the navigation.
                    deleteReadNews(7);
                }
                break;
            case R.id.myquestion:
                if (logintype == null) {
                    ActivityUtil.startActivity(getActivity(), LoginActivity.class);
                } else if (logintype.equals("2") || logintype.equals("3")) {
                    ActivityUtil.startActivity(getActivity(), BindPhoneActivity.class);
                } else {
                    ActivityUtil.startActivity(getActivity(), QuestionnaireActivity.class);
                }
                break;
            case R.id.ll_shezhi:
                // Settings open without a login check.
                ActivityUtil.startActivity(getActivity(), SettingActivity.class);
                break;
        }
    }

    /**
     * Posts the token and message type to Api.setstate. When the reply has code 1, the matching
     * badge is hidden: 6 for orders, 4 for reports, 5 for news. Other types change no view, and on
     * a network error the badge stays visible.
     */
    private void setstate(final String type) {
        GsonRequest<UserInfo> mGsonRequest = new GsonRequest<UserInfo>(Api.setstate, UserInfo.class,
                new Response.Listener<UserInfo>() {
                    @Override
                    public void onResponse(UserInfo response) {
                        if (response.code == 1) {
                            if (type.equals("6")) {
                                tv_dd_newscount.setVisibility(View.GONE);
                            } else {
                                if (type.equals("4")) {
                                    tv_bg_newscount.setVisibility(View.GONE);
                                } else {
                                    if (type.equals("5")) {
                                        tv_news_count.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("token", Constant.gettoken(getActivity()));
        mMap.put("msgType", type);
        // Volley's DefaultRetryPolicy takes the timeout, the retry count and a backoff multiplier.
        // A multiplier of 1.0 grows the timeout by its own value on retry, so this waits 300000 ms
        // and then 600000 ms on the single retry.
        mGsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, (float) 1.0));
        mGsonRequest.setPostParams(mMap);
        executeRequest(mGsonRequest);
    }

    /**
     * Fetches the shopping cart count. A non-zero count is shown on the cart badge, while a zero
     * count leaves the badge's visibility unchanged. Any code other than 1 shows the server's
     * message as a toast.
     */
    private void getCode() {
        GsonRequest<ShipCartCountBean> mGsonRequest = new GsonRequest<ShipCartCountBean>(Api.getSaleCarCount, ShipCartCountBean.class,
                new Response.Listener<ShipCartCountBean>() {
                    @Override
                    public void onResponse(ShipCartCountBean response) {
                        Log.d(TAG, "onResponse:  " + response.toString());
                        if (response.code == 1) {
                            if(response.getObject() != 0){
                                tv_shopcart_count.setVisibility(View.VISIBLE);
                                tv_shopcart_count.setText("" + response.getObject());
                            }

                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        Map<String, String> mMap = new HashMap<String, String>();
        // Reads the token straight from preferences, unlike setstate and deleteReadNews, which go
        // through Constant.gettoken.
        mMap.put("token", PreferencesUtils.getString(getActivity(), "token"));
        mGsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, (float) 1.0));
        mGsonRequest.setPostParams(mMap);
        executeRequest(mGsonRequest);
    }

    /**
     * Posts the token and the numeric message type to Api.isread to mark that type as read. The
     * response is only logged, so success and failure look the same to the user.
     */
    private void deleteReadNews(int type) {
        GsonRequest<HealthCoinBean> mGsonRequest = new GsonRequest<HealthCoinBean>(Api.isread, HealthCoinBean.class,
                new Response.Listener<HealthCoinBean>() {
                    @Override
                    public void onResponse(HealthCoinBean response) {
                        Log.d(TAG, "onResponse:  " + response);
                        if (response.code == 1) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("token", Constant.gettoken(getActivity()));
        mMap.put("msgType", String.valueOf(type));
        mGsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, (float) 1.0));
        mGsonRequest.setPostParams(mMap);
        executeRequest(mGsonRequest);
    }

    /**
     * Loads the home profile when the reply status is 200. It fills the header, caches coupon and
     * coin counts for getPreference's offline branch, stores the avatar URL under "icon", and
     * keeps the profile fields for the centre-header click. Other statuses change nothing, and a
     * network error shows a toast.
     */
    private void getuserhome() {
        GsonRequest<Userhome> mGsonRequest = new GsonRequest<Userhome>(Apis.homeuser, Userhome.class,
                new Response.Listener<Userhome>() {
                    @Override
                    public void onResponse(Userhome response) {
                        if (response.status == 200) {
                            iconurl = response.getHome().getAvatar();
                            name = response.getHome().getNickname();
                            tv_name.setText(response.getHome().getNickname());
                            tv_youhuiquan.setText(response.getHome().getCoupon() + "");
                            tv_health_coin.setText(response.getHome().getCredit() + "");

                            // These are the values getPreference falls back to when no network is
                            // available.
                            PreferencesUtils.putInt(getContext(), "coupon", response.getHome().getCoupon());
                            PreferencesUtils.putInt(getContext(), "coin", response.getHome().getCredit());
                            ImageLoader.getInstance().displayImage(response.getHome().getAvatar(), img_head, options);
                            PreferencesUtils.putString(getActivity().getApplicationContext(), "icon", response.getHome().getAvatar());
                            idcard = response.getHome().getNumber();
                            province = response.getHome().getProvince();
                            city = response.getHome().getCity();
                            district = response.getHome().getDistrict();
                            address = response.getHome().getAddress();
                            opendId = response.getHome().getOpendId();
                            qqOpendId = response.getHome().getQqOpendId();
                            mobile = response.getHome().getMobile();
                            // An empty bound id hides the matching WeChat or QQ icon, and a
                            // non-empty one shows it.
                            if (!opendId.equals("")) {
                                weixin.setVisibility(View.VISIBLE);
                            } else {
                                weixin.setVisibility(View.GONE);
                            }
                            if (!qqOpendId.equals("")) {
                                qq.setVisibility(View.VISIBLE);
                            } else {
                                qq.setVisibility(View.GONE);
                            }
                            // The balance is always shown as "0", whatever the response contains.
                            tv_yue.setText("0");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showShort("网络异常");
                    }
                });
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("token", PreferencesUtils.getString(getContext(), "token"));
        mGsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, (float) 1.0));
        mGsonRequest.setPostParams(mMap);
        executeRequest(mGsonRequest);
    }

    /**
     * Requests the user's news summary, and setShouldCache lets Volley store and reuse the
     * response. Only when the quick-order list is non-empty does it install a RongIM listener for
     * unread customer-service messages.
     */
    private void getdata() {
        GsonRequest<Selfnews> mGsonRequest = new GsonRequest<Selfnews>(Apis.getUserNew, Selfnews.class,
                new Response.Listener<Selfnews>() {
                    @Override
                    public void onResponse(Selfnews response) {
                        if (response.status == 200) {
                            if (response.getQuickOrder() != null && response.getQuickOrder().size() > 0) {
                                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                                    @Override
                                    public void onMessageIncreased(int i) {
                                        // A positive unread count shows the news badge, and zero
                                        // hides it. Each later count change toggles the badge
                                        // again through this listener.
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
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("token", PreferencesUtils.getString(getContext(), "token"));
        mGsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, (float) 1.0));
        mGsonRequest.setPostParams(mMap);
        mGsonRequest.setShouldCache(true);
        executeRequest(mGsonRequest);
    }

    /**
     * Shows the badge named by the broadcast's "type" extra: 4 for reports, 5 for news, 6 for
     * orders. These are the same codes setstate hides, and other values are ignored.
     */
    class UpdateBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            switch (type) {
                case "4":
                    tv_bg_newscount.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    tv_news_count.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    tv_dd_newscount.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }
}
