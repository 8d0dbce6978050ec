package com.ralratro.palmhospital.ui.tijian.timedialog;

import com.ralratro.palmhospital.ui.erban.utils.timeutil.NumericWheelAdapter;

/**
 * 年份（或年龄）滚轮：滚轮显示 START_YEAR ~ END_YEAR，其余月日时分秒为固定值，-1 表示不用
 */
public class WheelMain {

	private static final int START_YEAR = 0;
	private int END_YEAR = 2100;
	private WheelView2 wv_year;
	private int month = -1, day = -1, hour = -1, minute = -1, second = -1;

	public WheelMain(WheelView2 wv_year) {
		this.wv_year = wv_year;
	}

	public void setEND_YEAR(int END_YEAR) {
		this.END_YEAR = END_YEAR;
	}

	public void initDateTimePicker(int year, int month, int day, int hour, int minute, int second) {
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		wv_year.setCurrentItem(year - START_YEAR);
	}

	/**
	 * 取选中的时间，每个用到的值后面接上对应的分隔符
	 */
	public String getTime(String s1, String s2, String s3, String s4, String s5, String s6) {
		StringBuffer sb = new StringBuffer();
		sb.append(wv_year.getCurrentItem() + START_YEAR).append(s1);
		int[] values = {month, day, hour, minute, second};
		String[] separators = {s2, s3, s4, s5, s6};
		for (int i = 0; i < values.length; i++) {
			if (values[i] != -1) {
				sb.append(values[i]).append(separators[i]);
			}
		}
		return sb.toString();
	}
}
