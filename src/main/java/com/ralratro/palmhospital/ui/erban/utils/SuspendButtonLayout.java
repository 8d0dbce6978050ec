package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 悬浮按钮布局：第一个子View为悬浮按钮，可拖动，松手后停靠到左边或右边
 */
public class SuspendButtonLayout extends FrameLayout {

    private boolean isRight = true;
    //按钮停靠的纵向位置，0~100（占可移动高度的百分比）
    private int stayPosY = 50;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean onButton;
    private boolean dragging;
    private int touchSlop;

    public SuspendButtonLayout(Context context) {
        this(context, null);
    }

    public SuspendButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param isRight  是否停靠在右边
     * @param stayPosY 纵向位置百分比 0~100
     */
    public void setPosition(boolean isRight, int stayPosY) {
        this.isRight = isRight;
        this.stayPosY = Math.max(0, Math.min(100, stayPosY));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() == 0) {
            return;
        }
        View button = getChildAt(0);
        int w = button.getMeasuredWidth();
        int h = button.getMeasuredHeight();
        int l = isRight ? getWidth() - w : 0;
        int t = (getHeight() - h) * stayPosY / 100;
        button.layout(l, t, l + w, t + h);
    }

    private boolean isOnButton(float x, float y) {
        if (getChildCount() == 0) {
            return false;
        }
        View button = getChildAt(0);
        return x >= button.getLeft() && x <= button.getRight() && y >= button.getTop() && y <= button.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                onButton = isOnButton(mDownX, mDownY);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (onButton && (Math.abs(ev.getX() - mDownX) > touchSlop || Math.abs(ev.getY() - mDownY) > touchSlop)) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                onButton = isOnButton(mDownX, mDownY);
                dragging = false;
                return onButton;
            case MotionEvent.ACTION_MOVE:
                if (!onButton) {
                    return false;
                }
                if (!dragging && (Math.abs(event.getX() - mDownX) > touchSlop || Math.abs(event.getY() - mDownY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    View button = getChildAt(0);
                    int dx = (int) (event.getX() - mLastX);
                    int dy = (int) (event.getY() - mLastY);
                    dy = Math.max(-button.getTop(), Math.min(getHeight() - button.getBottom(), dy));
                    button.offsetLeftAndRight(dx);
                    button.offsetTopAndBottom(dy);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    //松手后停靠到较近的一边
                    View button = getChildAt(0);
                    int range = getHeight() - button.getHeight();
                    setPosition((button.getLeft() + button.getRight()) / 2 > getWidth() / 2,
                            range > 0 ? button.getTop() * 100 / range : 0);
                    dragging = false;
                }
                return onButton;
        }
        return super.onTouchEvent(event);
    }
}
