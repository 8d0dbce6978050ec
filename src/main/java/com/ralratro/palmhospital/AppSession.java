package com.ralratro.palmhospital;

/**
 * 应用中的共享变量，以类静态变量进行储存
 *
 */
public class AppSession {

	/**
	 * Screen metrics shared through static fields. All three stay 0 until some code assigns them,
	 * so readers must not assume a measured value.
	 */
	public static int Wid = 0;// 屏幕宽度
	public static int Hei = 0;// 屏幕高度
	public static float Den = 0;// 屏幕密度

}
