package com.ralratro.palmhospital.ui.groupon;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.OrdersVo;
import com.ralratro.palmhospital.ui.common.Constant;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 支付订单：展示订单并用微信支付
 */
public class PayOrderActivity extends BaseInteractActivity implements View.OnClickListener {
	private OrdersVo mOrdersVo;
	private TextView tv_name, tv_hospital, tv_count, tv_amount, tv_pay;
	private IWXAPI api;

	public PayOrderActivity() {
		super(R.layout.act_payorder);
	}

	@Override
	protected void getData() {
		mOrdersVo = (OrdersVo) getIntent().getSerializableExtra("data");
		api = WXAPIFactory.createWXAPI(this, Constant.appid);
		api.registerApp(Constant.appid);
	}

	@Override
	protected void findView() {
		tv_title.setText("支付订单");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_hospital = (TextView) findViewById(R.id.tv_hospital);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_amount = (TextView) findViewById(R.id.tv_amount);
		tv_pay = (TextView) findViewById(R.id.tv_pay);
		tv_pay.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
		tv_name.setText(mOrdersVo.getMedicialSetName());
		tv_hospital.setText(mOrdersVo.getMcName());
		tv_count.setText("x" + mOrdersVo.getCount());
		tv_amount.setText("¥" + mOrdersVo.getOrderAmount());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_pay) {
			wxPlaceOrder();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 67:
			// 服务器返回的微信支付参数
			HashMap<String, String> map = (HashMap<String, String>) res.getObject();
			PayReq req = new PayReq();
			req.appId = map.get("appid");
			req.partnerId = map.get("partnerid");
			req.prepayId = map.get("prepayid");
			req.packageValue = map.get("package");
			req.nonceStr = map.get("noncestr");
			req.timeStamp = map.get("timestamp");
			req.sign = map.get("sign");
			api.sendReq(req);
			break;
		default:
			break;
		}
	}

	/**
	 * 微信下单
	 */
	private void wxPlaceOrder() {
		Type t = new TypeToken<BaseModel<HashMap<String, String>>>() {}.getType();
		BaseAsyncTask<HashMap<String, String>> task = new BaseAsyncTask<HashMap<String, String>>(this, t, 67);
		task.setDialogMsg("正在支付...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("orderId", mOrdersVo.getTid());
		task.execute(datas);
	}
}
