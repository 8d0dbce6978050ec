package com.ralratro.palmhospital.ui.erban.utils.barChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 步数图表：标题、日期、当前步数，下方为每天步数的条状图（或趋势图）和日平均线
 */
public class HealthChart extends View {

    private HealthChartData mData;
    private boolean animation;
    //0 趋势图，1 条状图
    private int chartType = 1;
    private float mProgress = 1f;
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HealthChart(Context context) {
        this(context, null);
    }

    public HealthChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(0xFF0398FF);
        mLinePaint.setColor(0xFFFF9001);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    //设置是否有动画
    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    //设置条状图(1)和趋势图(0)
    public void setChartType(int chartType) {
        this.chartType = chartType;
        invalidate();
    }

    public void setData(HealthChartData data) {
        mData = data;
        if (animation) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    mProgress = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            mProgress = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float pad = 10 * sp;
        float y = pad;

        //标题、日期、当前步数
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(0xFF323232);
        mTextPaint.setTextSize(16 * sp);
        y += mTextPaint.getTextSize();
        canvas.drawText(nonNull(mData.chartTitle), pad, y, mTextPaint);
        mTextPaint.setTextSize(12 * sp);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(nonNull(mData.date), getWidth() - pad, y, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(24 * sp);
        mTextPaint.setColor(0xFF323232);
        y += mTextPaint.getTextSize() + pad;
        canvas.drawText(nonNull(mData.curStep), pad, y, mTextPaint);
        mTextPaint.setTextSize(12 * sp);
        mTextPaint.setColor(0xFF999999);
        y += mTextPaint.getTextSize() + pad;
        canvas.drawText(nonNull(mData.avgStep), pad, y, mTextPaint);

        int count = mData.values.length;
        if (count == 0) {
            return;
        }
        float top = y + pad;
        float bottom = getHeight() - pad * 3;
        float cell = (getWidth() - pad * 2) / count;
        float max = 1;
        for (int v : mData.values) {
            max = Math.max(max, v);
        }

        //每天的步数
        Path path = new Path();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float cx = pad + cell * i + cell / 2;
            float h = (bottom - top) * mData.values[i] / max * mProgress;
            if (chartType == 1) {
                canvas.drawRect(cx - cell / 4, bottom - h, cx + cell / 4, bottom, mBarPaint);
            } else {
                if (i == 0) {
                    path.moveTo(cx, bottom - h);
                } else {
                    path.lineTo(cx, bottom - h);
                }
                canvas.drawCircle(cx, bottom - h, 3 * sp, mBarPaint);
            }
            if (mData.days != null && i < mData.days.length) {
                canvas.drawText(mData.days[i], cx, bottom + pad * 2, mTextPaint);
            }
        }
        if (chartType != 1) {
            mBarPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, mBarPaint);
            mBarPaint.setStyle(Paint.Style.FILL);
        }

        //日平均线
        float avgY = bottom - (bottom - top) * mData.avg / max * mProgress;
        canvas.drawLine(pad, avgY, getWidth() - pad, avgY, mLinePaint);
    }

    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 图表数据
     */
    public static class HealthChartData {
        private String chartTitle;
        private String date;
        private String[] days;
        private String avgStep;
        private String curStep;
        private String[] steps;
        private int[] values = new int[0];
        private int avg;

        public HealthChartData chartTitle(String chartTitle) {
            this.chartTitle = chartTitle;
            return this;
        }

        public HealthChartData date(String date) {
            this.date = date;
            return this;
        }

        public HealthChartData days(String[] days) {
            this.days = days;
            return this;
        }

        //日平均值的说明文字，后面接上算出的平均步数
        public HealthChartData avgStep(String avgStep) {
            this.avgStep = avgStep;
            return this;
        }

        public HealthChartData curStep(String curStep) {
            this.curStep = curStep;
            return this;
        }

        public HealthChartData steps(String[] steps) {
            this.steps = steps;
            return this;
        }

        //算出每天步数和平均值
        public HealthChartData inIt() {
            int len = steps == null ? 0 : steps.length;
            values = new int[len];
            long sum = 0;
            for (int i = 0; i < len; i++) {
                values[i] = Integer.parseInt(steps[i]);
                sum += values[i];
            }
            avg = len == 0 ? 0 : (int) (sum / len);
            avgStep = (avgStep == null ? "" : avgStep) + avg;
            return this;
        }
    }
}
