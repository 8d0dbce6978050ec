package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 体检报告列表（项可左滑删除，同 ListViewCompat）
 */
public class ReportListViewCompat extends ListViewCompat {

	public ReportListViewCompat(Context context) {
		super(context);
	}

	public ReportListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
