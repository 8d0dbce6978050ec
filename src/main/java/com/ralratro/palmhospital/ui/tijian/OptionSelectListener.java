/*
 * Declares a callback taking two boolean flags, plus a String-returning getter.
 */
package com.ralratro.palmhospital.ui.tijian;

public interface OptionSelectListener {
	public void selectOption(boolean flag, boolean btn);

	public String getMap();
}
