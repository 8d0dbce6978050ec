/*
 * Settings screen with entries to change the login password and the payment password. initView
 * inflates the content and finds the two rows, and initData attaches this activity as their click
 * listener. onClick opens the matching password screen and passes the stored mobile number as
 * "phone".
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.loginInfo.SetNewPasswordActivity;
import com.ralratro.palmhospital.ui.loginInfo.SetPayPasswordActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

public class SalfCenterActivity extends BasicTitleActivity implements View.OnClickListener{
	
	private LinearLayout ll_change_login_password;
	private LinearLayout ll_change_pay_password;
	private TextView tv_current_version;
	
	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_salf_center);
		tv_left.setVisibility(View.GONE);
		tv_title.setText(R.string.salf_center);
		ll_change_login_password = (LinearLayout) findViewById(R.id.ll_change_login_password);
		ll_change_pay_password = (LinearLayout) findViewById(R.id.ll_change_pay_password);
	}

	@Override
	public void initData() {
		// Uses the rows found in initView, so it depends on initView having run first.
		super.initData();
		ll_change_login_password.setOnClickListener(this);
		ll_change_pay_password.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		switch (view.getId()) {
		// The back icon finishes this screen through ActivityUtil.
		case R.id.iv_left:
			ActivityUtil.finishActivity(this);
			break;
		case R.id.ll_change_login_password:
			Intent intent_change_login = new Intent(this, SetNewPasswordActivity.class);
			intent_change_login.putExtra("phone", PreferencesUtils.getString(this, "mobile"));
			startActivity(intent_change_login);
			break;
		case R.id.ll_change_pay_password:
			Intent intent_change_pay = new Intent(this, SetPayPasswordActivity.class);
			intent_change_pay.putExtra("phone", PreferencesUtils.getString(this, "mobile"));
			startActivity(intent_change_pay);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Either of these two result codes closes this screen as well, and any other code leaves
		// it open.
		if (resultCode == 3001 || resultCode == 3002) {
			ActivityUtil.finishActivity(this);
		}
	}
	
}
