/*
 * Shows a user's exercise details: distance and calories passed in the launching intent, a floor
 * count derived from the distance, and a chart of daily steps. onCreate only reads the intent
 * extras and, 100 ms later, sends a token-authenticated request. The layout is set and views are
 * bound only when the reply has status 200. The reply's dates and step counts become the arrays
 * the chart reads, together with today's step count from shared preferences and the current time.
 * Any other status, or a network error, shows a toast and leaves the screen without this layout.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.SevenDayExercise;
import com.ralratro.palmhospital.ui.erban.utils.barChart.HealthChart;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 运动信息详情界面
 */

public class SportActivity extends BaseActivity {
    /**
     * Created in the response handler just before sampleData runs; sampleData dereferences it, so
     * calling sampleData earlier fails.
     */
    HealthChart.HealthChartData builder;
    HealthChart main_cv;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.sumstep)
    TextView sumstep;
    String sumstep1;
    @Bind(R.id.consuming)
    TextView consuming;
    String consuming1;
    @Bind(R.id.sumfloor)
    TextView sumfloor;
    @Bind(R.id.mylayout)
    LinearLayout mylayout;
    String[] dates,steps;
    String time; //时间
    String daystep;

    /**
     * Filled in the order the server returns entries, one date and one step string per entry, so
     * index i of dates matches index i of steps.
     */
    List<String> datelist = new ArrayList<>();
    List<String> steplist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sumstep1=getIntent().getStringExtra("sumstep");
        consuming1=getIntent().getStringExtra("consuming");

        // The Handler is created on the UI thread, so getsevenlist also runs there, after onCreate
        // has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getsevenlist();
            }
        }, 100);

    }

    // 展现图表数据
    public HealthChart.HealthChartData sampleData() {
        // Uses the arrays and strings set in the response handler; avgStep gets only a label with
        // no number after it.
        return builder.chartTitle("步数")
                .date("今天 "+time)
                .days(dates)
                .avgStep("日平均值：" )
                .curStep(daystep+"步")
                .steps(steps)
                .inIt();
    }

    private void getsevenlist(){
        showDialog();
        GsonRequest<SevenDayExercise> request = new GsonRequest<>(Apis.getUserSevenDayExercise, SevenDayExercise.class,
                new Response.Listener<SevenDayExercise>() {
                    @Override
                    public void onResponse(SevenDayExercise reponse) {
                        if (reponse.status==200){
                            for (SevenDayExercise.UserSevenDayExerciseBean userSevenDayExerciseBean : reponse.getUserSevenDayExercise()){
                                // substring(5,10) keeps characters 5 to 9 of the created time, so
                                // each value must be at least 10 characters long.
                                datelist.add(userSevenDayExerciseBean.getCreatedTime().substring(5,10));
                                steplist.add(String.valueOf( userSevenDayExerciseBean.getDailyStep()));
                            }
                            dates = datelist.toArray(new String[datelist.size()]);
                            steps = steplist.toArray(new String[steplist.size()]);
                            // MODE_MULTI_PROCESS makes the preferences reread values another
                            // process may have written; a missing key gives 0 steps.
                            SharedPreferences prefs = getSharedPreferences("state", Context.MODE_MULTI_PROCESS);
                            int st = prefs.getInt("steps", 0); // 获取本地当天的 步数
                            daystep=String.valueOf(st);
                            Calendar c = Calendar.getInstance();
                            // 时
                            int hour = c.get(Calendar.HOUR_OF_DAY);
                            int min = c.get(Calendar.MINUTE);
                            // The hour stays on the 24-hour clock and minutes under 10 get a
                            // leading zero: 14:05 becomes 下午14: 05.
                            if (hour < 12) {
                                if (min < 10) {
                                    time = "上午" + hour + ": 0" + min;
                                } else {
                                    time = "上午" + hour + ": " + min;
                                }
                            } else {
                                if (min < 10) {
                                    time = "下午" + hour + ": 0" + min;
                                } else {
                                    time = "下午" + hour + ": " + min;
                                }
                            }
                            // Because the layout is set here, the bound views exist only after a
                            // successful reply.
                            setContentView(R.layout.activity_sport);
                            ButterKnife.bind(SportActivity.this);
                            reuturnimg.setVisibility(View.VISIBLE);
                            reuturnimg.setImageResource(R.drawable.fhu);
                            textView.setText("运动信息");
                            // sumstep1 must parse as a number: "1.2" gives 1.2*1000/60 = 20.0
                            // floors, while the same value is shown as 1.2km.
                            sumfloor.setText(String.format("%.1f", Double.parseDouble(sumstep1)*1000/60)+"层");
                            sumstep.setText(sumstep1 + "km");
                            consuming.setText(consuming1+"卡");
                            main_cv = (HealthChart) findViewById(R.id.main_cv);
                            builder = new HealthChart.HealthChartData();
                            main_cv.setAnimation(true);// 设置是否有动画
                            main_cv.setChartType(1);// 设置条状图和趋势图
                            main_cv.setData(sampleData());

                            reuturnimg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityUtil.finishActivity(SportActivity.this);
                                }
                            });
                        }else{
                            ToastUtils.showShort(reponse.message);
                        }
                        // The dialog shown at the start of the request is dismissed on both the
                        // success path and the error path.
                        dismissDialog();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
                dismissDialog();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        // The stored token is sent as the only POST parameter.
        params.put("token", PreferencesUtils.getString(this, "token"));
        // Timeout of 5*60*1000 = 300000 ms, one retry, and a backoff multiplier of 1.0, so the
        // retry keeps the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
}
