package com.ralratro.palmhospital.ui.customview.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralratro.palmhospital.ui.customview.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 快速索引条：竖排显示字母，手指按住/滑动时回调当前字母
 */
public class QuickSideBarView extends View {

    private OnQuickSideBarTouchListener listener;
    private List<String> mLetters = new ArrayList<String>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private int mChoose = -1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mItemHeight;

    public QuickSideBarView(Context context) {
        super(context);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetters(List<String> letters) {
        this.mLetters = letters;
        mChoose = -1;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        float maxItem = 16 * getResources().getDisplayMetrics().density;
        mItemHeight = Math.min((float) getHeight() / mLetters.size(), maxItem);
        float top = (getHeight() - mItemHeight * mLetters.size()) / 2;
        mPaint.setTextSize(mItemHeight * 0.7f);
        for (int i = 0; i < mLetters.size(); i++) {
            String letter = mLetters.get(i);
            mPaint.setColor(i == mChoose ? Color.BLUE : Color.DKGRAY);
            float x = (getWidth() - mPaint.measureText(letter)) / 2;
            float y = top + mItemHeight * i + mItemHeight * 0.75f;
            canvas.drawText(letter, x, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty() || mItemHeight <= 0) {
            return true;
        }
        float top = (getHeight() - mItemHeight * mLetters.size()) / 2;
        float y = event.getY();
        int index = (int) ((y - top) / mItemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onLetterTouching(true);
                }
                if (index != mChoose && index >= 0 && index < mLetters.size()) {
                    mChoose = index;
                    if (listener != null) {
                        listener.onLetterChanged(mLetters.get(index), index, top + mItemHeight * index + mItemHeight / 2);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (listener != null) {
                    listener.onLetterTouching(false);
                }
                invalidate();
                break;
        }
        return true;
    }
}
