/*
 * Callback interface a pedometer notifies through onStep and passValue, neither taking arguments.
 */
package com.ralratro.palmhospital.ui.files.pedometer;

/**
 * 事件回调--计步器回调
 */
public interface StepListener {
	public void onStep();
	public void passValue();
}
