/*
 * Loads one order by the id passed in the "data" extra and shows its status, prices, hospital,
 * package items and a list of exchange numbers. getData reads the id and calls findOrderById (code
 * 50); onSuccess stores the OrdersVo and initData builds the views from it. The two buttons act on
 * mOrdersVo by status: cancel through a reason dialog and mHandler (54), delete (55), refund, pay
 * or comment. A successful cancel or delete finishes with RESULT_OK for the caller, and an OK
 * return from refund or comment fetches the order again so the screen shows its new state.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.ExchargeNumAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicialCenterItemVo;
import com.ralratro.palmhospital.obj.OrdersVo;
import com.ralratro.palmhospital.ui.groupon.PayOrderActivity;
import com.ralratro.palmhospital.widget.CustomMeasureHeightListView;
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单详情
 */
public class OrderDetatilsActivity extends BaseInteractActivity implements View.OnClickListener {
	public OrderDetatilsActivity() {
		super(R.layout.act_orderdetatils);
	}

	private TextView tv_name,tv_name1,tv_newprice,tv_oldprice,tv_hospital,tv_orderstatus,tv_des,tv_btn1,tv_btn2;
	/**
	 * Order id taken from the intent; every fetch sends it as orderId.
	 */
	private String tid;
	/**
	 * Null until the code 50 reply arrives; onClick returns early until then, so the buttons do
	 * nothing before the order loads.
	 */
	private OrdersVo mOrdersVo;
	private ImageView iv_icon;
	private DisplayImageOptions options;
	private LinearLayout ll_singleitem;
	/**
	 * Items of all order details gathered into one list; initData rebuilds it, and each item's
	 * selected flag records whether its remark is expanded.
	 */
	private ArrayList<MedicialCenterItemVo> itemVoList;
	private CustomMeasureHeightListView lv_list2;
	private ExchargeNumAdapter eAdapter;
	/**
	 * These request codes are only matched in this screen's onActivityResult.
	 */
	private static final int REFUNDINDEX = 10;
	private static final int COMMENTINDEX = 11;
	
