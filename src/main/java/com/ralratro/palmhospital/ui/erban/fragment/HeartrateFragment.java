package com.ralratro.palmhospital.ui.erban.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.activity.HeartrateActivity;
import com.ralratro.palmhospital.ui.erban.activity.NewHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Pressures;
import com.ralratro.palmhospital.ui.erban.utils.CustomCurveChart;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 心率：当前心率及7天、14天、30天曲线
 */
public class HeartrateFragment extends BaseFragment implements View.OnClickListener {
    TextView xinlvzhi;
    LinearLayout customCurveChart;
    TextView seven;
    TextView fourteen;
    TextView thirdty;
    LinearLayout bianji;
    String xinlv;
    String healthId;
    String phrId;
    int days = 7;
    Pressures pressures;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        xinlv = ((NewHealthinfoActivity) activity).getxinlv();
        healthId = ((NewHealthinfoActivity) activity).gethealthId();
        phrId = ((NewHealthinfoActivity) activity).getPhrId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heartrate, container, false);
        xinlvzhi = (TextView) view.findViewById(R.id.xinlvzhi);
        customCurveChart = (LinearLayout) view.findViewById(R.id.customCurveChart);
        seven = (TextView) view.findViewById(R.id.seven);
        fourteen = (TextView) view.findViewById(R.id.fourteen);
        thirdty = (TextView) view.findViewById(R.id.thirdty);
        bianji = (LinearLayout) view.findViewById(R.id.bianji);
        seven.setOnClickListener(this);
        fourteen.setOnClickListener(this);
        thirdty.setOnClickListener(this);
        bianji.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        xinlvzhi.setText(xinlv);
        getdata();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seven:
                days = 7;
                initCurveChart();
                break;
            case R.id.fourteen:
                days = 14;
                initCurveChart();
                break;
            case R.id.thirdty:
                days = 30;
                initCurveChart();
                break;
            case R.id.bianji:
                Intent intent = new Intent(getActivity(), HeartrateActivity.class);
                intent.putExtra("healthId", healthId);
                intent.putExtra("phrId", phrId);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000 && data != null) {
            xinlv = data.getStringExtra("xinlv");
        }
    }

    /**
     * 按所选天数画心率曲线
     */
    private void initCurveChart() {
        if (pressures == null) {
            return;
        }
        seven.setTextColor(days == 7 ? 0xff0398FF : 0xff757575);
        fourteen.setTextColor(days == 14 ? 0xff0398FF : 0xff757575);
        thirdty.setTextColor(days == 30 ? 0xff0398FF : 0xff757575);
        List<String> xlist = new ArrayList<>();
        List<Integer> ratelist = new ArrayList<>();
        xlist.add("");
        ratelist.add(0);
        if (days == 7) {
            for (Pressures.SeventhListBean b : pressures.getSeventhList()) {
                add(xlist, ratelist, b.getCreatedTime(), b.getHeartRate());
            }
        } else if (days == 14) {
            for (Pressures.FourteenListBean b : pressures.getFourteenList()) {
                add(xlist, ratelist, b.getCreatedTime(), b.getHeartRate());
            }
        } else {
            for (Pressures.ThirtyListBean b : pressures.getThirtyList()) {
                add(xlist, ratelist, b.getCreatedTime(), b.getHeartRate());
            }
        }
        String[] yLabel = new String[]{"0", "40", "80", "120", "160", "200"};
        int[] rates = new int[ratelist.size()];
        for (int i = 0; i < rates.length; i++) {
            rates[i] = ratelist.get(i);
        }
        List<int[]> data = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        data.add(rates);
        color.add(R.color.toplinechart);
        customCurveChart.removeAllViews();
        customCurveChart.addView(new CustomCurveChart(getActivity(), xlist.toArray(new String[xlist.size()]), yLabel, data, color, true));
    }

    private void add(List<String> xlist, List<Integer> ratelist, String time, String rate) {
        if (rate != null && !rate.equals("")) {
            xlist.add(time.substring(5, 10));
            ratelist.add(Integer.valueOf(rate));
        }
    }

    private void getdata() {
        GsonRequest<Pressures> request = new GsonRequest<Pressures>(Apis.getPressure, Pressures.class,
                new Response.Listener<Pressures>() {
                    @Override
                    public void onResponse(Pressures response) {
                        if (response.status == 200) {
                            pressures = response;
                            if (customCurveChart != null) {
                                initCurveChart();
                            }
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
        params.put("token", Constant.gettoken(getActivity()));
        params.put("phrId", healthId);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
