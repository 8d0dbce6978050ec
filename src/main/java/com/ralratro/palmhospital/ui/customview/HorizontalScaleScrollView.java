package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横向刻度尺（体重 kg）：从左到右变大，序号 0 为 50
 */
public class HorizontalScaleScrollView extends BaseScaleView {

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initVar() {
        mMin = 20;
        mMax = 200;
        mBase = 50;
        mDirection = 1;
    }

    @Override
    protected boolean isVertical() {
        return false;
    }
}
