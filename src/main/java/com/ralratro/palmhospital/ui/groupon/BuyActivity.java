/*
 * Shows a one-item cart for a group-buy medical set passed in through the intent. The user can
 * change the quantity and then place an order. findView puts mMedicialSetVo into the list, so it
 * relies on getData having filled it from the intent map. refreshView then writes the first total.
 * Quantity taps arrive from the adapter and update the item's count and the total in place. The
 * right title button switches the adapter between edit and display modes. createOrder sends the
 * first list item with the buyer fields, and the code-47 reply opens PayOrderActivity with the
 * returned order.
 */
package com.ralratro.palmhospital.ui.groupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.BuyAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.obj.OrdersVo;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车
 */
@Deprecated
public class BuyActivity extends BaseInteractActivity  implements View.OnClickListener{
	/**
	 * Holds exactly one element, the set from the intent, so createOrder and refreshView read only
	 * index 0.
	 */
	private ArrayList<MedicialSetVo> list;
	private BuyAdapter adapter ;
	
	private TextView tv_totalPrice;
	private TextView tv_createOrder;
	private ListView lv_buy;
	private MedicialSetVo mMedicialSetVo;
	/**
	 * Formats with two decimals and at least one integer digit, so 0.5 prints as 0.50.
	 */
	private DecimalFormat df ;
	/**
	 * True while the cart is in display mode with the right button labelled 编辑, and false while
	 * editing. Its value is passed to the adapter on each change.
	 */
	private boolean flag = true;
	
	
	/**
	 * Purchase type read from the intent and sent as the order type; by the branches in getData, 1
	 * is a company purchase and 2 a personal one.
	 */
	private int tag = 0;
	private String companyName = "";
	private String mobile = "";
	private String name = "";
	private String age = "";
	
	public BuyActivity() {
		super(R.layout.act_buy);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_createOrder:
			// An order is placed only in display mode; while the label reads 完成 the user is told
			// they are still editing.
			if("编辑".equals(tv_right.getText().toString())){
				createOrder();
			}else{
				showToast("您正在编辑信息");
			}
			break;
		case R.id.tv_right:
			if(!flag){
				flag = true;
				tv_right.setText("编辑");
				adapter.setFlag(flag);
			}else{
				flag = false;
				tv_right.setText("完成");
				adapter.setFlag(flag);
			}
			// Redraws the rows so the adapter shows the mode it was just given.
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 47:
			@SuppressWarnings("unchecked")
			Class<PayOrderActivity> c = PayOrderActivity.class;
			OrdersVo orderVo = (OrdersVo) res.getObject();
			startActivity(c, orderVo);
			// Empties the shared closeact collection that getData added this activity to, once the
			// payment screen has been started.
			PalmhospitalApplication.closeact.clear();
			break;
		}
	}

	@Override
	protected void getData() {
		PalmhospitalApplication.closeact.add(this);
		if(getIntent()!=null){
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
			// The map must hold tag as an Integer for this cast to unbox, and it must hold
			// mMedicialSetVo for the next two lines.
			tag = (int) map.get("tag");
			mMedicialSetVo = (MedicialSetVo) map.get("mMedicialSetVo");
			// The quantity always starts at 1, whatever count the set carried, so the first total
			// equals one unit price.
			mMedicialSetVo.setNums(1);
			if(tag == 1){//企业采购
				companyName = (String) map.get("companyName");
				mobile = (String) map.get("mobile");
			}else if(tag == 2){//个人采购	

			}
			name = (String) map.get("name");
			age = (String) map.get("age");
		}
	}

	@Override
	protected void findView() {
		tv_title.setText("购物车");
		tv_right.setText("编辑");
		tv_right.setOnClickListener(this);
		tv_totalPrice= (TextView) findViewById(R.id.tv_totalPrice);
		tv_totalPrice.setOnClickListener(this);
		tv_createOrder = (TextView) findViewById(R.id.tv_createOrder);
		tv_createOrder.setOnClickListener(this);
		lv_buy = (ListView) findViewById(R.id.lv_buy);
		df = new DecimalFormat("#0.00");
		list = new ArrayList<MedicialSetVo>();
		list.add(mMedicialSetVo);
		adapter = new BuyAdapter(this,list);
		adapter.setFlag(flag);
		lv_buy.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
	
				switch (v.getId()) {
					case R.id.tv_add://加一个
						int nums = list.get(position).getNums();
						nums++;
						list.get(position).setNums(nums);
						// The group price is used when present, and the list price otherwise.
						// Example: group price 12.5 with nums going from 2 to 3 shows ￥37.50元.
						if(!TextUtils.isEmpty(list.get(position).getGroupPrice())){
							tv_totalPrice.setText("￥" + df.format(Double.valueOf(list.get(position).getGroupPrice()).doubleValue() * nums)+"元");
						}else{
							tv_totalPrice.setText("￥" + df.format(Double.valueOf(list.get(position).getPrice()).doubleValue() * nums)+"元");
						}
						adapter.notifyDataSetChanged();
						break;
					case R.id.tv_minus://减一个
						int n = list.get(position).getNums();
						// The quantity never drops below 1; at 1 the tap changes nothing and does
						// not redraw.
						if(n>1){
							n--;
							list.get(position).setNums(n);
							
							if(!TextUtils.isEmpty(list.get(position).getGroupPrice())){
								tv_totalPrice.setText("￥" + df.format(Double.valueOf(list.get(position).getGroupPrice()).doubleValue() * n)+"元");
							}else{
								tv_totalPrice.setText("￥" + df.format(Double.valueOf(list.get(position).getPrice()).doubleValue() * n)+"元");
							}
							adapter.notifyDataSetChanged();
						}
						break;
				}
			}
		});		
	}
	
	private void createOrder(){
		Type t = new TypeToken<BaseModel<OrdersVo>>() {}.getType();
		BaseAsyncTask<OrdersVo> task = new BaseAsyncTask<>(this, t, 47);
		task.setDialogMsg("正在下单...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumeId", getUserData().getTid());
		// Count and set id come from the single cart item; companyName and mobile stay empty
		// strings unless tag was 1.
		datas.put("count", list.get(0).getNums()+ "");
		datas.put("medicialSetId", list.get(0).getTid());
		datas.put("type", tag + "");
		datas.put("companyName", companyName);
		datas.put("mobile", mobile);
		datas.put("name", name);
		datas.put("age", age);
		
		task.execute(datas);
	}

	@Override
	protected void refreshView() {
		// Shows the starting total from the item's current count, using the same group-then-list
		// price rule as the quantity buttons.
		if(!TextUtils.isEmpty(list.get(0).getGroupPrice())){
			tv_totalPrice.setText("￥" + df.format(Double.valueOf(list.get(0).getGroupPrice()).doubleValue() * list.get(0).getNums())+"元");
		}else{
			tv_totalPrice.setText("￥" + df.format(Double.valueOf(list.get(0).getPrice()).doubleValue() * list.get(0).getNums())+"元");
		}
	}


}
