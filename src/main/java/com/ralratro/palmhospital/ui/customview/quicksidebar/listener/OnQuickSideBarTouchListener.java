package com.ralratro.palmhospital.ui.customview.quicksidebar.listener;

/**
 * Side bar callbacks: touch start and end, and each change of letter.
 */
public interface OnQuickSideBarTouchListener {
    /**
     * 手指触摸到SideBarView到回调
     * @param touching
     */
    void onLetterTouching(boolean touching);

    /**
     * 当前字母改变时回调
     * @param letter
     * @param position
     * @param y
     */
    void onLetterChanged(String letter, int position, float y);
}
