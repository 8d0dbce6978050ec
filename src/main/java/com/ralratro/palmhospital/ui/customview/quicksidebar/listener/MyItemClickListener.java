package com.ralratro.palmhospital.ui.customview.quicksidebar.listener;

import android.view.View;

/**
 * Callback for a tapped item; position is the index of the clicked entry.
 */
public interface MyItemClickListener {
    /**
     * 回调监听
     * @param v
     * @param position
     */
    void onItemClick(View v, int position);
}
