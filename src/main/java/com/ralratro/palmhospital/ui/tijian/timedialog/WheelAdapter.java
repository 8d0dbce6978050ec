/*
 * Supplies a wheel's item count, the item text by index, and the maximum item length.
 */
package com.ralratro.palmhospital.ui.tijian.timedialog;

public interface WheelAdapter {
	public int getItemsCount();

	public String getItem(int index);

	public int getMaximumLength();
}
