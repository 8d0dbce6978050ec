/*
 * Callback pair signalling when scrolling of a WheelView2 starts and when it finishes.
 */
package com.ralratro.palmhospital.ui.tijian.timedialog;


public interface OnWheelScrollListener1 {
	void onScrollingStarted(WheelView2 wheel);

	void onScrollingFinished(WheelView2 wheel);
}
