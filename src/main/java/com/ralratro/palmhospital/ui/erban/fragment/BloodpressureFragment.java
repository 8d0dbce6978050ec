/*
 * Shows two pressure values as rotating images and numbers, a collapsible text, and three curve
 * charts of past pressure records that tabs switch between. The two current values come from the
 * host NewHealthinfoActivity in onAttach and can be replaced by a result from
 * BloospresureActivity. onResume then animates both images, writes the numbers and calls getdata.
 * getdata's success handler refills nine shared lists and rebuilds all three charts, while onClick
 * only toggles which chart container is visible.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.activity.BloospresureActivity;
import com.ralratro.palmhospital.ui.erban.activity.NewHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Pressures;
import com.ralratro.palmhospital.ui.erban.utils.CustomCurveChart;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BloodpressureFragment extends BaseFragment {
    @Bind(R.id.shuzhang)
    ImageView shuzhang;
    @Bind(R.id.shousuo)
    ImageView shousuo;

    /**
     * Start angles for the two rotations in onResume; nothing in this class changes them from 0.
     */
    private float degree = 0f;
    private float degree1 = 0f;
    /**
     * Set from getxueya1 in onAttach and from the "highPressure" extra in onActivityResult; drives
     * the shousuo rotation and the shousuo1 text.
     */
    int shousuoya;
    /**
     * Set from getxueya2 and from the "lowPressure" extra; drives the shuzhang rotation and the
     * shuzhang1 text.
     */
    int shuzhangya;
    @Bind(R.id.customCurveChart)
    LinearLayout customCurveChart;
    @Bind(R.id.customCurveChart1)
    LinearLayout customCurveChart1;
    @Bind(R.id.customCurveChart2)
    LinearLayout customCurveChart2;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.suggesttion)
    TextView suggesttion;
    @Bind(R.id.moretext)
    ImageView moretext;
    @Bind(R.id.bianji)
    LinearLayout bianji;
    @Bind(R.id.textshu)
    TextView shuzhang1;
    @Bind(R.id.txshou)
    TextView shousuo1;
    /**
     * Number of lines the suggesttion text shows while collapsed.
     */
    int maxDescripLine=2;
    @Bind(R.id.seven)
    TextView seven;
    @Bind(R.id.fourteen)
    TextView fourteen;
    @Bind(R.id.thirdty)
    TextView thirdty;
    @Bind(R.id.sevenxian)
    View sevenxian;
    @Bind(R.id.fourteenxian)
    View fourteenxian;
    /**
     * X labels for the three charts: sevenlist feeds customCurveChart, fourteenlist
     * customCurveChart1, thirteenlist customCurveChart2 (filled from the thirty list).
     */
    List<String> sevenlist=new ArrayList<>();
    List<String> fourteenlist=new ArrayList<>();
    List<String> thirteenlist=new ArrayList<>();
    /**
     * Paired value series per chart, prefix s for the seven chart, f for fourteen, t for thirty;
     * each list stays the same length as its label list.
     */
    List<Integer> slowpressure=new ArrayList<>();
    List<Integer> shighpressure=new ArrayList<>();
    List<Integer> flowpressure=new ArrayList<>();
    List<Integer> fhighpressure=new ArrayList<>();
    List<Integer> tlowpressure=new ArrayList<>();
    List<Integer> thighpressure=new ArrayList<>();
    /**
     * healthId is sent as the "phrId" request parameter; both ids are passed on to
     * BloospresureActivity.
     */
    String healthId;
    String phrId;
    int s=0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
         shousuoya = Integer.parseInt(((NewHealthinfoActivity) activity).getxueya1());
        shuzhangya =  Integer.parseInt(((NewHealthinfoActivity) activity).getxueya2());
        healthId = ((NewHealthinfoActivity) activity).gethealthId();
        phrId = ((NewHealthinfoActivity) activity).getPhrId();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bind must run before any field use below, since every bound field is null until then.
        View view = inflater.inflate(R.layout.fragment_bloodpressure, container, false);
        ButterKnife.bind(this, view);
        // Starts on the first chart, matching the tab the seven case of onClick highlights.
        customCurveChart.setVisibility(View.VISIBLE);
        // Fixes the collapsed height at two line heights, e.g. 2 × 40 = 80 px for a 40 px line.
        suggesttion.setHeight(suggesttion.getLineHeight()*maxDescripLine);
        // Posted because getLineCount is only meaningful after layout; the image is shown only
        // when the text needs more than two lines.
        suggesttion.post(new Runnable() {
            @Override
            public void run() {
                moretext.setVisibility(suggesttion.getLineCount()>maxDescripLine?View.VISIBLE:View.GONE);
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            // Per-listener toggle, false at first, so the first tap expands.
            boolean isExpand;
            @Override
            public void onClick(View view) {
                isExpand=!isExpand;
                // Cancels a running height animation so startValue reads the height it last set.
                suggesttion.clearAnimation();
                final int startValue = suggesttion.getHeight();
                final int durationMillis = 350;
                int deltaValue;
                if(isExpand){
                    // Expanding targets the full text height: with 40 px lines, 5 lines and
                    // startValue 80, delta = 200 − 80 = 120.
                    deltaValue = suggesttion.getLineHeight()*suggesttion.getLineCount()-startValue;
                    // The image turns 0→180° on expand and back 180→0° on collapse; setFillAfter
                    // keeps the end angle after the animation stops.
                    RotateAnimation animation =new RotateAnimation(0f,180f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                    animation.setDuration(durationMillis);
                    animation.setFillAfter(true);
                    moretext.startAnimation(animation);
                }else{
                    // Collapsing targets two lines: from 200 with 40 px lines, delta = 80 − 200 =
                    // −120.
                    deltaValue = suggesttion.getLineHeight()*maxDescripLine-startValue;
                    RotateAnimation animation =new RotateAnimation(180f,0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                    animation.setDuration(durationMillis);
                    animation.setFillAfter(true);
                    moretext.startAnimation(animation);
                }
                // Copied into a final local so the anonymous Animation can read it.
                final int i = deltaValue;
                Animation animation =new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Each frame sets height = start + delta × progress, e.g. 80 + 120 × 0.5 =
                        // 140 px halfway.
                        suggesttion.setHeight((int) (startValue+i*interpolatedTime));
                    }
                };
                animation.setDuration(durationMillis);
                suggesttion.startAnimation(animation);

            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent=new Intent(getActivity(), BloospresureActivity.class);
                intent.putExtra("healthId",healthId);
                intent.putExtra("phrId",phrId);
                // Request code 1000; onActivityResult checks resultCode, not this code.
                startActivityForResult(intent,1000);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Angle = value × 135 / 120 in float math, so 120 maps to 135° and 80 to 90°.
        RotateAnimation animation =new RotateAnimation(degree,(float)shuzhangya*135/120,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        shuzhang.setAnimation(animation);
        RotateAnimation animation1 =new RotateAnimation(degree1,(float)shousuoya*135/120,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation1.setDuration(1000);
        animation1.setFillAfter(true);
        // Starts the second rotation 500 ms later so the two images move one after the other.
        animation1.setStartOffset(500);
        shousuo.setAnimation(animation1);
        // Refetches on every resume, including the return from BloospresureActivity, so the charts
        // can pick up new records.
        getdata();


        // Uses the current fields, which onActivityResult may have just replaced, since Android
        // delivers that result before onResume.
        shousuo1.setText(shousuoya+"");
        shuzhang1.setText(shuzhangya+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, nulling every bound field; no view field may be used after
        // this.
        ButterKnife.unbind(this);
    }

    /**
     * Builds the first chart from sevenlist and the s series, replacing whatever chart the
     * container held.
     */
    private void initCurveChart() {

            // Fixed y axis from 0 to 320 in steps of 40, the same for all three charts.
            String[] yLabel = new String[]{"0","40", "80", "120", "160", "200", "240","280","320"};
            // Unboxes each list into an int array for CustomCurveChart; the lists hold no nulls,
            // since getdata only adds parsed values.
            Integer[] data11=slowpressure.toArray(new Integer[slowpressure.size()]);
            int[] data1 = new int[data11.length];
        for (int i=0; i<data11.length; i++) {
            data1[i] = data11[i];
        }
            Integer[] data12=shighpressure.toArray(new Integer[shighpressure.size()]);
            int[] data2 = new int[data12.length];
        for (int i=0; i<data12.length; i++) {
            data2[i] = data12[i];
        }
            List<int[]> data = new ArrayList<>();
            List<Integer> color = new ArrayList<>();
            data.add(data1);
            // Colors pair by index with data: first series uses toplinechart, second uses bottom.
            color.add(R.color.toplinechart);
            data.add(data2);
            color.add(R.color.bottom);
        String[] xLabel = sevenlist.toArray(new String[sevenlist.size()]);
            // Clearing first keeps only one chart view in the container when getdata rebuilds on
            // each resume.
            customCurveChart.removeAllViews();
            customCurveChart.addView(new CustomCurveChart(getActivity(), xLabel, yLabel, data, color, true));

    }

    /**
     * Same construction as initCurveChart, from fourteenlist and the f series into
     * customCurveChart1.
     */
    private void initCurveChart1() {
        String[] yLabel = new String[]{"0","40", "80", "120", "160", "200", "240","280","320"};
        Integer[] data11=flowpressure.toArray(new Integer[flowpressure.size()]);
        int[] data1 = new int[data11.length];
        for (int i=0; i<data11.length; i++) {
            data1[i] = data11[i];
        }
        Integer[] data12=fhighpressure.toArray(new Integer[fhighpressure.size()]);
        int[] data2 = new int[data12.length];
        for (int i=0; i<data12.length; i++) {
            data2[i] = data12[i];
        }
        List<int[]> data = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        data.add(data1);
        color.add(R.color.toplinechart);
        data.add(data2);
        color.add(R.color.bottom);
        String[] xLabel = fourteenlist.toArray(new String[fourteenlist.size()]);
        customCurveChart1.removeAllViews();
        customCurveChart1.addView(new CustomCurveChart(getActivity(), xLabel, yLabel, data, color, true));
    }
    /**
     * Same construction again, from thirteenlist and the t series into customCurveChart2.
     */
    private void initCurveChart2() {
        String[] yLabel = new String[]{"0","40", "80", "120", "160", "200", "240","280","320"};
        Integer[] data11=tlowpressure.toArray(new Integer[tlowpressure.size()]);
        int[] data1 = new int[data11.length];
        for (int i=0; i<data11.length; i++) {
            data1[i] = data11[i];
        }
        Integer[] data12=thighpressure.toArray(new Integer[thighpressure.size()]);
        int[] data2 = new int[data12.length];
        for (int i=0; i<data12.length; i++) {
            data2[i] = data12[i];
        }
        List<int[]> data = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        data.add(data1);
        color.add(R.color.toplinechart);
        data.add(data2);
        color.add(R.color.bottom);
        String[] xLabel = thirteenlist.toArray(new String[thirteenlist.size()]);
        customCurveChart2.removeAllViews();
        customCurveChart2.addView(new CustomCurveChart(getActivity(), xLabel, yLabel, data, color, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result 1000, reads both values as decimal strings; a missing or non-numeric extra
        // throws. Other result codes leave the values unchanged.
        if (resultCode == 1000) {
            shousuoya=Integer.parseInt(data.getStringExtra("highPressure"));
            shuzhangya=Integer.parseInt((data.getStringExtra("lowPressure")));
        }

    }

    private void getdata(){
        GsonRequest<Pressures> request = new GsonRequest<Pressures>(Apis.getPressure,Pressures.class,
                new Response.Listener<Pressures>() {
                    @Override
                    public void onResponse(Pressures response) {
                        // Only status 200 updates the charts; any other status leaves the previous
                        // lists and charts in place and shows the server message.
                        if (response.status==200){
                            // Lists are shared across responses, so each success clears them
                            // before refilling.
                            sevenlist.clear();
                            fourteenlist.clear();
                            thirteenlist.clear();
                            slowpressure.clear();
                            shighpressure.clear();
                            flowpressure.clear();
                            fhighpressure.clear();
                            tlowpressure.clear();
                            thighpressure.clear();
                            // Each label list and series starts with a blank label and a 0,
                            // keeping labels and values equal in length and one entry longer than
                            // the accepted records.
                            sevenlist.add("");
                            fourteenlist.add("");
                            thirteenlist.add("");
                            slowpressure.add(0);
                            shighpressure.add(0);
                            flowpressure.add(0);
                            fhighpressure.add(0);
                            thighpressure.add(0);
                            tlowpressure.add(0);
                            for (Pressures.SeventhListBean seven:response.getSeventhList()){
                                // Records lacking either value are skipped whole, so a label is
                                // never added without both values.
                                if (seven.getLowPressure()!=null&&!seven.getLowPressure().equals("")
                                        &&seven.getHighPressure()!=null&&!seven.getHighPressure().equals("")){
                                    // Keeps characters 5 to 9 of the time string as the x label; a
                                    // string shorter than 10 characters throws.
                                    sevenlist.add(seven.getCreatedTime().substring(5,10));
                                    slowpressure.add(Integer.valueOf(seven.getLowPressure()));
                                    shighpressure.add(Integer.valueOf(seven.getHighPressure()));
                                }
                            }
                            for (Pressures.FourteenListBean fourteen:response.getFourteenList()){
                                if (fourteen.getLowPressure()!=null&&!fourteen.getLowPressure().equals("")
                                        &&fourteen.getHighPressure()!=null&&!fourteen.getHighPressure().equals("")) {
                                    fourteenlist.add(fourteen.getCreatedTime().substring(5, 10));
                                    flowpressure.add(Integer.valueOf(fourteen.getLowPressure()));
                                    fhighpressure.add(Integer.valueOf(fourteen.getHighPressure()));
                                }
                            }
                            for (Pressures.ThirtyListBean thirteen:response.getThirtyList()){
                                if (thirteen.getLowPressure()!=null&&!thirteen.getLowPressure().equals("")
                                        &&thirteen.getHighPressure()!=null&&!thirteen.getHighPressure().equals("")) {
                                    thirteenlist.add(thirteen.getCreatedTime().substring(5, 10));
                                    tlowpressure.add(Integer.valueOf(thirteen.getLowPressure()));
                                    thighpressure.add(Integer.valueOf(thirteen.getHighPressure()));
                                }
                            }
                            // All three charts are rebuilt even though only one container is
                            // visible, so switching tabs needs no new request.
                            initCurveChart();
                            initCurveChart1();
                            initCurveChart2();
                        }else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or parse failure leaves the lists and charts as they were and shows a
                // fixed message.
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The server is sent healthId under the "phrId" key, together with the stored token.
        params.put("token", Constant.gettoken(getActivity()));
        params.put("phrId",healthId);
        // Volley policy: 300000 ms initial timeout, one retry, backoff multiplier 1, so the retry
        // keeps the same timeout.
        request.setRetryPolicy(
                new DefaultRetryPolicy(300000, 1, 1f));
        request.setPostParams(params);
        // Lets Volley keep the response in its cache.
        request.setShouldCache(true);
        executeRequest(request);
    }

    @OnClick({R.id.seven, R.id.fourteen, R.id.thirdty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seven:
                customCurveChart.setVisibility(View.VISIBLE);
                customCurveChart1.setVisibility(View.GONE);
                customCurveChart2.setVisibility(View.GONE);
                // The tapped tab gets text color 0xff0398FF and the others 0xff757575, with
                // matching background drawables.
                seven.setTextColor(0xff0398FF);
                fourteen.setTextColor(0xff757575);
                thirdty.setTextColor(0xff757575);
                seven.setBackgroundResource(R.drawable.sevenlan);
                fourteen.setBackgroundResource(R.drawable.fourteenhui);
                thirdty.setBackgroundResource(R.drawable.thirtyhui);
                // Line colors per case: seven gives sevenxian 0xff0398FF and fourteenxian
                // 0xffC7C5C5; fourteen makes both 0xff0398FF; thirdty gives sevenxian 0xffC7C5C5
                // and fourteenxian 0xff0398FF.
                sevenxian.setBackgroundColor(0xff0398FF);
                fourteenxian.setBackgroundColor(0xffC7C5C5);

                break;
            case R.id.fourteen:
                customCurveChart1.setVisibility(View.VISIBLE);
                customCurveChart .setVisibility(View.GONE);
                customCurveChart2.setVisibility(View.GONE);
                seven.setTextColor(0xff757575);
                fourteen.setTextColor(0xff0398FF);
                thirdty.setTextColor(0xff757575);
                fourteen.setBackgroundResource(R.drawable.fourteenlan);
                seven.setBackgroundResource(R.drawable.sevenhui);
                thirdty.setBackgroundResource(R.drawable.thirtyhui);
                sevenxian.setBackgroundColor(0xff0398FF);
                fourteenxian.setBackgroundColor(0xff0398FF);
                break;
            case R.id.thirdty:
                customCurveChart2.setVisibility(View.VISIBLE);
                customCurveChart.setVisibility(View.GONE);
                customCurveChart1 .setVisibility(View.GONE);
                seven.setTextColor(0xff757575);
                fourteen.setTextColor(0xff757575);
                thirdty.setTextColor(0xff0398FF);
                seven.setBackgroundResource(R.drawable.sevenhui);
                fourteen.setBackgroundResource(R.drawable.fourteenhui);
                thirdty.setBackgroundResource(R.drawable.thirtylan);
                sevenxian.setBackgroundColor(0xffC7C5C5);
                fourteenxian.setBackgroundColor(0xff0398FF);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
