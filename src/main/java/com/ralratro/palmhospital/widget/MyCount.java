package com.ralratro.palmhospital.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralratro.palmhospital.ui.singin.EditPasswordActivity;
import com.ralratro.palmhospital.ui.singin.NewRegisterActivity;
import com.ralratro.palmhospital.ui.singin.RegisterActivity;

/**
 * 获取验证码的倒计时：计时中把页面的 iscount 置为 true，并在文字上显示剩余秒数
 */
public class MyCount extends CountDownTimer {

	private TextView tv;
	private Activity activity;
	private CharSequence originalText;

	public MyCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * @param tv       显示倒计时的控件
	 * @param activity 所在页面
	 * @param type     显示类型（调用处均为 1）
	 */
	public void setTextView(TextView tv, Activity activity, int type) {
		this.tv = tv;
		this.activity = activity;
		this.originalText = tv.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		setCounting(true);
		if (tv != null) {
			tv.setEnabled(false);
			tv.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
		}
	}

	@Override
	public void onFinish() {
		setCounting(false);
		if (tv != null) {
			tv.setEnabled(true);
			tv.setText(originalText);
		}
	}

	private void setCounting(boolean counting) {
		if (activity instanceof EditPasswordActivity) {
			EditPasswordActivity.iscount = counting;
		} else if (activity instanceof NewRegisterActivity) {
			NewRegisterActivity.iscount = counting;
		} else if (activity instanceof RegisterActivity) {
			RegisterActivity.iscount = counting;
		}
	}
}
