package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 绑定体检卡
 */
public class BindCardActivity extends BasicTitleActivity {
	private EditText et_cardno;
	private EditText et_password;
	private TextView tv_confirm;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_bind_card);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("绑定体检卡");
		iv_left.setOnClickListener(this);
		et_cardno = (EditText) findViewById(R.id.et_cardno);
		et_password = (EditText) findViewById(R.id.et_password);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
			case R.id.tv_confirm:
				if (et_cardno.getText().toString().trim().isEmpty()) {
					ToastUtils.showShort("请输入卡号");
				} else if (et_password.getText().toString().trim().isEmpty()) {
					ToastUtils.showShort("请输入密码");
				} else {
					bindCheckCard();
				}
				break;
		}
	}

	private void bindCheckCard() {
		GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Api.bindcheckcard, BaseResponse.class,
				new Response.Listener<BaseResponse>() {
					@Override
					public void onResponse(BaseResponse response) {
						ToastUtils.showShort(response.message);
						if (response.code == 1) {
							ActivityUtil.finishActivity(BindCardActivity.this);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.showShort("绑定失败");
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", Constant.gettoken(this));
		params.put("cardNo", et_cardno.getText().toString().trim());
		params.put("password", et_password.getText().toString().trim());
		request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
		request.setPostParams(params);
		executeRequest(request);
	}
}
