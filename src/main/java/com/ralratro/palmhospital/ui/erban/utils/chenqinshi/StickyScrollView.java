package com.ralratro.palmhospital.ui.erban.utils.chenqinshi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView，滚到底部时回调加载更多，
 * 加载完成调用loadingComponent后才会再次回调
 */
public class StickyScrollView extends ScrollView {

    private OnScrollChangedListener mOnScrollListener;
    private OnZdyScrollViewListener mZdyListener;
    //是否正在加载，避免滚到底部时重复回调
    private boolean isLoading;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnZdyScrollViewListener(OnZdyScrollViewListener listener) {
        mZdyListener = listener;
    }

    //加载完成
    public void loadingComponent() {
        isLoading = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight() && t > oldt) {
            if (!isLoading && mZdyListener != null) {
                isLoading = true;
                mZdyListener.ZdyScrollViewListener();
            }
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnZdyScrollViewListener {
        void ZdyScrollViewListener();
    }
}
