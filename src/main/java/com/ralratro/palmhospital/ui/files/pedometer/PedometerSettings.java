package com.ralratro.palmhospital.ui.files.pedometer;

import android.content.SharedPreferences;

/**
 * 计步器设置（存在传入的SharedPreferences里）
 */
public class PedometerSettings {
	public static final int M_PACE = 2;
	public static final int M_SPEED = 3;

	SharedPreferences mSettings;

	public PedometerSettings(SharedPreferences settings) {
		mSettings = settings;
	}

	/**
	 * 是否公制单位
	 */
	public boolean isMetric() {
		return mSettings.getString("units", "metric").equals("metric");
	}

	/**
	 * 保存要保持的步速或速度
	 */
	public void savePaceOrSpeedSetting(int maintain, float desiredPaceOrSpeed) {
		SharedPreferences.Editor editor = mSettings.edit();
		if (maintain == M_PACE) {
			editor.putInt("desired_pace", (int) desiredPaceOrSpeed);
		} else if (maintain == M_SPEED) {
			editor.putFloat("desired_speed", desiredPaceOrSpeed);
		}
		editor.commit();
	}

	public void saveServiceRunningWithTimestamp(boolean running) {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putBoolean("service_running", running);
		editor.putLong("last_seen", Utils.currentTimeInMillis());
		editor.commit();
	}

	public void saveServiceRunningWithNullTimestamp(boolean running) {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putBoolean("service_running", running);
		editor.putLong("last_seen", 0);
		editor.commit();
	}

	public void clearServiceRunning() {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putBoolean("service_running", false);
		editor.putLong("last_seen", 0);
		editor.commit();
	}

	public boolean isServiceRunning() {
		return mSettings.getBoolean("service_running", false);
	}

	/**
	 * 上次离开超过10分钟算新启动
	 */
	public boolean isNewStart() {
		return mSettings.getLong("last_seen", 0) < Utils.currentTimeInMillis() - 1000 * 60 * 10;
	}
}
