/*
 * Runs the first step of password recovery. It checks that the entered phone number is not blank
 * and starts with "1", passes it to EditPasswordActivity in a HashMap under "mobile", and closes
 * itself. It sends no network request, so onSuccess has nothing to handle.
 */
package com.ralratro.palmhospital.ui.singin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;

import java.util.HashMap;

/**
 * 验证手机号
 */
public class FindVersionCodeActivity extends BaseInteractActivity implements View.OnClickListener{

	private Button btn_next;
	private EditText et_phone;
	
	
	public FindVersionCodeActivity() {
		super(R.layout.act_versioncode);
	}

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {
		case R.id.btn_next:
			if(TextUtils.isEmpty(et_phone.getText().toString().trim())){
				showToast("请填写手机号码");
				return;
			}
			// Reads the untrimmed text. The trimmed blank check above guarantees at least one
			// character, so substring(0, 1) always has a character to take.
			if (!"1".equals(et_phone.getText().toString().substring(0, 1))) {
				showToast("请填写有效的手机号码");
				return;
			}
			
			HashMap<String,String> map = new HashMap<String, String>();
			map.put("mobile", et_phone.getText().toString());
			// The key must match the "mobile" key that EditPasswordActivity.getData reads.
			startActivity(EditPasswordActivity.class,map);
			// Finishing here means going back from the next screen skips this one.
			finish();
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
		tv_title.setText("找回密码");
		
		
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(this);
		
		et_phone = (EditText) findViewById(R.id.et_phone);
		
	}

	@Override
	protected void refreshView() {
		
	}
	
	
}
