package com.ralratro.palmhospital.ui.files.timedialog;

/**
 * getItem is expected to accept indexes from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter {

    /**
     * 获取item的个数
     *
     * @return 总item的个数
     */
    int getItemsCount();

    /**
     * 获取选中Item
     *
     * @param index
     * @return
     */
    String getItem(int index);

    /**
     * Get maximum value length. 只有一个，方便测量item的宽度。
     *
     * @return the maximum length of item text
     */
    int getMaximumLength();
}
