/*
 * Maps an activity identifier to the activity class to launch, through one shared instance created
 * on the first getInstance call and reused after that.
 */
package com.ralratro.palmhospital.ui.activities;

import com.ralratro.palmhospital.ui.h5activity.BaseH5Activity;

public class ActivityManger {


	public enum EnumActivity {
		N_M_SHOPPING_COUPON
	}

	private static ActivityManger manager = null;

	private ActivityManger () {

	}

	public static ActivityManger getInstance() {
		if (manager == null) {
			manager = new ActivityManger();
		}
		return manager;
	}

	@SuppressWarnings("rawtypes")
	public Class getActivityInstance(EnumActivity activity) {
		Class clazz = null;

		switch (activity) {
		case N_M_SHOPPING_COUPON:
			clazz = NMSCActivity.class;
			break;


		default:
			clazz = null;
			break;
		}
		return clazz;

	}

	/**
	 * In the integer form, 0 gives NMSCActivity and every other value falls back to
	 * BaseH5Activity, so this form never returns null.
	 */
	public Class<?> getActivityInstance(int activity) {
		Class clazz;
		switch (activity) {
			case 0:
				clazz = NMSCActivity.class;
				break;
			default:
				clazz = BaseH5Activity.class;
				break;
		}
		return clazz;
	}

}
