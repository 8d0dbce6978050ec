/*
 * Key names for stored preferences: the user, the screen metrics and the first-entry flag.
 */
package com.ralratro.palmhospital.finals;

/**
 * 常量类
 */
public class PreferenceFinals {
	public static final String KEY_USER = "user";
	public static final String KEY_DEN = "density";//屏幕密度
	public static final String KEY_WIDTH = "width";
	public static final String KEY_HEIGHT = "height";
	public static final String KEY_IS_FIRST = "isFirst";//是否第一次登入

}
