/*
 * Shows a titled screen holding a wheel-style picker and closes itself when the left title view is
 * clicked. onCreate adds the layout, binds the views, shows the inherited back icon and title,
 * then wraps the wheel view with id age in a WheelMain and initialises it.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.my.BasicTitleActivity;
import com.ralratro.palmhospital.ui.tijian.timedialog.WheelMain;
import com.ralratro.palmhospital.ui.tijian.timedialog.WheelView2;

public class CombActivity extends BasicTitleActivity{

    private WheelMain wheelMain;

    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be added before binding and findViewById, or the lookup of the age
        // view finds nothing.
        addContentView(R.layout.activity_comb);
        ButterKnife.bind(this);
        final WheelView2 timepickers = (WheelView2) findViewById(R.id.age);
        iv_left.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("组合套餐");
        wheelMain = new WheelMain(timepickers);
        // 年月日设置
        wheelMain.setEND_YEAR(100);

        wheelMain.initDateTimePicker(22, -1, -1, -1, -1, -1);
        wheelMain.getTime("-", "-", "", "", "", "");
    }

}
