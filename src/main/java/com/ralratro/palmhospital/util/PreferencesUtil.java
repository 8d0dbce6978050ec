package com.ralratro.palmhospital.util;

import android.content.Context;
import android.util.Base64;

import com.ralratro.palmhospital.finals.PreferenceFinals;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储工具（与 utils.PreferencesUtils 同一个文件）
 */
public class PreferencesUtil {

	/**
	 * 保存屏幕宽、高、密度
	 */
	public static void setTotalScreen(Context context, int width, int height, float density) {
		PreferencesUtils.getPreferences(context).edit()
				.putInt(PreferenceFinals.KEY_WIDTH, width)
				.putInt(PreferenceFinals.KEY_HEIGHT, height)
				.putFloat(PreferenceFinals.KEY_DEN, density)
				.commit();
	}

	public static void setPreferences(Context context, String key, boolean value) {
		PreferencesUtils.putBoolean(context, key, value);
	}

	public static boolean getBooleanPreferences(Context context, String key, boolean defaultValue) {
		return PreferencesUtils.getBoolean(context, key, defaultValue);
	}

	/**
	 * 把可序列化对象存成Base64字符串，null时删除
	 */
	public static void setPreferences(Context context, String key, Object value) {
		if (value == null) {
			PreferencesUtils.getPreferences(context).edit().remove(key).commit();
			return;
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(baos);
			out.writeObject(value);
			out.close();
			PreferencesUtils.putString(context, key, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取以Base64序列化字符串保存的对象，没有时返回null
	 */
	public static Object getPreferences(Context context, String key) {
		String str = PreferencesUtils.getString(context, key);
		if (str == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
			Object obj = in.readObject();
			in.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
