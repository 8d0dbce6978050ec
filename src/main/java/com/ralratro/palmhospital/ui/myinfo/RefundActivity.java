/*
 * Lets the user ask for a refund on one order. The order id comes in as the intent's "data" extra,
 * and a background task sends the consumer id, that order id and the typed reason. A reply with
 * code 53 reaches onSuccess, which shows a toast, returns RESULT_OK to the caller and closes the
 * screen.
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
import com.ralratro.palmhospital.obj.OrdersVo;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 退款申请
 */
public class RefundActivity extends BaseInteractActivity implements
		View.OnClickListener {
	private EditText et_number;
	private TextView tv_submit;

	private String orderId;

	public RefundActivity() {
		super(R.layout.act_refund);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_submit:
			// An empty reason stops here with a toast, so no request goes out without text.
			if (TextUtils.isEmpty(et_number.getText().toString())) {
				showToast("请填写退款原因");
			} else {
				refundOrder();
			}
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 53:
			showToast("申请退款成功");
			// RESULT_OK tells the screen that started this one that the refund request was
			// accepted.
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	protected void getData() {
		orderId = getIntent().getStringExtra("data");
	}

	@Override
	protected void findView() {
		tv_title.setText("退款申请");
		et_number = (EditText) findViewById(R.id.et_number);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
	}

	private void refundOrder() {
		Type t = new TypeToken<BaseModel<OrdersVo>>() {
		}.getType();
		// The code 53 given to the task is the one onSuccess matches, which links this request to
		// its reply.
		BaseAsyncTask<OrdersVo> task = new BaseAsyncTask<OrdersVo>(this, t,
				53, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		datas.put("orderId", orderId);
		datas.put("refund", et_number.getText().toString());
		task.execute(new HashMap[] { datas });
	}

}
