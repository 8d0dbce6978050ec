package com.ralratro.palmhospital.ui.erban.utils.timeutil;

import android.content.Context;
import android.util.AttributeSet;

import com.ralratro.palmhospital.ui.tijian.timedialog.OnWheelScrollListener1;
import com.ralratro.palmhospital.ui.tijian.timedialog.WheelView2;

/**
 * 日期滚轮，沿用体检模块的滚轮
 */
public class WheelView extends WheelView2 {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollingListener(final OnWheelScrollListener listener) {
        super.addScrollingListener(new OnWheelScrollListener1() {
            @Override
            public void onScrollingStarted(WheelView2 wheel) {
                listener.onScrollingStarted(WheelView.this);
            }

            @Override
            public void onScrollingFinished(WheelView2 wheel) {
                listener.onScrollingFinished(WheelView.this);
            }
        });
    }
}
