package com.ralratro.palmhospital.ui.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.db.chart.view.LineChartView;
import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.C_info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    @Test
    public void bloodPressureTrendDrawsEachCheckUpAndSaysWhenThereIsNone() {
        C_info.DataBean.RowBean.IitemTrendBean trend = new Gson().fromJson("{\"dates\":[\"1493683200\",\"1525219200\"],"
                + "\"items\":[{\"name\":\"收缩压\",\"min\":\"90\",\"max\":\"140\",\"arr\":[\"120\",\"\"]},"
                + "{\"name\":\"舒张压\",\"min\":\"60\",\"max\":\"90\",\"arr\":[\"80\",\"85\"]}]}",
                C_info.DataBean.RowBean.IitemTrendBean.class);
        // as the health info page (HealthInfoActivity, zhexian) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("data", trend);
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals("收缩压（正常：90--140）", ((TextView) chart.findViewById(R.id.ssynum)).getText().toString());
        assertEquals("舒张压（正常：60--90）", ((TextView) chart.findViewById(R.id.szynum)).getText().toString());
        LineChartView high = (LineChartView) chart.findViewById(R.id.szy);
        LineChartView low = (LineChartView) chart.findViewById(R.id.ssylayout);
        assertEquals(120f, high.getData().get(0).getValue(0), 0f);
        assertEquals(0f, high.getData().get(0).getValue(1), 0f);          // a check-up without the value
        assertEquals(85f, low.getData().get(0).getValue(1), 0f);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1493683200000L)),
                high.getData().get(0).getLabel(0));

        Robolectric.buildActivity(ChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)).setup();
        assertTrue(ShadowToast.showedToast("暂无数据，请体检后查看！"));
    }

    @Test
    public void pulseTrendLabelsThePulseRangeWhenOtherItemsFollow() {
        C_info.DataBean.RowBean.IitemTrendBean trend = new Gson().fromJson("{\"dates\":[\"1493683200\"],"
                + "\"items\":[{\"name\":\"脉搏\",\"min\":\"60\",\"max\":\"100\",\"arr\":[\"72\"]},"
                + "{\"name\":\"收缩压\",\"min\":\"90\",\"max\":\"140\",\"arr\":[\"120\"]}]}",
                C_info.DataBean.RowBean.IitemTrendBean.class);
        // the same trend HealthInfoActivity gives each chart (zhexian2)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chart2Activity.class).putExtra("data", trend);
        Chart2Activity chart = Robolectric.buildActivity(Chart2Activity.class, intent).setup().get();
        assertEquals("脉搏（60--100（次/分））", ((TextView) chart.findViewById(R.id.strnum)).getText().toString());
    }
}
