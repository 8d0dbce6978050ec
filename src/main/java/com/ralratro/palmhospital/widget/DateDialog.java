package com.ralratro.palmhospital.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期（时间）选择对话框，选定后把文字通过 Handler 发回
 */
public class DateDialog {

	/** 只选日期：yyyy-MM-dd */
	public static final int TYPE_DATE = 0;
	/** 日期加时间：yyyy-MM-dd HH:mm */
	public static final int TYPE_DATE_TIME = 5;

	/**
	 * @param context      所在页面
	 * @param type         TYPE_DATE 或 TYPE_DATE_TIME
	 * @param mHandler     接收结果
	 * @param handlerIndex 结果消息的 what，msg.obj 为选定的文字
	 * @param cancelable   点外部可否取消
	 * @param startYear    可选的起始年
	 * @param endYear      可选的结束年
	 */
	public static void showDateTimePicker(Activity context, final int type, final Handler mHandler,
			final int handlerIndex, boolean cancelable, int startYear, int endYear) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		final DatePicker datePicker = new DatePicker(context);
		Calendar min = Calendar.getInstance();
		min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
		Calendar max = Calendar.getInstance();
		max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
		datePicker.setMaxDate(max.getTimeInMillis());
		datePicker.setMinDate(min.getTimeInMillis());
		layout.addView(datePicker);

		final TimePicker timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		if (type == TYPE_DATE_TIME) {
			layout.addView(timePicker);
		}

		AlertDialog dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String text = String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
								datePicker.getMonth() + 1, datePicker.getDayOfMonth());
						if (type == TYPE_DATE_TIME) {
							text += String.format(Locale.CHINA, " %02d:%02d", timePicker.getCurrentHour(),
									timePicker.getCurrentMinute());
						}
						Message msg = new Message();
						msg.what = handlerIndex;
						msg.obj = text;
						mHandler.sendMessage(msg);
					}
				}).setNegativeButton("取消", null).create();
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.show();
	}
}
