package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向刻度尺（每小格0.1），左右拖动选值，中线所指刻度即当前值（一位小数，如血糖）
 * 刻度参数和增减量都以小格计，getValue返回 小格数/10
 */
public class RulerView1 extends View {

    private int mValue;
    private int mMinValue = 0;
    private int mMaxValue = 100;
    //每隔多少小刻度一个长刻度
    private int mModel = 10;
    private float mLineSpace;
    private float mLastX;
    private float mMoveX;
    private OnValueChangeListener mListener;
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView1(Context context) {
        this(context, null);
    }

    public RulerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLineSpace = 8 * density;
        mLinePaint.setColor(0xFF999999);
        mLinePaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF0398FF);
        mCenterPaint.setStrokeWidth(2 * density);
    }

    /**
     * 设置刻度范围，当前值回到最小刻度
     *
     * @param minValue 最小刻度
     * @param maxValue 最大刻度
     * @param model    每个长刻度包含的小刻度数
     */
    public void initViewParam(int minValue, int maxValue, int model) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mModel = model;
        mValue = minValue;
        invalidate();
    }

    public void setValue(int value) {
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        invalidate();
    }

    //在当前值上增减
    public void setValueToChange(int what) {
        changeValue(mValue + what);
    }

    public float getValue() {
        return mValue / 10f;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private void changeValue(int value) {
        value = Math.max(mMinValue, Math.min(mMaxValue, value));
        if (value != mValue) {
            mValue = value;
            invalidate();
            if (mListener != null) {
                mListener.onValueChange(getValue());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mMoveX = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveX += x - mLastX;
                mLastX = x;
                int steps = (int) (mMoveX / mLineSpace);
                if (steps != 0) {
                    mMoveX -= steps * mLineSpace;
                    //向右拖动刻度变小
                    changeValue(mValue - steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float centerX = getWidth() / 2f;
        int half = (int) (centerX / mLineSpace) + 1;
        for (int i = mValue - half; i <= mValue + half; i++) {
            if (i < mMinValue || i > mMaxValue) {
                continue;
            }
            float x = centerX + (i - mValue) * mLineSpace;
            if (mModel > 0 && i % mModel == 0) {
                canvas.drawLine(x, 0, x, height / 2f, mLinePaint);
                canvas.drawText(String.valueOf(i / 10), x, height * 3 / 4f, mTextPaint);
            } else {
                canvas.drawLine(x, 0, x, height / 4f, mLinePaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height / 2f, mCenterPaint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
