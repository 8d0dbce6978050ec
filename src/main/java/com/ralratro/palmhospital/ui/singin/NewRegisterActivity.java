/*
 * Registers an account in two steps on one layout. getData fetches the agreement URL under request
 * code 70 for the tv_xy link. In step one the user must tick cb_xy and enter a valid phone number;
 * next_regist then swaps ll_parent1 for ll_parent2 and isFirst becomes false. The code button
 * sends type "1" under request code 2 at any point. Step two checks both 6–20 character passwords
 * and submits mobile, code and password under code 1; success shows a dialog, stores the user,
 * opens LoginActivity and finishes.
 */
package com.ralratro.palmhospital.ui.singin;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MapVo;
import com.ralratro.palmhospital.obj.UrlVo;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.ui.HomeActivity;
import com.ralratro.palmhospital.ui.h5activity.BaseH5Activity;
import com.ralratro.palmhospital.widget.MyCount;
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 注册
 */
public class NewRegisterActivity extends BaseInteractActivity implements
		View.OnClickListener {

	private EditText et_phone;
	private EditText et_versioncode;
	private EditText et_password;
	private EditText et_nextpassword;
	private TextView tv_regist;
	private TextView tv_getCode;
	private CheckBox cb_xy;
	/**
	 * Static, so shared by every instance; a code is only requested while it is false, and
	 * onDestroy resets it.
	 */
	public static boolean iscount = false;
	private MyCount mCount;
	private LinearLayout ll_parent1;
	private LinearLayout ll_parent2;
	/**
	 * Chooses which step the shared tv_next_regist button performs; it only changes from true to
	 * false, and only after checkPhone passes.
	 */
	private boolean isFirst = true;
	private TextView tv_xy;
	/**
	 * Set only by the code-70 reply in onSuccess.
	 */
	private String url;

	public NewRegisterActivity() {
		super(R.layout.act_regist_new);
	}

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {

		case R.id.tv_getCode:// 获取验证码

			// mCount is created before getRegistCode, which can still reject the number; in that
			// case mCount exists but is never started.
			if (!iscount) {
				mCount = new MyCount(60000, 1000);
				mCount.setTextView(tv_getCode, this, 1);
				getRegistCode();
			}

			break;
		case R.id.tv_xy:// 协议
			startActivity(BaseH5Activity.class, url);
			break;
		case R.id.tv_next_regist://下一步
			hideKeyboard(v);
			if (isFirst) {// 下一步
				if(!cb_xy.isChecked()){
					showToast("您未同意《星河用户协议》");
					return;
				}
				if(checkPhone()){
					next_regist();
					// Changed only after a valid phone number, so a rejected number keeps the user
					// on step one.
					isFirst = false;
				}
				
			} else {
				if(checkpsd()){
					regist();
				}
			}
			break;
		}

	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 1:// 注册

			MyDialog.showDialog(this, "注册成功", "健康币+5");
			UserObj userObj = (UserObj) res.getObject();
			setUserData(userObj);
			startActivity(LoginActivity.class, 1);
			finish();
			break;
		case 2:// 验证码
			showToast(res.getMessage());
			mCount.start();
			break;
		case 3:
			startActivity(HomeActivity.class);
			break;
		case 70://获取协议
			// The reply's map supplies protocolUrl for the agreement link.
			MapVo urlObj = res.getMap();
			url = urlObj.getProtocolUrl();
			break;
		}
	}

	@Override
	protected void getData() {
		
		getProtocol();
		
	}

	@Override
	protected void findView() {
		tv_title.setText("注册");
		ll_parent1 = (LinearLayout) findViewById(R.id.ll_parent1);
		ll_parent2 = (LinearLayout) findViewById(R.id.ll_parent2);
		ll_parent2.setVisibility(View.GONE);

		et_phone = (EditText) findViewById(R.id.et_phone);
		et_versioncode = (EditText) findViewById(R.id.et_versioncode);
		et_password = (EditText) findViewById(R.id.et_password);
		et_nextpassword = (EditText) findViewById(R.id.et_nextpassword);
		tv_regist = (TextView) findViewById(R.id.tv_next_regist);
		tv_getCode = (TextView) findViewById(R.id.tv_getCode);
		tv_getCode.setOnClickListener(this);
		tv_regist.setOnClickListener(this);
		
		tv_xy = (TextView) findViewById(R.id.tv_xy);
		tv_xy.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );  
		tv_xy.setOnClickListener(this);
		
		cb_xy = (CheckBox) findViewById(R.id.cb_xy);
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
	 * 获取协议
	 */
	private void getProtocol(){
		
		Type type = new TypeToken<BaseModel<UrlVo>>() {
		}.getType();
		// Run with no parameter map and an extra false argument, unlike the other requests in
		// these screens.
		BaseAsyncTask<UrlVo> task = new BaseAsyncTask<UrlVo>(this, type, 70,false);
		task.execute();
		
	}

	/**
	 * 获取手机验证码
	 */
	private void getRegistCode() {
		// Uses the same rule as step one: 11 characters with a leading "1".
		if (!checkPhone()){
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
	}

	protected void onDestroy() {
		if (mCount != null) {
			iscount = false;
			mCount.cancel();
			mCount = null;
		}
		super.onDestroy();
	};


	/* 
	 * 下一步
	 */
	private void next_regist(){
		ll_parent1.setVisibility(View.GONE);
		ll_parent2.setVisibility(View.VISIBLE);
		tv_regist.setText("确认");
		// INVISIBLE rather than GONE, so the back control disappears on step two but keeps its
		// space in the layout.
		ll_left.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 检查手机号
	 * 
	 * @return
	 */
	private boolean checkPhone(){
		boolean result = false;
		
		// Length is checked before substring, so an empty or short entry never reaches
		// substring(0, 1). Example: "23800138000" has 11 characters but fails the leading-1
		// branch.
		if (et_phone.getText() == null
				|| et_phone.getText().toString().length() != 11) {
			showToast("请填写有效的手机号码");
		}else if (!"1".equals(et_phone.getText().toString().substring(0, 1))) {
			showToast("请填写有效的手机号码");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 检查是否输入一致
	 * 
	 * @return
	 */
	private boolean checkpsd() {
		boolean result = false;
		// Same order as EditPasswordActivity.checkAll: the length of each field first, then
		// equality.
		if ((et_password.getText().toString().length() < 6 || et_password
				.getText().toString().length() > 20)) {
			showToast("请填写6-20位的密码");
		} else if ((et_nextpassword.getText().toString().length() < 6 || et_nextpassword
				.getText().toString().length() > 20)) {
			showToast("请填写6-20位的密码");
		} else if (!et_password.getText().toString()
				.equals(et_nextpassword.getText().toString())) {
			showToast("两次输入的密码不一致");
		} else {
			result = true;
		}
		return result;
	}
}
