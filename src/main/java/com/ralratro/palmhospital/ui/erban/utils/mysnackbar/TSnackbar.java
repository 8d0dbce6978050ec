package com.ralratro.palmhospital.ui.erban.utils.mysnackbar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 从顶部（或底部）滑出的提示条
 */
public class TSnackbar {

    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_LONG = 0;

    private static final int APPEAR_FROM_TOP_TO_DOWN = 0;

    private ViewGroup mParent;
    private TextView mView;
    private int mDuration;
    private int mAppearDirection;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        mParent = parent;
        mDuration = duration;
        mAppearDirection = appearDirection;
        mView = new TextView(parent.getContext());
        mView.setText(text);
        int padding = (int) (12 * parent.getContext().getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
    }

    public static TSnackbar make(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(parent, text, duration, appearDirection);
    }

    //文字居中
    public TSnackbar messageCenter() {
        mView.setGravity(Gravity.CENTER);
        return this;
    }

    //提示类型的背景
    public TSnackbar info() {
        mView.setBackgroundColor(0xFFFFFFFF);
        return this;
    }

    public TSnackbar messageColor(int color) {
        mView.setTextColor(color);
        return this;
    }

    public void show() {
        boolean fromTop = mAppearDirection == APPEAR_FROM_TOP_TO_DOWN;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, fromTop ? Gravity.TOP : Gravity.BOTTOM);
        if (fromTop) {
            //避开状态栏
            int resId = mParent.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                params.topMargin = mParent.getResources().getDimensionPixelSize(resId);
            }
        }
        mParent.addView(mView, params);
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, fromTop ? -1 : 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(250);
        mView.startAnimation(in);
        if (mDuration != LENGTH_INDEFINITE) {
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, mDuration == LENGTH_LONG ? 2750 : 1500);
        }
    }

    private void dismiss() {
        if (mView.getParent() != null) {
            mParent.removeView(mView);
        }
    }
}
