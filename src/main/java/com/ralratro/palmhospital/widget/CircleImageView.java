package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（同 ui.erban.view.CircleImageView）
 */
public class CircleImageView extends com.ralratro.palmhospital.ui.erban.view.CircleImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
