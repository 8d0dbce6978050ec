package com.ralratro.palmhospital.util;

import java.util.Calendar;

/**
 * 通用工具
 */
public class CommonUtils {
	/** 传给接口的日期格式 */
	public static final String YYYYMMDD = "yyyy-MM-dd";
	/** 界面显示的月日格式 */
	public static final String mmdd = "MM月dd日";

	/**
	 * 按格式取日历的日期字符串
	 */
	public static String getStrDate(Calendar calendar, String pattern) {
		return DateUtil.format(calendar.getTimeInMillis(), pattern);
	}
}
