/*
 * Shows a line chart of pulse readings over time, built from a trend object passed in the
 * launching intent. onCreate sets the title and a back button that finishes the activity, then
 * calls initdata and produceThree in that order. initdata turns each date into a yyyy-MM-dd label
 * and fills the matching values from the item named 脉搏. produceThree then plots those shared
 * arrays on a styled chart with an animation.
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

public class Chart2Activity extends Activity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.strnum)
    TextView strnum;
    /**
     * Labels and values are sized from the same date list, so there is one value per label.
     */
    private String[] mLabelsThree;
    private float[] mValuesThree;
    private LineChartView mChartThree;
    /**
     * Read from the intent extra "data"; when the extra is missing, the first access in initdata
     * throws NullPointerException, which the catch block turns into a toast.
     */
    C_info.DataBean.RowBean.IitemTrendBean iitemTrendBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line2);
        ButterKnife.bind(this);
        textView.setText("心率趋势");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before produceThree, because the chart reads the arrays that initdata fills.
        initdata();
        mChartThree = (LineChartView) findViewById(R.id.maibo);
        produceThree(mChartThree);
    }

    void initdata() {
        iitemTrendBean = (C_info.DataBean.RowBean.IitemTrendBean) getIntent().getSerializableExtra("data");
        try {
            mLabelsThree = new String[iitemTrendBean.getDates().size()];
            mValuesThree = new float[iitemTrendBean.getDates().size()];
            for (int i = 0; i < iitemTrendBean.getDates().size(); i++) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Dates arrive as epoch seconds, and appending "000" to the text turns them into
                // milliseconds for Date, e.g. 1500000000 becomes 1500000000000.
                long lt = new Long(iitemTrendBean.getDates().get(i) + "000");
                Date date = new Date(lt);
                mLabelsThree[i] = simpleDateFormat.format(date);
            }
            for (int i = 0; i < iitemTrendBean.getItems().size(); i++) {
                // Only items with this exact name fill the values; if several match, a later one
                // overwrites the values of an earlier one.
                if (iitemTrendBean.getItems().get(i).getName().equals("脉搏")) {
                    strnum.setText("脉搏（" +  iitemTrendBean.getItems().get(i).getMin() + "--"
                            + iitemTrendBean.getItems().get(i).getMax() + "（次/分））");
                    for (int j = 0; j < iitemTrendBean.getItems().get(i).getArr().size(); j++) {
                        // Null or empty readings are skipped, so that slot keeps its default 0f
                        // and plots at zero.
                        if (iitemTrendBean.getItems().get(i).getArr().get(j) != null && iitemTrendBean.getItems().get(i).getArr().get(j).length() > 0) {
                            mValuesThree[j] = Float.parseFloat(iitemTrendBean.getItems().get(i).getArr().get(j));
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            // Shown when the bean, its dates or its items are null; the arrays may then stay null
            // or only partly filled.
            ToastUtils.showShort("暂无心率数据，请体检后查看!!!");
        }
    }

    public void produceThree(LineChartView chart) {
        // Used as the animation's end action; when run, it only posts an empty runnable after 1000
        // ms.
        Runnable action = new Runnable() {

            @Override
            public void run() {

                Handler handler = new Handler();

                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                    }
                };

                handler.postDelayed(action, 1000);
            }
        };
        // NullPointerException and IllegalArgumentException from chart setup are silently dropped,
        // so a failure leaves the chart unrendered instead of crashing the screen.
        try {
            LineSet dataset = new LineSet(mLabelsThree, mValuesThree);
            dataset.setColor(Color.parseColor("#ff1828"))
                    .setThickness(2f)
                    .setDotsColor(Color.parseColor("#ff1828"));
            chart.addData(dataset);

            Paint gridPaint = new Paint();
            gridPaint.setColor(Color.parseColor("#308E9196"));
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(Tools.fromDpToPx(.5f));

            // The Y axis is fixed from 0 to 150 with a step of 30, which gives labels at 0, 30,
            // 60, 90, 120 and 150.
            chart.setBorderSpacing(1f)
                    .setAxisBorderValues(0, 150, 30)
                    .setXLabels(AxisController.LabelPosition.OUTSIDE)
                    .setYLabels(AxisController.LabelPosition.OUTSIDE)
                    .setLabelsColor(Color.parseColor("#212121"))
                    .setXAxis(true)
                    .setYAxis(true)
                    .setBorderSpacing(Tools.fromDpToPx(5))
                    .setGrid(ChartView.GridType.HORIZONTAL, gridPaint);


            // Starts drawing the dataset animated, and the end action runs once the animation
            // completes.
            Animation anim = new Animation().setEndAction(action);
            chart.show(anim);
        } catch (NullPointerException | IllegalArgumentException e) {
        }
    }
}
