package com.ralratro.palmhospital.ui.files.timedialog;

import android.content.Context;
import android.util.AttributeSet;

import com.ralratro.palmhospital.ui.tijian.timedialog.WheelView2;

/**
 * 滚轮控件，与体检模块的滚轮相同
 */
public class WheelView1 extends WheelView2 {

    public WheelView1(Context context) {
        super(context);
    }

    public WheelView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
