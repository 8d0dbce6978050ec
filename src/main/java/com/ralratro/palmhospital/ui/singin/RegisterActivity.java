/*
 * Single-step registration screen, marked @Deprecated. Tapping tv_getCode creates mCount and
 * requests a code under request code 2 with type "1", and mCount is started when that reply
 * succeeds. The tv_next_regist click case validates the phone and both passwords in checkAll, then
 * submits mobile, code and password under request code 1; success only shows a dialog. onDestroy
 * cancels mCount and resets the static iscount flag.
 */
package com.ralratro.palmhospital.ui.singin;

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
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 注册
 */
@Deprecated
public class RegisterActivity extends BaseInteractActivity implements View.OnClickListener{

	private EditText et_phone;
	private EditText et_versioncode;
	private EditText et_password;
	private EditText et_nextpassword;
	private TextView tv_regist;
	private TextView tv_getCode;
	/**
	 * Static, so shared by every instance; a tap on tv_getCode only requests a code while it is
	 * false.
	 */
	public static boolean iscount = false;
	private MyCount mCount;

	
	
	public RegisterActivity() {
		super(R.layout.act_regist);
	}

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {
			
			case R.id.tv_getCode:// 获取验证码

				if(!iscount){
					// Created before the request so that onSuccess case 2 can start it; no
					// TextView is attached to it in this class.
					mCount = new MyCount(60000, 1000);  
					getRegistCode();
				}

				break;


			case R.id.tv_next_regist:
				hideKeyboard(v);
				if(checkAll()){
					regist();
				}
	
				break;
		}

	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 1:// 注册

			// Success here only shows the dialog; the user is not stored and the screen stays
			// open.
			MyDialog.showDialog(this, "注册成功", "健康币+5");
			break;
		case 2:// 验证码
			showToast(res.getMessage());
			mCount.start();
			break;
		}
	}

	@Override
	protected void getData() {
		
	}

	@Override
	protected void findView() {
		tv_title.setText("注册");
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_versioncode = (EditText) findViewById(R.id.et_versioncode);
		et_password = (EditText) findViewById(R.id.et_password);
		et_nextpassword = (EditText) findViewById(R.id.et_nextpassword);
		tv_regist = (TextView) findViewById(R.id.tv_regist);
		tv_getCode = (TextView) findViewById(R.id.tv_getCode);
		tv_getCode.setOnClickListener(this);
		tv_regist.setOnClickListener(this);

	}

	@Override
	protected void refreshView() {
		
	}

	/**
	 * 注册
	 */
	private void regist() {

		Type type = new TypeToken<BaseModel<UserObj>>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, type, 1);
		task.setDialogMsg("正在注册...");

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("mobile", et_phone.getText().toString());
		datas.put("code", et_versioncode.getText().toString());
		datas.put("password", et_password.getText().toString());

		task.execute(datas);
	}

	/**
	 * 获取手机验证码
	 */
	private void getRegistCode() {
		// The leading "1" is checked first, then the length of 11; either failure shows the same
		// toast and sends nothing. Example: "12345" starts with 1 but fails the length check.
		if (et_phone.getText().toString().startsWith("1")) {
			if (et_phone.getText().toString().length() != 11) {
				showToast("请填写有效的手机号码");
			}else{
				Type type = new TypeToken<BaseModel<Object>>() {
				}.getType();
				BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, type, 2);
				task.setDialogMsg("正在获取验证码...");

				HashMap<String, String> datas = new HashMap<String, String>();
				datas.put("mobile", et_phone.getText().toString());
				datas.put("type", "1");
				task.execute(datas);
			}
		}else{
			showToast("请填写有效的手机号码");
		}
	}
	protected void onDestroy() {
		if(mCount!=null){
			iscount = false;
			mCount.cancel();
			mCount=null;
		}
		super.onDestroy();
	};

	/**
	 * 检查是否输入一致
	 * 
	 * @return
	 */
	private boolean checkAll() {
		boolean result = false;
		// Uses startsWith rather than substring, so an empty entry just fails this branch.
		// Passwords here must be 6–12 characters, narrower than the 6–20 in NewRegisterActivity,
		// so 15-character passwords pass there but fail here.
		if (!et_phone.getText().toString().startsWith("1")) {
			showToast("请填写有效的手机号码");
		} else if (et_phone.getText().toString().length() != 11) {
			showToast("请填写有效的手机号码");
		} else if ((et_password.getText().toString().length() < 6 || et_password
				.getText().toString().length() > 12)) {
			showToast("请填写6-12位的密码");
		} else if ((et_nextpassword.getText().toString().length() < 6 || et_nextpassword
				.getText().toString().length() > 12)) {
			showToast("请填写6-12位的密码");
		} else if (!et_password.getText().toString()
				.equals(et_nextpassword.getText().toString())) {
			showToast("两次输入的密码不一致");
		} else {
			result = true;
		}
		return result;
	}
}
