package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.DasPay;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.dialog.MoneyDialog;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 余额充值：选择金额后用微信支付
 */
public class PayMethodActivity extends BasicTitleActivity {
	private TextView tv_money;
	private TextView tv_confirm;
	private int payMoney;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_pay_method);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("充值");
		iv_left.setOnClickListener(this);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_money.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
	}

	/**
	 * 充值金额选择框回调
	 */
	public void setMoney(String money, int payMoney) {
		this.payMoney = payMoney;
		tv_money.setText(money + "元");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
			case R.id.tv_money:
				new MoneyDialog(this).show();
				break;
			case R.id.tv_confirm:
				if (payMoney == 0) {
					ToastUtils.showShort("请选择充值金额");
				} else {
					recharge();
				}
				break;
		}
	}

	private void recharge() {
		GsonRequest<DasPay> request = new GsonRequest<DasPay>(Api.recharge, DasPay.class,
				new Response.Listener<DasPay>() {
					@Override
					public void onResponse(DasPay response) {
						if (response.code == 1) {
							new WeiXin(PayMethodActivity.this, response.getMap().getTradeData().getTradeNumber(), 0).weixin();
						} else {
							ToastUtils.showShort(response.message);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort("网络异常");
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", Constant.gettoken(this));
		params.put("money", String.valueOf(payMoney));
		params.put("payType", "2");
		request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
		request.setPostParams(params);
		executeRequest(request);
	}
}
