/*
 * Shows a health profile screen and keeps it filled from the server. The screen has the person's
 * name, sex, height and weight, step-based distance and calorie figures, the latest glucose, heart
 * rate and blood pressure, and an auto-scrolling banner of report entries. On creation and on each
 * resume it loads the default profile (getdata), or the person last picked from the dropdown
 * (getdata1). Each load stores the response in fields, updates the views and then calls loaddata,
 * which uses the stored token and reportId to fetch the banner list and restart the 5-second
 * timer. Click handlers read these same fields and pass them as extras to other activities, or
 * open LoginActivitynew when logintype is null.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.NewHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.activity.SelfHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.activity.SelfinfoActivity;
import com.ralratro.palmhospital.ui.erban.adapter.BannerPagerAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.PersoninfolistAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Shouyeselfhealthinfo;
import com.ralratro.palmhospital.ui.erban.model.TReport;
import com.ralratro.palmhospital.ui.erban.utils.IndicatorView;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.Noscrollviewpager;
import com.ralratro.palmhospital.ui.files.StepActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are bound by ButterKnife in onCreateView and unbound in onDestroyView. Every field below
 * that is read in a click handler is null or zero until the first successful response arrives.
 */
public class NewhealthfileFragment1 extends BaseFragment {
    @Bind(R.id.bianji)
    ImageView bianji;
    @Bind(R.id.c_name)
    TextView cName;
    @Bind(R.id.c_sex)
    TextView cSex;
    @Bind(R.id.c_age)
    TextView cAge;
    @Bind(R.id.c_height)
    TextView cHeight;
    @Bind(R.id.c_weight)
    TextView cWeight;
    @Bind(R.id.shu1)
    View shu1;
    @Bind(R.id.shu2)
    View shu2;
    @Bind(R.id.c_xiaohao)
    TextView cXiaohao;
    @Bind(R.id.c_step)
    TextView cStep;
    @Bind(R.id.c_length)
    TextView cLength;
    @Bind(R.id.c_xuetang)
    TextView cXuetang;
    @Bind(R.id.c_xinlv)
    TextView cXinlv;
    @Bind(R.id.c_xueya)
    TextView cXueya;
    @Bind(R.id.head)
    ImageView head;
    String nm;
    private PopupWindow popupWindow;
    @Bind(R.id.q)
    RelativeLayout q;
    @Bind(R.id.file)
    LinearLayout file;
    /**
     * 1 when the profile gender is "f" and 0 for any other value; passed to SelfinfoActivity as
     * "sex".
     */
    int sex;
    /**
     * Raw profile weight, replaced with "60" when blank so the calorie formula always has a
     * number; StepActivity receives this value.
     */
    String weight;
    String xuetang;
    String xinlv;
    String height;
    String age;
    int month;
    @Bind(R.id.zhanshi)
    LinearLayout zhanshi;
    String idcard;
    String mobile;
    String maritalStatus;
    String reportId;
    @Bind(R.id.jkxg)
    LinearLayout jkxg;
    @Bind(R.id.view_pager)
    Noscrollviewpager mViewPager;
    @Bind(R.id.idv_banner)
    IndicatorView mIndicatorView;
    @Bind(R.id.godetail)
    RelativeLayout godetail;
    @Bind(R.id.statuebar)
    TextView statuebar;
    @Bind(R.id.infohel)
    LinearLayout infohel;
    /**
     * Stays true until a person is picked from the dropdown; onResume then switches from getdata
     * to getdata1 so the picked person is reloaded.
     */
    boolean isIsfirstclick = true;
    @Bind(R.id.plus)
    ImageView plus;
    String name;

    String token;
    /**
     * Null means no login type is stored. This is re-read on every resume, and the jkxg, infohel,
     * bianji and zhanshi clicks check it.
     */
    String logintype = null;
    /**
     * Toggle state for the zhanshi row: true means the next tap expands the details and false
     * means it collapses them.
     */
    boolean isfirstclick = true;

