package com.ralratro.palmhospital.ui.files.timedialog;

/**
 * 滑动的接口，在滑动进行露面接口回调的方法
 */
public interface OnWheelScrollListener1 {
    /**
     * 滑动开始执行的操作
     *
     * @param wheel
     */
    void onScrollingStarted(WheelView1 wheel);

    /**
     * 滑动结束执行的操作
     *
     * @param wheel
     */
    void onScrollingFinished(WheelView1 wheel);

}
