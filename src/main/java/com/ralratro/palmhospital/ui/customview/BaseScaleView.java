package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刻度尺：拖动刻度，中间的指示线所对的刻度为选中值。
 * 刻度序号 index 从基准刻度（mBase）数起，选中值 = mBase + mDirection * index。
 */
public abstract class BaseScaleView extends View {

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }

    /** 可选的最小值、最大值 */
    protected int mMin;
    protected int mMax;
    /** 序号 0 对应的刻度值 */
    protected int mBase;
    /** 序号增大时刻度值的变化方向：1 变大，-1 变小 */
    protected int mDirection = 1;
    /** 相邻刻度的间距 px */
    protected int mScaleMargin;
    /** 当前偏移 px（= 序号 * mScaleMargin） */
    protected float mOffset;
    protected int mCurScale;

    private float mLastPos;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScrollListener mScrollListener;

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleMargin = (int) (10 * getResources().getDisplayMetrics().density);
        initVar();
        mCurScale = mBase;
    }

    /** 子类设置 mMin、mMax、mBase、mDirection */
    protected abstract void initVar();

    /** 是否竖直方向 */
    protected abstract boolean isVertical();

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    /**
     * 选中第 index 个刻度（从基准刻度数起）
     */
    public void setCurScale(int index) {
        mOffset = index * mScaleMargin;
        updateScale(true);
        invalidate();
    }

    private void updateScale(boolean snap) {
        // 限制在 [mMin, mMax]
        float minIndex = (mDirection > 0 ? mMin - mBase : mBase - mMax);
        float maxIndex = (mDirection > 0 ? mMax - mBase : mBase - mMin);
        mOffset = Math.max(minIndex * mScaleMargin, Math.min(mOffset, maxIndex * mScaleMargin));
        int index = Math.round(mOffset / mScaleMargin);
        if (snap) {
            mOffset = index * mScaleMargin;
        }
        int scale = mBase + mDirection * index;
        if (scale != mCurScale) {
            mCurScale = scale;
            if (mScrollListener != null) {
                mScrollListener.onScaleScroll(scale);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = isVertical() ? event.getY() : event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPos = pos;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset -= pos - mLastPos;
                mLastPos = pos;
                updateScale(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateScale(true);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean vertical = isVertical();
        float length = vertical ? getHeight() : getWidth();
        float cross = vertical ? getWidth() : getHeight();
        float center = length / 2;
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        int count = (int) (center / mScaleMargin) + 2;
        int centerIndex = Math.round(mOffset / mScaleMargin);
        for (int i = centerIndex - count; i <= centerIndex + count; i++) {
            int value = mBase + mDirection * i;
            if (value < mMin || value > mMax) {
                continue;
            }
            float p = center + i * mScaleMargin - mOffset;
            boolean big = value % 10 == 0;
            float tick = (big ? 20 : (value % 5 == 0 ? 14 : 8)) * density;
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(density);
            if (vertical) {
                canvas.drawLine(cross - tick, p, cross, p, mPaint);
                if (big) {
                    String text = String.valueOf(value);
                    canvas.drawText(text, cross - tick - mPaint.measureText(text) - 4 * density,
                            p + mPaint.getTextSize() / 3, mPaint);
                }
            } else {
                canvas.drawLine(p, 0, p, tick, mPaint);
                if (big) {
                    String text = String.valueOf(value);
                    canvas.drawText(text, p - mPaint.measureText(text) / 2, tick + mPaint.getTextSize() + 4 * density,
                            mPaint);
                }
            }
        }
        // 中间的指示线
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(2 * density);
        if (vertical) {
            canvas.drawLine(0, center, cross, center, mPaint);
        } else {
            canvas.drawLine(center, 0, center, cross, mPaint);
        }
    }
}
