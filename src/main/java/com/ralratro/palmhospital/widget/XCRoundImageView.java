package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（同 CircleImageView）
 */
public class XCRoundImageView extends CircleImageView {

	/**
	 * Both constructors only forward, so all drawing comes from the superclass.
	 */
	public XCRoundImageView(Context context) {
		super(context);
	}

	public XCRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
