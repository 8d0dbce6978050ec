/*
 * Changes the user's password. On confirm, checkAll validates the three fields, and only if they
 * pass does resetNewPwdById send the consumer id, old password and new password with code 38. A
 * reply with code 38 shows a success dialog and leaves the screen open.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 修改密码
 */
public class UpdataPasswordActivity extends BaseInteractActivity implements
		View.OnClickListener {

	private EditText et_oldpassword;
	private EditText et_newpassword;
	private EditText et_newpassword2;
	private TextView tv_sure;

	public UpdataPasswordActivity() {
		super(R.layout.act_updatapassword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sure:
			// No request is sent unless every check passes.
			if (checkAll()) {
				resetNewPwdById();
			}
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 38:
			MyDialog.showDialog(this, "修改密码成功", "");
			break;
		}
	}

	@Override
	protected void getData() {
	}

	@Override
	protected void findView() {
		tv_title.setText("修改密码");
		et_oldpassword = (EditText) findViewById(R.id.et_oldpassword);
		et_newpassword = (EditText) findViewById(R.id.et_newpassword);
		et_newpassword2 = (EditText) findViewById(R.id.et_newpassword2);
		tv_sure = (TextView) findViewById(R.id.tv_sure);
		tv_sure.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
	}

	/**
	 * 修改密码
	 */
	private void resetNewPwdById() {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				38, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		datas.put("oldPwd", et_oldpassword.getText().toString());
		datas.put("newPwd", et_newpassword.getText().toString());
		// The repeated new password is not sent; it is used only in checkAll's match test.
		task.execute(new HashMap[] { datas });
	}

	/**
	 * Checks the old, new and repeated password lengths in that order, then compares new with
	 * repeated, stopping at the first failure with one toast and returning false. Example: a
	 * 5-character old password fails the first check even when the two new passwords match.
	 */
	private boolean checkAll() {
		boolean b = false;
		// The length bounds include both ends: 6 and 12 characters pass, while 5 and 13 fail.
		if (et_oldpassword.getText().toString().length() < 6
				|| et_oldpassword.getText().toString().length() > 12) {
			showToast("请填写6-12位的密码");
		} else if (et_newpassword.getText().toString().length() < 6
				|| et_newpassword.getText().toString().length() > 12) {
			showToast("请填写6-12位的密码");
		} else if (et_newpassword2.getText().toString().length() < 6
				|| et_newpassword2.getText().toString().length() > 12) {
			showToast("请填写6-12位的密码");
		} else if (!et_newpassword.getText().toString()
				.equals(et_newpassword2.getText().toString())) {
			showToast("两次输入的密码不一致");
		} else {
			b = true;
		}
		return b;
	}
}
