package com.ralratro.palmhospital.ui.tijian;

import android.view.View;

/**
 * Custom interface callback
 */
public interface OnCustomListener {

	/**
	 * View item click
	 * 
	 * @param v
	 * @param position
	 */
	public void onCustomerListener(View v, int position);

}
