package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按内容重新计算高度的 ListView（嵌在 ScrollView 中显示全部项）
 */
public class CustomMeasureHeightListView extends ListView {

	public CustomMeasureHeightListView(Context context) {
		super(context);
	}

	public CustomMeasureHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
