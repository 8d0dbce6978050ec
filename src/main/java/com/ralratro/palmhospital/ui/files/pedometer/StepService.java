package com.ralratro.palmhospital.ui.files.pedometer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计步器服务：用手机的计步传感器（TYPE_STEP_DETECTOR，每走一步报一次）计步，
 * 当天步数存在 SharedPreferences "state" 的 "steps" 里（日期在 "date"，格式yyyyMMdd），
 * 每一步发 "com.file.updatestep" 广播（"mSteps"）并回调绑定的界面。没有传感器就不计步。
 */
public class StepService extends Service implements SensorEventListener, StepListener {
	private static final String TAG = "StepService";
	/** 步长（米），与界面上的换算一致 */
	private static final float STEP_LENGTH = 0.61f;

	private SensorManager mSensorManager;
	private SharedPreferences mState;
	private SharedPreferences mSettings;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

	private int mSteps;
	private ICallback mCallback;
	private IStepChange mStepChange;

	private final IBinder mBinder = new StepBinder();

	/**
	 * 绑定后拿到服务本身
	 */
	public class StepBinder extends Binder {
		public StepService getService() {
			return StepService.this;
		}
	}

	/**
	 * 计步数据的回调
	 */
	public interface ICallback {
		public void stepsChanged(int value);
		public void paceChanged(int value);
		public void distanceChanged(float value);
		public void speedChanged(float value);
		public void caloriesChanged(float value);
	}

	/**
	 * 步数变化时刷新界面
	 */
	public interface IStepChange {
		public void updateUI(int num);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "[SERVICE] onCreate");
		mState = getSharedPreferences("state", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
		reloadSettings();
		mSteps = todaySteps();

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		if (sensor != null) {
			mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Log.w(TAG, "没有计步传感器，不计步");
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onDestroy() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
		super.onDestroy();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
			for (int i = 0; i < event.values.length; i++) {
				onStep();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * 今天已走的步数（日期变了从0算起，ClearStepService 也会在跨天时清0）
	 */
	private int todaySteps() {
		String today = sdf.format(new Date());
		if (!today.equals(mState.getString("date", null))) {
			mState.edit().putInt("steps", 0).putString("date", today).commit();
			return 0;
		}
		return mState.getInt("steps", 0);
	}

	@Override
	public void onStep() {
		mSteps = todaySteps() + 1;
		mState.edit().putInt("steps", mSteps).commit();

		Intent intent = new Intent("com.file.updatestep");
		intent.putExtra("mSteps", mSteps);
		sendBroadcast(intent);
		if (mStepChange != null) {
			mStepChange.updateUI(mSteps);
		}
		passValue();
	}

	@Override
	public void passValue() {
		if (mCallback != null) {
			mCallback.stepsChanged(mSteps);
			mCallback.distanceChanged(mSteps * STEP_LENGTH / 1000);
		}
	}

	public void registerCallback(ICallback cb) {
		mCallback = cb;
	}

	public void registerSC(IStepChange stepChange) {
		mStepChange = stepChange;
	}

	/**
	 * 重新读取计步器设置，并把当前的值告诉界面
	 */
	public void reloadSettings() {
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		Utils.getInstance().setSpeak(mSettings.getBoolean("speak", false));
		if (mCallback != null) {
			mSteps = todaySteps();
			passValue();
		}
	}
}
