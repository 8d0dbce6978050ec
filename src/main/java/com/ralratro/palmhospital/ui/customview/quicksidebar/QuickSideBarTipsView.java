package com.ralratro.palmhospital.ui.customview.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 索引条旁的提示气泡：在手指所在高度显示当前字母
 */
public class QuickSideBarTipsView extends View {

    private String mText = "";
    private float mCenterY;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickSideBarTipsView(Context context) {
        super(context);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param text     字母
     * @param position 字母在索引条中的序号
     * @param y        字母在索引条中的高度
     */
    public void setText(String text, int position, float y) {
        mText = text;
        mCenterY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText == null || mText.length() == 0) {
            return;
        }
        float radius = Math.min(getWidth() / 2f, 30 * getResources().getDisplayMetrics().density);
        float cx = getWidth() / 2f;
        float cy = Math.max(radius, Math.min(mCenterY, getHeight() - radius));
        mPaint.setColor(Color.argb(0xCC, 0x33, 0x33, 0x33));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * (mText.length() > 1 ? 0.6f : 1f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mText, cx, cy + mPaint.getTextSize() / 3, mPaint);
    }
}
