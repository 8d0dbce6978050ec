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
import com.ralratro.palmhospital.ui.erban.activity.BloodsugarActivity;
import com.ralratro.palmhospital.ui.erban.activity.NewHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Pressures;
import com.ralratro.palmhospital.ui.erban.utils.CustomCurveChart;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 血糖：空腹/餐后血糖值及7天、14天、30天曲线
 */
public class BloodsugarFragment extends BaseFragment implements View.OnClickListener {
    TextView kongfuzhi;
    TextView canhouzhi;
    LinearLayout customCurveChart;
    TextView seven;
    TextView fourteen;
    TextView thirdty;
    LinearLayout bianji;
    String xuetang;
    String canhou;
    String healthId;
    String phrId;
    int days = 7;
    Pressures pressures;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        xuetang = ((NewHealthinfoActivity) activity).getxuetang();
        canhou = ((NewHealthinfoActivity) activity).getcanhou();
        healthId = ((NewHealthinfoActivity) activity).gethealthId();
        phrId = ((NewHealthinfoActivity) activity).getPhrId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bloodsugar, container, false);
        kongfuzhi = (TextView) view.findViewById(R.id.kongfuzhi);
        canhouzhi = (TextView) view.findViewById(R.id.canhouzhi);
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
        kongfuzhi.setText(xuetang);
        canhouzhi.setText(canhou);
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
                Intent intent = new Intent(getActivity(), BloodsugarActivity.class);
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
            xuetang = data.hasExtra("glu") ? data.getStringExtra("glu") : xuetang;
            canhou = data.hasExtra("glu2") ? data.getStringExtra("glu2") : canhou;
        }
    }

    /**
     * 按所选天数画空腹、餐后血糖曲线
     */
    private void initCurveChart() {
        if (pressures == null) {
            return;
        }
        seven.setTextColor(days == 7 ? 0xff0398FF : 0xff757575);
        fourteen.setTextColor(days == 14 ? 0xff0398FF : 0xff757575);
        thirdty.setTextColor(days == 30 ? 0xff0398FF : 0xff757575);
        List<String> xlist = new ArrayList<>();
        List<Integer> glulist = new ArrayList<>();
        List<Integer> glu2list = new ArrayList<>();
        xlist.add("");
        glulist.add(0);
        glu2list.add(0);
        if (days == 7) {
            for (Pressures.SeventhListBean b : pressures.getSeventhList()) {
                add(xlist, glulist, glu2list, b.getCreatedTime(), b.getGlu(), b.getGlu2());
            }
        } else if (days == 14) {
            for (Pressures.FourteenListBean b : pressures.getFourteenList()) {
                add(xlist, glulist, glu2list, b.getCreatedTime(), b.getGlu(), b.getGlu2());
            }
        } else {
            for (Pressures.ThirtyListBean b : pressures.getThirtyList()) {
                add(xlist, glulist, glu2list, b.getCreatedTime(), b.getGlu(), b.getGlu2());
            }
        }
        String[] yLabel = new String[]{"0", "5", "10", "15", "20", "25", "30", "35"};
        List<int[]> data = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        data.add(toArray(glulist));
        color.add(R.color.toplinechart);
        data.add(toArray(glu2list));
        color.add(R.color.bottom);
        customCurveChart.removeAllViews();
        customCurveChart.addView(new CustomCurveChart(getActivity(), xlist.toArray(new String[xlist.size()]), yLabel, data, color, true));
    }

    private void add(List<String> xlist, List<Integer> glulist, List<Integer> glu2list, String time, String glu, String glu2) {
        if ((glu != null && !glu.equals("")) || (glu2 != null && !glu2.equals(""))) {
            xlist.add(time.substring(5, 10));
            glulist.add(glu == null || glu.equals("") ? 0 : Math.round(Float.parseFloat(glu)));
            glu2list.add(glu2 == null || glu2.equals("") ? 0 : Math.round(Float.parseFloat(glu2)));
        }
    }

    private int[] toArray(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = list.get(i);
        }
        return a;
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
