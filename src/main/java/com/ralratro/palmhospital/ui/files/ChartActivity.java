/*
 * Shows blood pressure history passed in through the launching intent as two line charts, one for
 * systolic (收缩压) and one for diastolic (舒张压) readings plotted against dates. onCreate binds the
 * views, then initdata must run before produceThree and produceThree1, because it fills the shared
 * arrays mLabelsThree, mValuesThree and mValuesThree1 that both charts read. Both charts use the
 * same label array. Missing data surfaces as a NullPointerException, which each stage catches and
 * answers with a toast instead of drawing.
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.db.chart.Tools;
import com.db.chart.model.LineSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;
import com.db.chart.view.animation.Animation;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.C_info;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChartActivity extends Activity {


    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.szynum)
    TextView szynum;
    @Bind(R.id.ssynum)
    TextView ssynum;

    /**
     * Chart found at R.id.szy; produceThree draws mValuesThree into it.
     */
    private LineChartView mChartThree;
    /**
     * Chart found at R.id.ssylayout; produceThree1 draws mValuesThree1 into it.
     */
    private LineChartView mChartThree1;

    //    收缩压
    private float[] mValuesThree;
    //    舒张压
    private float[] mValuesThree1;
    //    日期
    private String[] mLabelsThree;

    /**
     * Trend data read from the intent extra "data"; it is null when the extra is absent.
     */
    C_info.DataBean.RowBean.IitemTrendBean iitemTrendBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        ButterKnife.bind(this);
        textView.setText("血压趋势");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Must come before the two produce calls, since they read the arrays built here.
        initdata();
        mChartThree = (LineChartView) findViewById(R.id.szy);
        mChartThree1 = (LineChartView) findViewById(R.id.ssylayout);
        produceThree(mChartThree);
        produceThree1(mChartThree1);

    }

    void initdata() {
        // getSerializableExtra returns null when no "data" extra was put, so the first getDates()
        // call below throws and the catch shows the toast.
        iitemTrendBean = (C_info.DataBean.RowBean.IitemTrendBean) getIntent().getSerializableExtra("data");
        try {


            // All three arrays are sized by the number of dates, so value index j lines up with
            // label j; a slot with no reading keeps the default 0.0f.
            mLabelsThree = new String[iitemTrendBean.getDates().size()];
            mValuesThree = new float[iitemTrendBean.getDates().size()];
            mValuesThree1 = new float[iitemTrendBean.getDates().size()];

            for (int k = 0; k < iitemTrendBean.getDates().size(); k++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
//            时间戳以秒为单位，补三个0转为毫秒
                long lt = new Long(iitemTrendBean.getDates().get(k) + "000");
                // For example, a date string "1500000000" becomes "1500000000000", read as
                // milliseconds and formatted as yyyy-MM-dd in the device's default time zone.
                Date date = new Date(lt);
                String res = sdf.format(date);
                mLabelsThree[k] = res;

            }


            // Items are matched by exact name: the systolic item fills mValuesThree and the ssynum
            // caption, the diastolic item fills mValuesThree1 and the szynum caption, and any
            // other name is ignored.
            for (int i = 0; i < iitemTrendBean.getItems().size(); i++) {
                if (iitemTrendBean.getItems().get(i).getName().equals("收缩压")) {
                    ssynum.setText("收缩压（正常：" + iitemTrendBean.getItems().get(i).getMin() + "--" + iitemTrendBean.getItems().get(i).getMax() + "）");
                    for (int j = 0; j < iitemTrendBean.getItems().get(i).getArr().size(); j++) {
                        // Null or empty readings are skipped, so that date plots as 0.
                        if (iitemTrendBean.getItems().get(i).getArr().get(j) != null && iitemTrendBean.getItems().get(i).getArr().get(j).length() > 0) {
                            mValuesThree[j] = Float.parseFloat(iitemTrendBean.getItems().get(i).getArr().get(j));
                        }
                    }
                }
                if (iitemTrendBean.getItems().get(i).getName().equals("舒张压")) {
                    szynum.setText("舒张压（正常：" + iitemTrendBean.getItems().get(i).getMin() + "--" + iitemTrendBean.getItems().get(i).getMax() + "）");
                    for (int j = 0; j < iitemTrendBean.getItems().get(i).getArr().size(); j++) {
                        if (iitemTrendBean.getItems().get(i).getArr().get(j) != null && iitemTrendBean.getItems().get(i).getArr().get(j).length() > 0) {
                            mValuesThree1[j] = Float.parseFloat(iitemTrendBean.getItems().get(i).getArr().get(j));
                        }
                    }

                }
            }

        }catch (NullPointerException e){
            // Reached when the extra or one of its lists is null; any array not yet created stays
            // null for the chart methods.
            ToastUtils.showShort("暂无数据，请体检后查看！");
        }


    }


    /**
     * Draws mValuesThree over mLabelsThree in red, with the y axis fixed from 0 to 150, then
     * animates the chart in.
     */
    public void produceThree(LineChartView chart) {
        Runnable action = new Runnable() {
            @Override
            public void run() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        };

        try {
            LineSet dataset = new LineSet(mLabelsThree, mValuesThree);
            dataset.setColor(Color.parseColor("#ff1828"))
                    .setThickness(2.0f)
                    .setDotsColor(Color.parseColor("#ff1828"));
            chart.addData(dataset);

            // Thin half-dp stroke used for the horizontal grid lines.
            Paint gridPaint = new Paint();
            gridPaint.setColor(Color.parseColor("#308E9196"));
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(Tools.fromDpToPx(.5f));

            // The y range is fixed, not fitted to the data: 0 to 150 in steps of 30 gives marks at
            // 0, 30, 60, 90, 120 and 150.
            chart.setBorderSpacing(1.0f)
                    .setAxisBorderValues(0, 150, 30)
                    .setXLabels(AxisController.LabelPosition.OUTSIDE)
                    .setYLabels(AxisController.LabelPosition.OUTSIDE)
                    .setLabelsColor(Color.parseColor("#212121"))
                    .setXAxis(true)
                    .setYAxis(true)
                    .setBorderSpacing(Tools.fromDpToPx(5))
                    .setGrid(ChartView.GridType.HORIZONTAL, gridPaint);

            Animation anim = new Animation().setEndAction(action);

            chart.show(anim);
        } catch (NullPointerException | IllegalArgumentException e) {
            ToastUtils.showShort("暂无数据，请体检后查看！");

        }

    }

    /**
     * Same steps as produceThree, but draws mValuesThree1 in blue and lets the y axis reach 180,
     * marked every 30 from 0.
     */
    public void produceThree1(LineChartView chart) {
        Runnable action = new Runnable() {
            @Override
            public void run() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        };

        try {
            LineSet dataset = new LineSet(mLabelsThree, mValuesThree1);
            dataset.setColor(Color.parseColor("#6da0f2"))
                    .setThickness(2.0f)
                    .setDotsColor(Color.parseColor("#6da0f2"));
            chart.addData(dataset);

            Paint gridPaint = new Paint();
            gridPaint.setColor(Color.parseColor("#308E9196"));
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(Tools.fromDpToPx(.5f));

            chart.setBorderSpacing(1.0f)
                    .setAxisBorderValues(0, 180, 30)
                    .setXLabels(AxisController.LabelPosition.OUTSIDE)
                    .setYLabels(AxisController.LabelPosition.OUTSIDE)
                    .setLabelsColor(Color.parseColor("#212121"))
                    .setXAxis(true)
                    .setYAxis(true)
                    .setBorderSpacing(Tools.fromDpToPx(5))
                    .setGrid(ChartView.GridType.HORIZONTAL, gridPaint);

            Animation anim = new Animation().setEndAction(action);

            chart.show(anim);
        } catch (NullPointerException | IllegalArgumentException e) {
            ToastUtils.showShort("暂无数据，请体检后查看！");
        }
    }
}
