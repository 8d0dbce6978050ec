/*
 * Settings menu with three rows: change password, about us, and log out. The log-out row asks for
 * confirmation through MyDialog, which is given mHandler. When mHandler receives message 1, it
 * clears the stored user, opens HomeActivity and closes this screen.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.ui.HomeActivity;
import com.ralratro.palmhospital.widget.MyDialog;

/**
 * 设置
 */
public class SettingsActivity extends BaseInteractActivity implements
		View.OnClickListener {

	private LinearLayout ll_updatapassword;
	private LinearLayout ll_aboutus;
	private LinearLayout ll_loginout;

	public SettingsActivity() {
		super(R.layout.act_setiings);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_updatapassword:
			startActivity(UpdataPasswordActivity.class);
			break;
		case R.id.ll_aboutus:
			startActivity(AboutUsActivity.class);
			break;
		case R.id.ll_loginout:
			// The answer comes back as a message on mHandler, not as a return value, so the
			// log-out steps are in handleMessage.
			MyDialog.showDialog(this, "是否退出",mHandler);
			break;
		}

	}

	@Override
	public void onSuccess(BaseModel res) {

	}

	@Override
	protected void getData() {
	}

	@Override
	protected void findView() {
		tv_title.setText("设置");
		ll_updatapassword = (LinearLayout) findViewById(R.id.ll_updatapassword);
		ll_updatapassword.setOnClickListener(this);
		ll_aboutus = (LinearLayout) findViewById(R.id.ll_aboutus);
		ll_aboutus.setOnClickListener(this);
		ll_loginout = (LinearLayout) findViewById(R.id.ll_loginout);
		ll_loginout.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
	}

	/**
	 * Only a message with what equal to 1 does anything; any other message leaves the user data
	 * and this screen as they are.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The user data is cleared before HomeActivity starts, so it opens after the
				// logged-in user has been dropped.
				setUserData(null);
				startActivity(HomeActivity.class);
				finish();
				break;
			}
		}
	};

}