	@Override
	public void onClick(View v) {
		if (mOrdersVo == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_btn1:
			// Status "1" shows the cancel-reason dialog, which answers through mHandler as what 1;
			// "2" opens refund; "3" and "5" delete at once.
			if("1".equals(mOrdersVo.getOrderStatus())){
				ArrayList<String> wlist = new ArrayList<>();
				wlist.add("我不想买了");
				wlist.add("信息填写错误,重新拍");
				wlist.add("卖家缺货");
				wlist.add("回城见面交易");
				wlist.add("其他原因");
				MyDialog.showDialog(OrderDetatilsActivity.this, wlist, "", "取消原因", mHandler, 1);
			}else if("2".equals(mOrdersVo.getOrderStatus())){
				startActivityForResult(RefundActivity.class,mOrdersVo.getTid(),REFUNDINDEX);
			}else if("3".equals(mOrdersVo.getOrderStatus())){
				deleteOrderById(mOrdersVo.getTid());
			}else if("5".equals(mOrdersVo.getOrderStatus())){
				deleteOrderById(mOrdersVo.getTid());
			}
			break;

		case R.id.tv_btn2:
			// Status "1" opens payment without a result; status "3" opens the comment screen, and
			// an OK return fetches the order again.
			if("1".equals(mOrdersVo.getOrderStatus())){
				startActivity(PayOrderActivity.class, mOrdersVo);
			}else if("3".equals(mOrdersVo.getOrderStatus())){
				startActivityForResult(CommentActivity.class, mOrdersVo,COMMENTINDEX);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 50:
			mOrdersVo = (OrdersVo) res.getObject();
			initData();
			break;
		case 54:
			// Finishing with RESULT_OK after a cancel or delete lets the calling list remove the
			// row it opened this screen from.
			setResult(RESULT_OK);
			finish();
			break;
		case 55:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void getData() {
		// The caller must put the order id as a String extra under "data".
		tid = (String) getIntent().getSerializableExtra("data");
		findOrderById();
	}

	@Override
	protected void findView() {
		itemVoList = new ArrayList<MedicialCenterItemVo>();
		tv_title.setText("订单详情");
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name1 = (TextView) findViewById(R.id.tv_name1);
		tv_newprice = (TextView) findViewById(R.id.tv_newprice);
		tv_oldprice = (TextView) findViewById(R.id.tv_oldprice);
		tv_hospital = (TextView) findViewById(R.id.tv_hospital);
		tv_des = (TextView) findViewById(R.id.tv_des);
		tv_orderstatus = (TextView) findViewById(R.id.tv_orderstatus);
		tv_btn1 = (TextView) findViewById(R.id.tv_btn1);
		tv_btn1.setOnClickListener(this);
		tv_btn2 = (TextView) findViewById(R.id.tv_btn2);
		tv_btn2.setOnClickListener(this);
		ll_singleitem = (LinearLayout) findViewById(R.id.ll_singleitem);
		lv_list2 = (CustomMeasureHeightListView) findViewById(R.id.lv_list2);
	}

	@Override
	protected void refreshView() {

	}
	
	private void initData(){
		
		// Status sets the button labels, their visibility and the status text and color: "1"
		// unpaid with cancel and pay, "2" paid with refund, "3" successful with delete plus
		// comment only while isComments is "0", "4" refunding with both buttons hidden, "5"
		// refunded with delete.
		if("2".equals(mOrdersVo.getOrderStatus())){
			tv_btn1.setText("申请退款");
			tv_btn2.setText("");
			tv_orderstatus.setText("已支付");
			tv_btn2.setVisibility(View.GONE);
			tv_orderstatus.setTextColor(Color.parseColor("#666666"));
		}else if("1".equals(mOrdersVo.getOrderStatus())){
			tv_btn1.setText("取消订单");
			tv_btn2.setText("立即支付");
			tv_btn2.setVisibility(View.VISIBLE);
			tv_orderstatus.setText("未支付");
			tv_orderstatus.setTextColor(Color.parseColor("#666666"));
		}else if("3".equals(mOrdersVo.getOrderStatus())){
			tv_btn1.setText("删除订单");
			if("0".equals(mOrdersVo.getIsComments())){
				tv_btn2.setText("立即评价");
				tv_btn2.setVisibility(View.VISIBLE);
			}else{
				tv_btn2.setText("立即评价");
				tv_btn2.setVisibility(View.GONE);
			}
			tv_orderstatus.setText("已成功");
			tv_orderstatus.setTextColor(Color.parseColor("#666666"));
		}else if("4".equals(mOrdersVo.getOrderStatus())){
			tv_btn1.setText("");
			tv_btn2.setText("");
			tv_btn1.setVisibility(View.GONE);
			tv_btn2.setVisibility(View.GONE);
			tv_orderstatus.setText("退款中");
			tv_orderstatus.setTextColor(Color.parseColor("#ff7327"));
		}else if("5".equals(mOrdersVo.getOrderStatus())){
			tv_btn1.setText("删除订单");
			tv_btn2.setText("");
			tv_btn2.setVisibility(View.GONE);
			tv_orderstatus.setText("已退款");
			tv_orderstatus.setTextColor(Color.parseColor("#ff7327"));
		}
		
		// Options are built and stored inline: memory and disk caching, RGB_565 bitmaps, corners
		// rounded with radius 20.
		ImageLoader.getInstance().displayImage("http://img-cdn.example/"
				+mOrdersVo.getMcIcon(), iv_icon,options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).resetViewBeforeLoading(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(20))
				.build());
		tv_name.setText(mOrdersVo.getMedicialSetName());
		tv_name1.setText(mOrdersVo.getMedicialSetName());
		DecimalFormat  df=new DecimalFormat("#0.00");
		// Current price is order amount divided by count, shown with two decimals; e.g. amount
		// "300" and count "2" give "150.00". Both strings must parse as numbers or valueOf throws
		// NumberFormatException.
		tv_newprice.setText("现价"+df.format(Double.valueOf(mOrdersVo.getOrderAmount())/Integer.valueOf(mOrdersVo.getCount()))+"元");
		tv_oldprice.setText("原价"+df.format(Double.valueOf(mOrdersVo.getPrice()))+"元");
		// setFlags replaces all paint flags with strike-through only, so anti-aliasing has to be
		// turned back on in the next line.
		tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );// 设置中间横线
		tv_oldprice.getPaint().setAntiAlias(true);   //去除锯齿
		tv_hospital.setText(mOrdersVo.getMcName());
		tv_des.setText(mOrdersVo.getMedicialSetRemark());
		
		// 重新加载时先清空已有的套餐项目
		itemVoList.clear();
		// Clearing the list and the container first stops a refetch after refund or comment from
		// showing items twice.
		ll_singleitem.removeAllViews();
		// Gathers the items of every order detail in order, so the views below follow detail order
		// and then item order.
		for (int i = 0; i < mOrdersVo.getOrderDetailVoList().size(); i++) { // 动态创建套餐项目
			for (int j = 0; j < mOrdersVo.getOrderDetailVoList().get(i).getItemVoList().size(); j++) {
				itemVoList.add(mOrdersVo.getOrderDetailVoList().get(i).getItemVoList().get(j));
			}
		}
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < itemVoList.size(); i++) {
			// A final copy of i lets the click listener find its own item.
			final int j = i;
			View v = mInflater.inflate(R.layout.lv_singleitem, null);
			final TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
			final TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
			tv_name.setText(itemVoList.get(i).getName());
			// Remarks carry literal backslash-n sequences, which become real line breaks here.
			String temp = itemVoList.get(i).getRemark().replace("\\n", "\n");
			tv_content.setText(temp);
			// Initial visibility follows the item's selected flag.
			if(itemVoList.get(i).isSelected()){
				tv_content.setVisibility(View.VISIBLE);
			}else{
				tv_content.setVisibility(View.GONE);
			}
			
			tv_name.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping a name toggles its remark and saves the new state in the item.
					if(!itemVoList.get(j).isSelected()){
						tv_content.setVisibility(View.VISIBLE);
						itemVoList.get(j).setSelected(true);
					}else{
						tv_content.setVisibility(View.GONE);
						itemVoList.get(j).setSelected(false);
					}
				}
			});
			ll_singleitem.addView(v);
		}
		
		// A new adapter is made on each load, so the number list always matches the latest order.
		eAdapter = new ExchargeNumAdapter(this, mOrdersVo.getEcNumList());
		lv_list2.setAdapter(eAdapter);
	}
	
	
	private void findOrderById(){
		Type t = new TypeToken<BaseModel<OrdersVo>>() {}.getType();
		// The reply arrives in onSuccess as code 50, which runs initData.
		BaseAsyncTask<OrdersVo> task = new BaseAsyncTask<OrdersVo>(this, t, 50,false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("orderId", tid);
		task.execute(datas);
	}
	
	
	private void cancleOrder(String orderId,String cancleReason){
		Type t = new TypeToken<BaseModel<Object>>() {}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 54);
		task.setDialogMsg("取消订单");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("orderId", ""+orderId);
		datas.put("consumerId",getUserData().getTid());
		datas.put("cancleReason", cancleReason);
		task.execute(datas);
	}
	
	private void deleteOrderById(String orderId){
		Type t = new TypeToken<BaseModel<Object>>() {}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 55);
		task.setDialogMsg("删除订单");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("orderId", ""+orderId);
		datas.put("consumerId",getUserData().getTid());
		task.execute(datas);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK return fetches again; a cancelled refund or comment leaves the screen as it
		// is.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case REFUNDINDEX:
				findOrderById();
				break;
			case COMMENTINDEX:
				findOrderById();
				break;
			default:
				break;
			}
		}
	}
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String cancleReason=(String) msg.obj;
				// The dialog sends the chosen reason in obj; the cancel applies to the loaded
				// order.
				cancleOrder(mOrdersVo.getTid(),cancleReason);
				break;
				
			default:
				break;
			}
		}
	};
}
