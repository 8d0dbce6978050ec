/*
 * Resets a forgotten password for the mobile number passed in under the "data" intent extra.
 * Tapping tv_send creates mCount and requests a code under request code 2, and onSuccess starts
 * mCount only when that reply arrives. Tapping the right title button checks that a code is
 * entered and that both passwords are 6–20 characters and equal, then submits mobile, code and
 * newPwd under request code 12; a successful reply closes the screen. onDestroy cancels mCount and
 * clears the static iscount flag.
 */
package com.ralratro.palmhospital.ui.singin;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.widget.MyCount;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 找回密码-修改密码
 */
public class EditPasswordActivity extends BaseInteractActivity implements View.OnClickListener{

	private EditText et_newpassword;
	private EditText et_twopassword;
	private EditText et_versioncode;
	private TextView tv_send;
	private String mobile;
	/**
	 * Static, so shared by every instance of this activity; onClick only starts a code request
	 * while it is false, and onDestroy resets it.
	 */
	public static boolean iscount = false;
	private MyCount mCount;

	
	public EditPasswordActivity() {
		super(R.layout.act_editpassword);
	}

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {
		case R.id.tv_send:
			if(!iscount){
				// Built before the request so that onSuccess case 2 can call start on it once the
				// server answers.
				mCount = new MyCount(60000, 1000);  
				mCount.setTextView(tv_send,this,1);
				getRegistCode();
			}
			break;
		case R.id.tv_right://确定
			// The code is only checked for being blank after trimming; the password rules are left
			// to checkAll.
			if(TextUtils.isEmpty(et_versioncode.getText().toString().trim())){
				showToast("请填写手机验证码");
				return;
			}

			if(checkAll()){
				resetNewPwdByCode();
			}
			
			break;

		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 12:// 修改密码
			showToast("密码修改成功");
			finish();
			break;
		// Reached only through getRegistCode, which runs right after mCount is created in onClick,
		// so mCount is set here.
		case 2:// 验证码
			showToast(res.getMessage());

			mCount.start(); 
			
			break;

		}
	}

	@Override
	protected void getData() {
		// The caller must put a HashMap holding a "mobile" key under "data", as
		// FindVersionCodeActivity does; getSerializableExtra returns null when the extra is
		// absent.
		HashMap<String,String> map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
		
		mobile = map.get("mobile");
	}

	@Override
	protected void findView() {
		tv_right.setText("确定");
		tv_right.setOnClickListener(this);

		et_newpassword = (EditText) findViewById(R.id.et_newpassword);
		et_twopassword = (EditText) findViewById(R.id.et_twopassword);
		et_versioncode = (EditText) findViewById(R.id.et_versioncode);
		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_send.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {

	}

	/**
	 * 找回密码-修改密码
	 */
	private void resetNewPwdByCode() {
		Type type = new TypeToken<BaseModel<UserObj>>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, type, 12);
		task.setDialogMsg("正在修改密码...");

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("mobile", mobile);
		datas.put("code", et_versioncode.getText().toString());
		datas.put("newPwd", et_newpassword.getText().toString());
		task.execute(datas);
	}

	/**
	 * 获取手机验证码
	 */
	private void getRegistCode() {
		Type type = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, type, 2);
		task.setDialogMsg("正在获取验证码...");

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("mobile", mobile);
		// Type "2" marks this code request, while both registration screens send "1".
		datas.put("type", "2");
		task.execute(datas);
	}

	/**
	 * 检查是否输入一致
	 * 
	 * @return
	 */
	private boolean checkAll() {
		boolean result = false;
		// Example: a 5-character new password fails the first branch; "abcdef" and "abcdeg" pass
		// both length checks but fail the equality check.
		if ((et_newpassword.getText().toString().length() < 6 || et_newpassword
				.getText().toString().length() > 20)) {
			showToast("请填写6-20位的密码");
		} else if ((et_twopassword.getText().toString().length() < 6 || et_twopassword
				.getText().toString().length() > 20)) {
			showToast("请填写6-20位的密码");
		} else if (!et_newpassword.getText().toString()
				.equals(et_twopassword.getText().toString())) {
			showToast("两次输入的密码不一致");
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * Cancels mCount and resets the shared flag so that a later instance can request a code again.
	 */
	protected void onDestroy() {
		if(mCount!=null){
			iscount = false;
			mCount.cancel();
			mCount=null;
		}
		super.onDestroy();
	};

}
