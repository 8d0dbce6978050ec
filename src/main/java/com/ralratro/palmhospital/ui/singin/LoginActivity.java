/*
 * Signs a user in with a mobile number and password. checkAll requires an 11-character number
 * starting with "1" and a non-empty password before login sends request code 3. On success,
 * onSuccess stores the returned UserObj, sets its tid as the JPush alias, and then either closes
 * or opens HomeActivity depending on flag. The register and forgotten-password links open
 * NewRegisterActivity and FindVersionCodeActivity.
 */
package com.ralratro.palmhospital.ui.singin;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.ui.HomeActivity;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 登陆
 * 
 */
public class LoginActivity extends BaseInteractActivity implements View.OnClickListener {

	private EditText et_username;
	private EditText et_password;
	private TextView tv_forgetpassword;
	private TextView tv_regist;
	private TextView tv_login;
	/**
	 * Read from the integer "data" extra in getData, with 0 as the default; a value of 1 makes a
	 * successful login, or an already stored user, close this screen instead of opening
	 * HomeActivity.
	 */
	private int flag = 0;

	public LoginActivity() {
		super(R.layout.act_login,false);
	}
	

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {
		case R.id.tv_regist:// 注册
			startActivity(NewRegisterActivity.class);
			break;
		case R.id.tv_forgetpassword:// 找回密码
			startActivity(FindVersionCodeActivity.class);
			break;
		case R.id.tv_login:

			if (checkAll()) {
				login();
			}
			break;
		case R.id.ll_left:
			finish();
			break;

		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 3:// 登陆

			UserObj user = (UserObj) res.getObject();
			setUserData(user);

			// toString is called on getTid, so the returned user must carry a non-null tid.
			JPushInterface.setAlias(this, user.getTid().toString(), null);
			// With any other flag value, HomeActivity is started and this screen is not finished.
			if (flag == 1) {
				finish();
			}else{
				startActivity(HomeActivity.class);
			}
			break;
		}
	}

	@Override
	protected void getData() {
		flag = getIntent().getIntExtra("data", 0);
		UserObj obj = getUserData();
		// With flag 1 and a user already stored, the screen closes at once without the user
		// entering anything.
		if (flag == 1 && obj!=null) {
			finish();
		}


	}

	@Override
	protected void findView() {
		et_username = (EditText) findViewById(R.id.et_username);
		et_password = (EditText) findViewById(R.id.et_password);
		tv_forgetpassword = (TextView) findViewById(R.id.tv_forgetpassword);
		tv_forgetpassword.setOnClickListener(this);
		tv_regist = (TextView) findViewById(R.id.tv_regist);
		tv_regist.setOnClickListener(this);
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		ll_left.setOnClickListener(this);
	}


	@Override
	protected void refreshView() {
		
	}

	/**
	 * 登陆
	 */
	private void login() {

		
		Type type = new TypeToken<BaseModel<UserObj>>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, type, 3);
		task.setDialogMsg("正在登录...");

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("mobile", et_username.getText().toString());
		datas.put("password", et_password.getText().toString());

		task.execute(datas);
	}
	
	/**
	 * 检查手机号和密码
	 * 
	 * @return
	 */
	private boolean checkAll() {
		boolean result = false;
		// This empty check must come first, because substring(0, 1) below would throw on an empty
		// string.
		if(TextUtils.isEmpty(et_username.getText().toString())){
			showToast("请填写有效的手机号码");
			return result;
		}
		if (!"1".equals(et_username.getText().toString().substring(0, 1))) {
			showToast("请填写有效的手机号码");
			return result;
		}
		// Example: "1380013800" has 10 characters, so it passes the leading-1 check but fails
		// here. The password only has to be non-empty, with no length rule.
		if (et_username.getText().toString().length() != 11) {
			showToast("请填写有效的手机号码");
		} else if (TextUtils.isEmpty(et_password.getText().toString())) {
			showToast("请填写密码");
		} else {
			result = true;
		}
		return result;
	}


}
