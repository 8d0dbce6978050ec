/*
 * Callback told when a WheelView2 moves from an old value to a new one.
 */
package com.ralratro.palmhospital.ui.tijian.timedialog;

public interface OnWheelChangedListener1 {
	void onChanged(WheelView2 wheel, int oldValue, int newValue);
}
