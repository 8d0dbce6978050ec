package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 竖向刻度尺（身高 cm）：从上到下变小，序号 0 为 160
 */
public class VerticalScaleScrollView extends BaseScaleView {

    public VerticalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initVar() {
        mMin = 50;
        mMax = 250;
        mBase = 160;
        mDirection = -1;
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
