package com.ralratro.palmhospital.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 剪切框：中间留出 width x height 的剪切区域并画白框，四周半透明遮罩
 */
public class ClipImageBorderView extends View {

    private int mBorderWidth;
    private int mBorderHeight;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorder(int width, int height) {
        mBorderWidth = width;
        mBorderHeight = height;
        invalidate();
    }

    /**
     * 剪切区域：在 viewWidth x viewHeight 中居中的 width x height（不超出视图）
     */
    static Rect clipRect(int viewWidth, int viewHeight, int width, int height) {
        int w = Math.min(width, viewWidth);
        int h = Math.min(height, viewHeight);
        int left = (viewWidth - w) / 2;
        int top = (viewHeight - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = clipRect(getWidth(), getHeight(), mBorderWidth, mBorderHeight);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#AA000000"));
        canvas.drawRect(0, 0, getWidth(), r.top, mPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(r, mPaint);
    }
}
