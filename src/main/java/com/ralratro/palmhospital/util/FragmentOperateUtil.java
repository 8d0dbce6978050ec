package com.ralratro.palmhospital.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment切换工具
 */
public class FragmentOperateUtil {

	/**
	 * 该tag的fragment是否已存在
	 */
	public static boolean isExistFragment(FragmentManager fm, String tag) {
		return fm.findFragmentByTag(tag) != null;
	}

	/**
	 * 回退到该tag的fragment
	 */
	public static void popFragmentBackStack(FragmentManager fm, String tag, int flags) {
		fm.popBackStack(tag, flags);
	}

	/**
	 * 新建clazz的fragment替换容器中的内容
	 */
	public static Fragment replaceFragment(FragmentManager fm, Class<? extends Fragment> clazz, int containerId,
			String tag, Bundle args, boolean addToBackStack) {
		Fragment fragment;
		try {
			fragment = clazz.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (args != null) {
			fragment.setArguments(args);
		}
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(containerId, fragment, tag);
		if (addToBackStack) {
			ft.addToBackStack(tag);
		}
		ft.commitAllowingStateLoss();
		return fragment;
	}
}
