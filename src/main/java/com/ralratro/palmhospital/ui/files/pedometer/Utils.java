package com.ralratro.palmhospital.ui.files.pedometer;

/**
 * 计步器工具（单例）
 */
public class Utils {
	private static Utils instance = null;
	/** 是否语音播报 */
	private boolean mSpeak = false;

	private Utils() {
	}

	public static Utils getInstance() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void setSpeak(boolean speak) {
		mSpeak = speak;
	}

	public static long currentTimeInMillis() {
		return System.currentTimeMillis();
	}
}
