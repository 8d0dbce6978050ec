/*
 * Shows a health summary. Four readings taken from the launching intent are printed as text and
 * drawn as gauge needles that rotate into place over one second, and three chart entries open
 * separate chart screens. onCreate binds the views, reads the "data" list and the "data1" trend
 * object, computes the needle angles and starts the animations. Later, click forwards the stored
 * trend object to whichever chart screen was tapped.
 */
package com.ralratro.palmhospital.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.C_info;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.Tkgglebutton.ToggleButton;

import java.util.List;

public class HealthInfoActivity extends BaseActivity {
    @Bind(R.id.img_zz1)
    ImageView imgZz1;
    @Bind(R.id.img_zz2)
    ImageView imgZz2;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.view)
    ToggleButton view;
    @Bind(R.id.szy)
    TextView szy;
    @Bind(R.id.ssy)
    TextView ssy;
    @Bind(R.id.xuetbtn)
    ToggleButton xuetbtn;
    @Bind(R.id.img_zz3)
    ImageView imgZz3;
    @Bind(R.id.img_zz4)
    ImageView imgZz4;
    @Bind(R.id.kongfu)
    TextView kongfu;
    @Bind(R.id.xinlubtn)
    ToggleButton xinlubtn;
    @Bind(R.id.img_zz5)
    ImageView imgZz5;
    @Bind(R.id.xinlv)
    TextView xinlv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthinfo);
        ButterKnife.bind(this);
        textView.setText("健康信息");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        // Either extra may be absent. A null list leaves every angle at 0, and a null trend object
        // is passed on unchanged to the chart screens.
        List<C_info.DataBean.RowBean.LastIitemsBean> data = (List<C_info.DataBean.RowBean.LastIitemsBean>) getIntent().getSerializableExtra("data");
        iitemTrendBean = (C_info.DataBean.RowBean.IitemTrendBean) getIntent().getSerializableExtra("data1");
        // All three toggles start in the on state.
        view.setToggleOn();
        xuetbtn.setToggleOn();
        xinlubtn.setToggleOn();
        // Angles in degrees for needles imgZz1 to imgZz5. jiao_4 has no matching reading below, so
        // imgZz4 always stops at 0.
        float jiao_1 = 0, jiao_2 = 0, jiao_3 = 0, jiao_4 = 0, jiao_5 = 0;

        if (data != null) {
            // Rows are matched by exact name. If a name repeats, the last matching row sets the
            // angle and the text.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals("舒张压")) {
                    // The 舒张压 (diastolic) row maps rst/max onto -60..0 degrees. For example, a
                    // ratio of 0.5 gives 0.5 / 3 * 180 - 60 = -30, and a ratio of 1 gives 0.
                    jiao_1 = data.get(i).getRst() / data.get(i).getMax() / 3 * 180 - 60;
                    szy.setText(data.get(i).getRst() + "");

                }
                if (data.get(i).getName().equals("收缩压")) {
                    jiao_2 = data.get(i).getRst() / data.get(i).getMax() / 3 * 180 - 60;
                    ssy.setText(data.get(i).getRst() + "");

                }
                if (data.get(i).getName().equals("空腹血糖")) {
                    jiao_3 = data.get(i).getRst() / data.get(i).getMax() / 3 * 180 - 60;
                    kongfu.setText(data.get(i).getRst() + "");

                }
                if (data.get(i).getName().equals("脉搏")) {
                    // Pulse uses the full half turn instead: a ratio of 0.5 gives 0.5 * 180 - 90 =
                    // 0, and a ratio of 1 gives 90.
                    jiao_5 = data.get(i).getRst() / data.get(i).getMax() * 180 - 90;
                    xinlv.setText(data.get(i).getRst() + "");
                }
            }
        }
        // Every needle starts at -90 degrees and pivots at its horizontal centre, 90% of the way
        // down its height. setFillAfter keeps the needle at its end angle after the one-second
        // animation finishes.
        animation = new RotateAnimation(-90, jiao_1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.9f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        imgZz1.setAnimation(animation);
        animation.startNow();
        animation1 = new RotateAnimation(-90, jiao_2, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.9f);
        animation1.setDuration(1000);
        animation1.setFillAfter(true);
        imgZz2.setAnimation(animation1);
        animation1.startNow();
        animation2 = new RotateAnimation(-90, jiao_3, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.9f);
        animation2.setDuration(1000);
        animation2.setFillAfter(true);
        imgZz3.setAnimation(animation2);
        animation2.startNow();
        animation3 = new RotateAnimation(-90, jiao_4, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.9f);
        animation3.setDuration(1000);
        animation3.setFillAfter(true);
        imgZz4.setAnimation(animation3);
        animation3.startNow();
        animation4 = new RotateAnimation(-90, jiao_5, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.9f);
        animation4.setDuration(1000);
        animation4.setFillAfter(true);
        imgZz5.setAnimation(animation4);
        animation4.startNow();

    }

    /**
     * Kept as fields so the animations and the trend object outlive onCreate; click reads
     * iitemTrendBean again.
     */
    RotateAnimation animation, animation1, animation2, animation3, animation4;
    C_info.DataBean.RowBean.IitemTrendBean iitemTrendBean;

    /**
     * One handler serves the back image and the three chart entries. Each chart screen receives
     * the same trend object under the key "data".
     */
    @OnClick({R.id.reuturnimg, R.id.zhexian, R.id.zhexian1, R.id.zhexian2})
    public void click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.zhexian:
                intent = new Intent(HealthInfoActivity.this, ChartActivity.class);
                intent.putExtra("data", iitemTrendBean);
                startActivity(intent);
                break;
            case R.id.zhexian1:
                intent = new Intent(HealthInfoActivity.this, Chart1Activity.class);
                intent.putExtra("data", iitemTrendBean);
                startActivity(intent);
                break;
            case R.id.zhexian2:
                intent = new Intent(HealthInfoActivity.this, Chart2Activity.class);
                intent.putExtra("data", iitemTrendBean);
                startActivity(intent);
                break;

        }
    }

}