    @Bind(R.id.stepac)
    LinearLayout stepac;
    /**
     * Starts as "0". After a load it holds the server reading or "--", and the same applies to
     * lowPressure.
     */
    String highPressure = "0";
    String lowPressure = "0";
    /**
     * 1 when SelfinfoActivity is opened from the plus button and 2 when it is opened from the edit
     * button.
     */
    int isplus;
    PersoninfolistAdapter personinfolistAdapter;
    /**
     * People listed in the dropdown; each profile response replaces it.
     */
    List<Shouyeselfhealthinfo.PhrListBean> phrListBeen = new ArrayList<>();
    /**
     * Items shown in the banner pager; loaddata replaces it on each successful response.
     */
    List<TReport.ListBean> tijianlist = new ArrayList<>();
    /**
     * Id of the person picked in the dropdown, sent as "phrId" by getdata1; it is 0 until a pick
     * is made.
     */
    int phid;
    /**
     * Id from the profile DTO. healthId and phrId, the id of the health reading, are separate ids,
     * and both are sent to NewHealthinfoActivity.
     */
    int healthId;
    int phrId;
    /**
     * Badge shown only while the profile's surveyCount is above zero.
     */
    @Bind(R.id.tv_redcbg)
    TextView tv_redcbg;
    int healthSurveyId;
    int surveyCount;
    int totalhsr;
    int totalhr;
    Shouyeselfhealthinfo shouyeselfhealthinfo;
    /**
     * Passed to BannerPagerAdapter. It is 1 only when a token exists and reportId is non-empty,
     * otherwise 0.
     */
    int type;
    private BannerPagerAdapter mBannerPagerAdapter;
    /**
     * One Timer is shared by all banner tasks; startBannerTimer recreates it if it is null.
     */
    private Timer timer = new Timer();
    private BannerTimerTask mBannerTimerTask;
    /**
     * Sent with each timer tick; bannerHandler does not check the message code, so any message
     * advances the banner.
     */
    public static final int AUTOBANNER_CODE = 4097;
    private int mBannerPosition;
    /**
     * True while a finger is down or moving on the pager, so timer ticks skip auto-advancing until
     * ACTION_UP.
     */
    private boolean mIsUserTouched = false;
    /**
     * Raw second glucose string (Glu2). It is formatted into canhouzhi, and that formatted value
     * is what gets displayed and passed on.
     */
    String canhouxuetang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newhealthfile_fragment1, container, false);
        ButterKnife.bind(this, view);
        ViewGroup.LayoutParams lp = statuebar.getLayoutParams();
        // The statuebar view works as a spacer whose height matches the system status bar, so
        // content starts below it.
        lp.height = NewStatusBarUtil
                .getStatusBarHeight(getActivity());//获取状态栏高度
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        lp.width = -1;
        statuebar.setLayoutParams(lp);
        statuebar.setBackgroundColor(0xff0398ff);//填充想要的颜色
        // Starts the first profile load as soon as the views are bound.
        getdata();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start collapses the detail fields (sex, age, height, weight and both separators),
        // so the card always reappears in its short form. isfirstclick is not touched here.
        cSex.setVisibility(View.GONE);
        cAge.setVisibility(View.GONE);
        cHeight.setVisibility(View.GONE);
        cWeight.setVisibility(View.GONE);
        shu1.setVisibility(View.GONE);
        shu2.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Token and login type are re-read on each resume, so values saved elsewhere while this
        // fragment was paused reach the click handlers and the requests.
        token = PreferencesUtils.getString(getContext(), "token");
        logintype = PreferencesUtils.getString(getActivity(), "logintype");
        // Before any dropdown pick this reloads the default profile; after a pick it reloads the
        // person whose id is in phid.
        if (isIsfirstclick) {
            getdata();
        } else {
            getdata1();
        }

        //处理健康豆的逻辑
        if (PreferencesUtils.getString(getActivity(), "token") !=null){
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner task is cancelled along with the unbinding, so timer ticks stop driving a
        // pager whose view is being destroyed.
        ButterKnife.unbind(this);
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
            mBannerTimerTask = null;
        }
    }

    /**
     * Dispatches taps by view id. Most branches forward the cached profile fields, so what they
     * send depends on the last completed load.
     */
    @OnClick({R.id.zhanshi, R.id.bianji, R.id.stepac, R.id.infohel, R.id.file, R.id.plus, R.id.jkxg})
    public void onClick(View view){
        switch (view.getId()) {
            // Sends the healthSurveyId from the last profile load, which is 0 before any load.
            case R.id.jkxg:
                if (logintype != null) {
                    Intent intent = new Intent(getContext(), SelfHealthinfoActivity.class);
                    intent.putExtra("healthSurveyId", healthSurveyId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent);
                }
                break;
            // Opens the profile editor in "add" mode (isplus 1) without passing any profile data.
            case R.id.plus:
                isplus = 1;
                Intent intent1 = new Intent(getActivity(), SelfinfoActivity.class);
                intent1.putExtra("isplus", isplus);
                startActivity(intent1);
                break;
            // Toggles the dropdown list of people anchored under the file row.
            case R.id.file:
                popshow();
                break;
            case R.id.infohel:
                if (logintype != null) {


                    // Before the first load these display fields are still null, so "0" is sent
                    // instead. After a load they hold a value or "--", never null.
                    if (highPressure == null) {
                        highPressure = "0";
                    }
                    if (lowPressure == null) {
                        lowPressure = "0";
                    }
                    if (xuetangzhi == null) {
                        xuetangzhi = "0";
                    }
                    if (canhouzhi == null) {
                        canhouzhi = "0";
                    }
                    if (xinlv == null) {
                        xinlv = "0";
                    }
                    Intent intent3 = new Intent(getActivity(), NewHealthinfoActivity.class);
                    intent3.putExtra("shousuoya", highPressure);
                    intent3.putExtra("shuzhangya", lowPressure);
                    // The glucose values passed here are the one-decimal display strings, not the
                    // raw server strings.
                    intent3.putExtra("xuetang", xuetangzhi);
                    intent3.putExtra("canhou", canhouzhi);
                    intent3.putExtra("xinlv", xinlv);
                    intent3.putExtra("healthId", String.valueOf(healthId));
                    intent3.putExtra("phrId", String.valueOf(phrId));
                    startActivity(intent3);
                } else {
                    Intent intent2 = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent2);
                }
                break;
            case R.id.stepac:
                Intent intent5 = new Intent(getActivity(), StepActivity.class);
                // weight may still be null before the first load. After a load it is the profile
                // weight or the "60" default.
                intent5.putExtra("weight", weight);
                startActivity(intent5);
                break;
            case R.id.bianji:
                if (logintype == null) {
                    Intent intent = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent);
                } else {
                    // Opens the profile editor in edit mode (isplus 2), replacing blank values
                    // with placeholders: "--" for age and "0" for height.
                    isplus = 2;
                    Intent intent3 = new Intent(getActivity(), SelfinfoActivity.class);
                    intent3.putExtra("sex", sex);
                    if (age != null && !age.equals("")) {
                        intent3.putExtra("age", age);
                    } else {
                        intent3.putExtra("age", "--");
                    }
                    if (name != null && !name.equals("")) {
                        intent3.putExtra("name", cName.getText().toString());
                    } else {
                        intent3.putExtra("name", nm);
                    }
                    if (height != null && !height.equals("")) {
                        intent3.putExtra("height", height);
                    } else {
                        intent3.putExtra("height", "0");
                    }
                    // This checks the DTO's weight rather than the weight field, because the field
                    // was already defaulted to "60". A blank stored weight is therefore sent as
                    // "0" and not as the default.
                    if (shouyeselfhealthinfo != null && shouyeselfhealthinfo.getPhrDto().getWeight() != null && !shouyeselfhealthinfo.getPhrDto().getWeight().equals("")) {
                        intent3.putExtra("weight", weight);
                    } else {
                        intent3.putExtra("weight", "0");
                    }
                    intent3.putExtra("idcard", idcard);
                    intent3.putExtra("mobile", mobile);
                    intent3.putExtra("maritalStatus", maritalStatus);
                    // The "phrId" extra here carries healthId, the profile DTO id, as an int.
                    // infohel instead sends both ids as strings.
                    intent3.putExtra("phrId", healthId);
                    intent3.putExtra("isplus", isplus);
                    startActivity(intent3);
                }
                break;
            case R.id.zhanshi:
                if (logintype != null) {
                    // Expanding needs a non-empty name. Age stays hidden even when expanded. Any
                    // tap that does not expand collapses everything and resets the toggle.
                    if (isfirstclick && name != null && !name.equals("")) {
                        cSex.setVisibility(View.VISIBLE);
                        shu1.setVisibility(View.VISIBLE);
                        shu2.setVisibility(View.VISIBLE);
                        cHeight.setVisibility(View.VISIBLE);
                        cWeight.setVisibility(View.VISIBLE);
                        isfirstclick = false;
                    } else {
                        cSex.setVisibility(View.GONE);
                        cAge.setVisibility(View.GONE);
                        cHeight.setVisibility(View.GONE);
                        cWeight.setVisibility(View.GONE);
                        shu1.setVisibility(View.GONE);
                        shu2.setVisibility(View.GONE);
                        isfirstclick = true;
                    }
                } else {
                    Intent intent2 = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent2);
                }
                break;
        }

    }

    /**
     * Posts the token and reportId, each only when non-null, to the report-list endpoint and
     * rebuilds the banner from the result. Both profile loaders call this after their responses,
     * so reportId comes from the latest profile.
     */
    public void loaddata() {
        GsonRequest<TReport> request = new GsonRequest<>(
                Apis.getreportlist,
                TReport.class,
                new Response.Listener<TReport>() {
                    @Override
                    public void onResponse(TReport response) {
                        // Any status other than 200 shows the server message and leaves the
                        // current banner and timer as they are.
                        if (response.status == 200) {
                            tijianlist.clear();
                            godetail.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.VISIBLE);

                            tijianlist = response.getList();
                            // Example: with a token and reportId "" the type is 0; with a token
                            // and a non-empty reportId it is 1.
                            if (token != null) {
                                type = 1;
                                if (reportId == null || reportId.equals("")) {
                                    type = 0;
                                }
                            } else {
                                type = 0;
                            }

                            mBannerPagerAdapter = new BannerPagerAdapter(getContext(), tijianlist, healthId, type);

                            mViewPager.setAdapter(mBannerPagerAdapter);
                            mIndicatorView.setViewPager(tijianlist.size(), mViewPager);
                            // Swiping is enabled only with two or more items, matching
                            // startBannerTimer, which schedules auto-advance only in that case.
                            if (tijianlist.size() > 1) {
                                mViewPager.setScrollble(true);
                            } else {
                                mViewPager.setScrollble(false);
                            }

                            // The start index is a multiple of the list size: with 3 reports it is
                            // 300, and with an empty list it is 0.
                            mViewPager.setCurrentItem(tijianlist.size() * 100);
                            mIndicatorView.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            // Returning false leaves the touch to the pager itself; the listener
                            // only records whether a finger is down.
                            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                        case MotionEvent.ACTION_MOVE:
                                            mIsUserTouched = true;
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            mIsUserTouched = false;
                                            break;
                                    }
                                    return false;
                                }
                            });
                            // Called after every successful list load, so a previous task is
                            // cancelled and replaced rather than stacked.
                            startBannerTimer();
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are ignored silently, and the banner keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError volleyError) {


            }
        });
        HashMap<String, String> params = new HashMap<>();
        if (token != null) {
            params.put("token", token);
        }
        if (reportId != null) {
            params.put("reportId", reportId);
        }
        // Volley policy: a 500000 ms initial timeout, one retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0F));
        request.setPostParams(params);

        executeRequest(request);
    }


    /**
     * Fills the step figures from local preferences at once, then requests the default profile. On
     * a 200 response it stores every profile and reading field, formats them for display and then
     * chains into loaddata.
     */
    private void getdata() {
        // Steps come from the "state" preferences under "steps" and default to 0. st is captured
        // here and reused inside the callback for the calorie figure.
        int st = getActivity().getSharedPreferences("state", Context.MODE_MULTI_PROCESS).getInt("steps", 0);
        cStep.setText("步数" + st + "步");
        // Example: 10000 steps gives 10000 * 0.61 / 1000 = 6.10, shown as 6.10 km.
        cLength.setText("距离" + String.format("%.2f", st * 0.61 / 1000)+"千米");
        GsonRequest<Shouyeselfhealthinfo> request = new GsonRequest<>(
                Apis.shouyehealthinfo,
                Shouyeselfhealthinfo.class,
                new Response.Listener<Shouyeselfhealthinfo>() {
                    @Override
                    public void onResponse(Shouyeselfhealthinfo response) {
                        if (response.status == 200) {
                            shouyeselfhealthinfo = response;
                            // String.valueOf never returns null, so only the UserHealth null check
                            // matters. Without UserHealth, phrId becomes 0.
                            if (response.getUserHealth() != null && String.valueOf(response.getUserHealth().getId()) != null) {
                                phrId = response.getUserHealth().getId();
                            } else {
                                phrId = 0;
                            }
                            if (String.valueOf(response.getPhrDto().getId()) != null) {
                                healthId = response.getPhrDto().getId();
                            } else {
                                healthId = 0;
                            }

                            healthSurveyId = response.getPhrDto().getHealthSurveyId();
                            idcard = response.getPhrDto().getIdNumber();
                            mobile = response.getPhrDto().getMobile();
                            maritalStatus = response.getPhrDto().getMaritalStatus();
                            reportId = response.getPhrDto().getHealthExamId();
                            surveyCount = response.getPhrDto().getSurveyCount();
                            phrListBeen = response.getPhrList();
                            name = response.getPhrDto().getName();
                            height = response.getPhrDto().getHeight();
                            weight = response.getPhrDto().getWeight();
                            age = response.getPhrDto().getAge();
                            totalhsr = response.getPhrDto().getHealthSchemeCount();
                            totalhr = response.getPhrDto().getHealthExamCount();
                            // With no UserHealth all raw readings are set to null here, and the
                            // checks below then turn them into "--".
                            if (response.getUserHealth() != null) {
                                xuetang = response.getUserHealth().getGlu();
                                canhouxuetang = response.getUserHealth().getGlu2();
                                xinlv = response.getUserHealth().getHeartRate();
                                highPressure = response.getUserHealth().getHighPressure();
                                lowPressure = response.getUserHealth().getLowPressure();
                            } else {
                                xuetang = null;
                                canhouxuetang = null;
                                xinlv = null;
                                highPressure = null;
                                lowPressure = null;
                            }

                            if (surveyCount > 0) {
                                tv_redcbg.setVisibility(View.VISIBLE);
                            } else {
                                tv_redcbg.setVisibility(View.GONE);
                            }
                            // Any gender other than exactly "f" is shown as male with sex 0.
                            if (response.getPhrDto().getGender().equals("f")) {
                                cSex.setText("女");
                                sex = 1;
                            } else {
                                cSex.setText("男");
                                sex = 0;
                            }

                            if (weight == null || weight.equals("")) {
                                weight = "60";
                            }
                            // An empty name is shown as a "not filled in" label. getdata1 shows
                            // the name as-is.
                            if (name.equals("")) {
                                cName.setText("未完善");
                            } else {
                                cName.setText(name);
                            }
                            cWeight.setText(weight + "kg");
                            cHeight.setText(height + "cm");
                            //计算C=1.03*weight*0.61*st
                            cXiaohao.setText(String.format("%.1f", st * 0.61 * 1.03 * Float.parseFloat(weight) / 1000) + "卡");
                            // A non-empty reading is read again from the response (the same
                            // value), and an empty or missing one becomes "--". Pressure strings
                            // are displayed unformatted.
                            if (highPressure != null && highPressure.length() > 0) {
                                highPressure = response.getUserHealth().getHighPressure();
                            } else {
                                highPressure = "--";
                            }
                            if (lowPressure != null && lowPressure.length() > 0) {
                                lowPressure = response.getUserHealth().getLowPressure();
                            } else {
                                lowPressure = "--";
                            }
                            if (xuetang != null && xuetang.length() > 0) {
                                // Glucose is parsed and rounded to one decimal, for example "5.56"
                                // becomes "5.6". The raw string must therefore be numeric.
                                xuetangzhi = String.format("%.1f", Double.parseDouble(xuetang));
                            } else {
                                xuetangzhi = "--";
                            }
                            if (canhouxuetang != null && canhouxuetang.length() > 0) {
                                canhouzhi = String.format("%.1f", Double.parseDouble(canhouxuetang));
                            } else {
                                canhouzhi = "--";
                            }
                            cXuetang.setText(xuetangzhi +"mmol/L");
                            // The heart-rate field itself is overwritten with "--" when empty, so
                            // infohel later forwards "--" rather than null.
                            if (xinlv != null && xinlv.length() > 0) {
                                cXinlv.setText(xinlv + "次/分");
                            } else {
                                xinlv = "--";
                                cXinlv.setText(xinlv + "次/分");
                            }
                            cXueya.setText("血压" + highPressure + "/" + lowPressure + "mmHg");
                        }
                        // Runs after any response, including a non-200 one. In the non-200 case
                        // the banner request reuses the reportId from an earlier load. Network
                        // errors skip it.
                        loaddata();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络错误!");
                    }
                }
        );
        HashMap<String, String> params = new HashMap<>();
        // The token is read straight from preferences here, not from the token field set in
        // onResume.
        params.put("token", PreferencesUtils.getString(getActivity(), "token"));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0F));
        request.setPostParams(params);

        executeRequest(request);
    }

    /**
     * Display form of the first glucose value: one decimal, or "--" when missing. It is null until
     * a profile load succeeds, and canhouzhi follows the same rule for the second value.
     */
    String xuetangzhi;
    String canhouzhi;


    /**
     * Same flow as getdata, but it posts to the list-item endpoint with phid as "phrId" to load
     * the person picked in the dropdown. It also fills the reading views right away when
     * UserHealth is absent.
     */
    private void getdata1() {

        int st = getActivity().getSharedPreferences("state", Context.MODE_MULTI_PROCESS).getInt("steps", 0);
        cStep.setText("步数" + st + "步");
        cLength.setText("距离" + String.format("%.2f", st * 0.61 / 1000)+"千米");
        GsonRequest<Shouyeselfhealthinfo> request = new GsonRequest<>(
                Apis.getlistitem,
                Shouyeselfhealthinfo.class,
                new Response.Listener<Shouyeselfhealthinfo>() {
                    @Override
                    public void onResponse(Shouyeselfhealthinfo response) {
                        if (response.status == 200) {
                            shouyeselfhealthinfo = response;
                            if (response.getUserHealth() != null) {
                                // Unlike getdata, phrId is updated only when UserHealth exists, so
                                // it keeps the previous person's value otherwise.
                                if (String.valueOf(response.getUserHealth().getId()) != null) {
                                    phrId = response.getUserHealth().getId();
                                } else {
                                    phrId = 0;
                                }
                                xuetang = response.getUserHealth().getGlu();
                                canhouxuetang = response.getUserHealth().getGlu2();
                                xinlv = response.getUserHealth().getHeartRate();
                                highPressure = response.getUserHealth().getHighPressure();
                                lowPressure = response.getUserHealth().getLowPressure();
                                if (highPressure != null && highPressure.length() > 0) {
                                    highPressure = response.getUserHealth().getHighPressure();
                                } else {
                                    highPressure = "--";
                                }
                                if (lowPressure != null && lowPressure.length() > 0) {
                                    lowPressure = response.getUserHealth().getLowPressure();
                                } else {
                                    lowPressure = "--";
                                }
                                if (xuetang != null && xuetang.length() > 0) {
                                    xuetangzhi = String.format("%.1f", Double.parseDouble(xuetang));
                                } else {
                                    xuetangzhi = "--";
                                }
                                if (canhouxuetang != null && canhouxuetang.length() > 0) {
                                    canhouzhi = String.format("%.1f", Double.parseDouble(canhouxuetang));
                                } else {
                                    canhouzhi = "--";
                                }
                                cXuetang.setText(xuetangzhi+"mmol/L");
                                if (xinlv != null && xinlv.length() > 0) {
                                    cXinlv.setText(xinlv + "次/分");
                                } else {
                                    xinlv = "--";
                                    cXinlv.setText(xinlv + "次/分");
                                }

                                cXueya.setText("血压" + highPressure + "/" + lowPressure + "mmHg");

                            } else {
                                // With no readings every display value becomes "--", so the labels
                                // read "--mmol/L", "--次/分" and "血压--/--mmHg".
                                xuetangzhi = "--";
                                canhouzhi = "--";
                                xinlv = "--";
                                highPressure = "--";
                                lowPressure = "--";

                                cXuetang.setText(xuetangzhi+"mmol/L");
                                cXinlv.setText(xinlv + "次/分");
                                cXueya.setText("血压" + highPressure + "/" + lowPressure + "mmHg");
                            }
                            if (String.valueOf(response.getPhrDto().getId()) != null) {
                                healthId = response.getPhrDto().getId();
                            } else {
                                healthId = 0;
                            }
                            surveyCount = response.getPhrDto().getSurveyCount();
                            healthSurveyId = response.getPhrDto().getHealthSurveyId();
                            idcard = response.getPhrDto().getIdNumber();
                            mobile = response.getPhrDto().getMobile();
                            maritalStatus = response.getPhrDto().getMaritalStatus();
                            reportId = response.getPhrDto().getHealthExamId();
                            phrListBeen = response.getPhrList();
                            name = response.getPhrDto().getName();
                            height = response.getPhrDto().getHeight();
                            weight = response.getPhrDto().getWeight();
                            age = response.getPhrDto().getAge();
                            totalhsr = response.getPhrDto().getHealthSchemeCount();
                            totalhr = response.getPhrDto().getHealthExamCount();
                            if (surveyCount > 0) {
                                tv_redcbg.setVisibility(View.VISIBLE);
                            } else {
                                tv_redcbg.setVisibility(View.GONE);
                            }
                            if (response.getPhrDto().getGender().equals("f")) {
                                cSex.setText("女");
                                sex = 1;
                            } else {
                                cSex.setText("男");
                                sex = 0;
                            }
                            if (weight == null || weight.equals("")) {
                                weight = "60";
                            }
                            // The name is set without the empty-name fallback used by getdata, so
                            // an empty name leaves the label blank.
                            cName.setText(name);
                            cWeight.setText(weight + "kg");
                            cHeight.setText(height + "cm");
                            //计算C=1.03*weight*0.61*st
                            cXiaohao.setText(String.format("%.1f", st * 0.61 * 1.03 * Float.parseFloat(weight) / 1000) + "卡");
                        }
                        // This chains into the banner reload in the same way getdata does, using
                        // the reportId just stored.
                        loaddata();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络错误！");
                    }
                }
        );
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PreferencesUtils.getString(getActivity(), "token"));
        params.put("phrId", String.valueOf(phid));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * A second tap on the file row closes the open dropdown, and otherwise a fresh popup and
     * adapter are built from the current phrListBeen.
     */
    private void popshow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            View inflate = getActivity().getLayoutInflater().inflate(R.layout.healthxiala, null);
            ListView listView = (ListView) inflate.findViewById(R.id.listView);
            personinfolistAdapter = new PersoninfolistAdapter(phrListBeen, getContext());

            listView.setAdapter(personinfolistAdapter);
            // 创建ListPopWindow
            popupWindow = new PopupWindow(inflate, file.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupWindow.update();

            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Being focusable and outside-touchable lets taps outside the list close the popup
            // together with the interceptor below.
            popupWindow.setFocusable(true);
            int q1 = q.getBottom();
            popupWindow.showAsDropDown(file, 0, 0);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picking a person switches later resumes to getdata1 for that id and reloads
                    // right away.
                    phid = phrListBeen.get(i).getId();
                    getdata1();
                    isIsfirstclick = false;
                    popupWindow.dismiss();
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup dismiss it and are consumed, so they do not reach
                    // the views underneath.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        return true;
                    }

                    return false;
                }
            });
        }
    }


    /**
     * Cancels any running banner task and creates a new one, because a cancelled or already
     * scheduled TimerTask cannot be scheduled again. The new task is scheduled only when there are
     * at least two items, first after 5000 ms and then every 5000 ms.
     */
    private void startBannerTimer() {
        if (null == timer) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (null != timer && mBannerTimerTask != null && tijianlist.size() > 1) {
            timer.schedule(mBannerTimerTask, 5000, 5000);
        }
    }

    /**
     * Timer ticks arrive on the Timer's background thread. Routing them through this Handler makes
     * the page change run on the handler's looper thread instead.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mIsUserTouched == false) {
                mBannerPosition = mViewPager.getCurrentItem();
                // Moves forward one page and wraps at 10000, so page 9999 goes to 0. It does
                // nothing while a finger is on the pager, and returning true marks the message as
                // handled.
                mBannerPosition = (mBannerPosition + 1) % 10000;
                mViewPager.setCurrentItem(mBannerPosition);
            }
            return true;
        }
    });

    /**
     * Runs on the Timer thread and only posts the tick message; the pager itself is never touched
     * here.
     */
    public class BannerTimerTask extends TimerTask {

        Handler handler;

        public BannerTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(AUTOBANNER_CODE);
        }
    }
}
