package com.ralratro.palmhospital.adapter;

/**
 * 自定义回调接口（与 ui.tijian.OnCustomListener 相同）
 */
public interface OnCustomListener extends com.ralratro.palmhospital.ui.tijian.OnCustomListener {

}
