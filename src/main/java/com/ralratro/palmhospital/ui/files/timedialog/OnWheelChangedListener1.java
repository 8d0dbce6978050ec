package com.ralratro.palmhospital.ui.files.timedialog;

/**
 * 滑动监听接口
 */
public interface OnWheelChangedListener1 {
    /**
     * 正在滑动监听
     * @param wheel
     * @param oldIndex 之前的索引
     * @param newIndex  滑动时最新的索引
     */
    void onChanged(WheelView1 wheel, int oldIndex, int newIndex);
}
