/*
 * Shows one coupon passed in the launching intent and lets the signed-in user claim it. The coupon
 * object arrives in getData and fills the price and date labels in refreshView. Its batch number
 * is sent with the user id in a request tagged 63, and when that request succeeds onSuccess sees
 * code 63 and opens HomeActivity. Tapping the claim image with no stored user opens LoginActivity
 * instead.
 */
package com.ralratro.palmhospital.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.NotifactionVo;
import com.ralratro.palmhospital.ui.singin.LoginActivity;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetConponNumActivity extends BaseInteractActivity {

	private NotifactionVo mNotifactionVo;
	private TextView tv_price;
	private TextView tv_date;
	private ImageView iv_get;

	public GetConponNumActivity() {
		super(R.layout.act_getconponnum, false);
	}

	@Override
	public void onSuccess(BaseModel res) {
		// Only code 63, the one generatorCouponNum passes to its task, is handled; any other
		// success code is ignored.
		switch (res.getInfCode()) {
		case 63:
			startActivity(HomeActivity.class);
			break;

		default:
			break;
		}
	}

	@Override
	protected void getData() {
		mNotifactionVo = (NotifactionVo) getIntent().getSerializableExtra("data");
	}

	@Override
	protected void findView() {
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_date = (TextView) findViewById(R.id.tv_date);

		iv_get = (ImageView) findViewById(R.id.iv_get);
		iv_get.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getUserData() != null) {
					generatorCouponNum();
				} else {
					startActivity(LoginActivity.class, 1);
				}
			}
		});
	}

	@Override
	protected void refreshView() {
		// Reads mNotifactionVo, so the "data" extra loaded in getData must be present before this
		// runs.
		tv_price.setText("抵用卷" + mNotifactionVo.getMoney() + "元");
		tv_date.setText(mNotifactionVo.getStartDate() + " - " + mNotifactionVo.getEndDate());
	}

	private void generatorCouponNum() {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 63, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		datas.put("batchNum", mNotifactionVo.getBatchNum());
		task.execute(datas);
	}
}
