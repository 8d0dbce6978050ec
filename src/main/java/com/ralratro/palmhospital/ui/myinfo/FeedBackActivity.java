/*
 * Collects free-text feedback and posts it with the user's id under interface code 39. A
 * confirmation dialog appears when the server accepts it. The request is only sent if the text box
 * is not empty.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.text.TextUtils;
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
 * Description:意见反馈
 */

public class FeedBackActivity extends BaseInteractActivity implements View.OnClickListener {

	private EditText et_text;
	private TextView tv_submit;

	public FeedBackActivity() {
		super(R.layout.act_feedback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_submit:
			// isEmpty only checks the length, so text made only of spaces is still sent.
			if (!TextUtils.isEmpty(et_text.getText().toString())) {
				createSuggest();
			} else {
				showToast("请填写意见信息");
			}
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 39:
			// The activity stays open after success and the typed text stays in the box.
			MyDialog.showDialog(this, "意见反馈成功", "");
			break;
		}
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void findView() {
		tv_title.setText("意见反馈");
		et_text = (EditText) findViewById(R.id.et_text);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
	}

	private void createSuggest() {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 39);
		task.setDialogMsg("正在提交...");

		HashMap<String, String> datas = new HashMap<String, String>();
		// The id is the logged-in user's tid, taken from the base activity.
		datas.put("userId", getUserData().getTid()); // 客户ID
		datas.put("content", et_text.getText().toString()); // 评论内容
		task.execute(datas);
	}
}
