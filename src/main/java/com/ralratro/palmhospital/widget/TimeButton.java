package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：begin 后倒计时，期间不可点击，结束后恢复原文字
 */
public class TimeButton extends Button {

	private CountDownTimer timer;
	private CharSequence originalText;

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始倒计时
	 *
	 * @param seconds 秒数
	 */
	public void begin(int seconds) {
		if (timer != null) {
			return;
		}
		originalText = getText();
		setEnabled(false);
		timer = new CountDownTimer(seconds * 1000L, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
			}

			@Override
			public void onFinish() {
				timer = null;
				setText(originalText);
				setEnabled(true);
			}
		}.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}
}
