package com.ralratro.palmhospital.ui.groupon;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.obj.OrdersVo;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 套餐信息：展示所选体检套餐，下单后进入支付
 */
public class PQInfoActivity extends BaseInteractActivity implements View.OnClickListener {
	private MedicialSetVo mMedicialSetVo;
	private int tag;
	private TextView tv_name, tv_hospital, tv_price, tv_remark, tv_buy;

	public PQInfoActivity() {
		super(R.layout.act_pqinfo);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void getData() {
		PalmhospitalApplication.closeact.add(this);
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		mMedicialSetVo = (MedicialSetVo) map.get("mMedicialSetVo");
		tag = (Integer) map.get("tag");
	}

	@Override
	protected void findView() {
		tv_title.setText("套餐信息");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_hospital = (TextView) findViewById(R.id.tv_hospital);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		tv_buy = (TextView) findViewById(R.id.tv_buy);
		tv_buy.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
		tv_name.setText(mMedicialSetVo.getName());
		tv_hospital.setText(mMedicialSetVo.getMcName());
		tv_price.setText("¥" + mMedicialSetVo.getPrice());
		tv_remark.setText(mMedicialSetVo.getRemark());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_buy) {
			if (getUserData() == null) {
				showToast("请先登录");
				return;
			}
			createOrder();
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 47:
			startActivity(PayOrderActivity.class, (OrdersVo) res.getObject());
			PalmhospitalApplication.closeact.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * 下单
	 */
	private void createOrder() {
		Type t = new TypeToken<BaseModel<OrdersVo>>() {}.getType();
		BaseAsyncTask<OrdersVo> task = new BaseAsyncTask<OrdersVo>(this, t, 47);
		task.setDialogMsg("正在下单...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumeId", getUserData().getTid());
		datas.put("count", "1");
		datas.put("medicialSetId", mMedicialSetVo.getTid());
		datas.put("type", tag + "");
		task.execute(datas);
	}
}
