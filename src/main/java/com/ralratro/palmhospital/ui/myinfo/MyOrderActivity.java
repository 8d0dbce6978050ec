/*
 * Shows the signed-in consumer's orders in a pull-to-refresh list, filtered by one of four status
 * tabs. A tab click, getData or a refresh calls findOrdersList, which sends page, status and
 * consumer id under request code 49. onSuccess then replaces or extends the shared list that the
 * adapter renders. Row buttons choose an action from the row's order status: cancel through a
 * reason dialog and mHandler, delete, refund, pay, comment or open details. currentIndex records
 * the tapped row so that the later network reply or activity result removes or updates that same
 * entry.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.MyOrderListAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.OrdersVo;
import com.ralratro.palmhospital.ui.groupon.PayOrderActivity;
import com.ralratro.palmhospital.widget.MyDialog;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseInteractActivity implements  View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	public MyOrderActivity() {
		super(R.layout.act_myorder);
	}

	private static final int COMMENTINDEX = 12;
	private static final int REFUNDINDEX = 10;
	private static final int SENDINDEX = 11;
	private RelativeLayout rl_select1,rl_select2,rl_select3,rl_select4;
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private MyOrderListAdapter adapter;
	private ArrayList<OrdersVo> list;
	/**
	 * Status filter sent as orderStatus; its starting value 2 matches the first tab, which
	 * findView marks as selected.
	 */
	private int payType = 2;
	/**
	 * Zero-based page sent as nextPage; a tab switch or header refresh resets it to 0, and a
	 * footer refresh increments it.
	 */
	private int page = 0;
	/**
	 * Position of the last tapped row, read later by onSuccess, onActivityResult and mHandler; it
	 * stays -1 until a row button is tapped.
	 */
	private int currentIndex = -1;

	@Override
	public void onClick(View v) {
		// Each tab resets paging, selects only itself and empties the list at once so rows of the
		// old status vanish while loading; tabs 1 to 4 send status 2, 1, 3 and 4.
		switch (v.getId()) {
		case R.id.rl_select1:
			page = 0;
			payType = 2;
			rl_select1.setSelected(true);
			rl_select2.setSelected(false);
			rl_select3.setSelected(false);
			rl_select4.setSelected(false);
			list.clear();
			adapter.notifyDataSetChanged();
			findOrdersList(payType);
			break;
			
		case R.id.rl_select2:
			page = 0;
			payType = 1;
			rl_select1.setSelected(false);
			rl_select2.setSelected(true);
			rl_select3.setSelected(false);
			rl_select4.setSelected(false);
			list.clear();
			adapter.notifyDataSetChanged();
			findOrdersList(payType);
			break;
			
		case R.id.rl_select3:
			page = 0;
			payType = 3;
			rl_select1.setSelected(false);
			rl_select2.setSelected(false);
			rl_select3.setSelected(true);
			rl_select4.setSelected(false);
			list.clear();
			adapter.notifyDataSetChanged();
			findOrdersList(payType);
			break;
			
		case R.id.rl_select4:
			page = 0;
			payType = 4;
			rl_select1.setSelected(false);
			rl_select2.setSelected(false);
			rl_select3.setSelected(false);
			rl_select4.setSelected(true);
			list.clear();
			adapter.notifyDataSetChanged();
			findOrdersList(payType);
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		// Cases match the request codes given to BaseAsyncTask: 49 list fetch, 54 cancel, 55
		// delete.
		switch (res.getInfCode()) {
		case 49:
			ArrayList<OrdersVo> orderlist = (ArrayList<OrdersVo>) res.getObject();
			// Page 0 is a fresh load, so earlier rows are dropped; later pages append.
			if (page == 0) {
				list.clear();
			}
			if(orderlist != null && orderlist.size() > 0){
				list.addAll(orderlist);
			}else{
				// An empty later page rolls page back so the next footer pull asks for it again;
				// e.g. page 2 returns nothing, page becomes 1, and the next pull requests 2.
				if(page!=0){
					page--;
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case 54:
			showToast("取消订单成功");
			// Removes the row whose button started the cancel, identified by currentIndex.
			list.remove(currentIndex);
			adapter.notifyDataSetChanged();
			break;
		case 55:
			showToast("删除订单成功");
			list.remove(currentIndex);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	protected void getData() {
		findOrdersList(payType);
	}

	@Override
	protected void findView() {
		tv_title.setText("我的订单");
		rl_select1 = (RelativeLayout) findViewById(R.id.rl_select1);
		rl_select1.setOnClickListener(this);
		rl_select1.setSelected(true);
		
		rl_select2 = (RelativeLayout) findViewById(R.id.rl_select2);
		rl_select2.setOnClickListener(this);
		
		rl_select3 = (RelativeLayout) findViewById(R.id.rl_select3);
		rl_select3.setOnClickListener(this);

		rl_select4 = (RelativeLayout) findViewById(R.id.rl_select4);
		rl_select4.setOnClickListener(this);
		
		list = new ArrayList<>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new MyOrderListAdapter(MyOrderActivity.this,list);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, int position) {
				currentIndex=position;
				switch (v.getId()) {
				case R.id.ll_prent:
					// Opens details with the order tid; if details finishes with RESULT_OK after a
					// cancel or delete, request 11 removes this row.
					startActivityForResult(OrderDetatilsActivity.class,list.get(position).getTid(),11);
					break;

				case R.id.tv_btn1:
					// Status "2" opens the refund screen, "1" shows the cancel-reason dialog whose
					// choice returns to mHandler as what 1, "3" and "5" delete at once; other
					// statuses do nothing.
					if("2".equals(list.get(position).getOrderStatus())){
						startActivityForResult(RefundActivity.class,list.get(position).getTid(),10);
					}else if("1".equals(list.get(position).getOrderStatus())){
						ArrayList<String> wlist = new ArrayList<>();
						wlist.add("我不想买了");
						wlist.add("信息填写错误");
						wlist.add("其他原因");
						MyDialog.showDialog(MyOrderActivity.this, wlist, "", "取消原因", mHandler, 1);
					}else if("3".equals(list.get(position).getOrderStatus())){
						deleteOrderById(list.get(position).getTid());
					}else if("5".equals(list.get(position).getOrderStatus())){
						deleteOrderById(list.get(position).getTid());
					}
					
					break;
				case R.id.tv_btn2:
					// Status "1" opens payment with the whole order and expects no result; status
					// "3" opens the comment screen as request 12.
					if("1".equals(list.get(position).getOrderStatus())){
						startActivity(PayOrderActivity.class, list.get(position));
					}else if("3".equals(list.get(position).getOrderStatus())){
						startActivityForResult(CommentActivity.class,list.get(position),12);
					}
					break;

				default:
					break;
				}
			}
		});
	}

	@Override
	protected void refreshView() {

	}
	
	/**
	 * The reply arrives in onSuccess as code 49; page is read from the field at call time, so
	 * callers set it first.
	 */
	private void findOrdersList(int payType){
		Type t = new TypeToken<BaseModel<ArrayList<OrdersVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<OrdersVo>> task = new BaseAsyncTask<ArrayList<OrdersVo>>(this, t, 49,false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", ""+page);
		datas.put("orderStatus", ""+payType);
		datas.put("consumerId",getUserData().getTid());
		task.execute(datas);
	}
	
	/**
	 * The reply arrives in onSuccess as code 54, and the row to remove is taken from currentIndex
	 * then.
	 */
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
	public void onFooterRefresh(PullToRefreshView view) {
		// The spinner closes before the request is sent; new rows appear later through onSuccess.
		lv_pull.onFooterRefreshComplete();
		page++;
		findOrdersList(payType);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		// Page 0 makes onSuccess clear the list before adding the fresh rows.
		page = 0;
		findOrdersList(payType);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK changes the list. Request 10 (refund) and 11 (details) remove the row,
		// and 12 (comment) marks it as commented with "1".
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			
			case 10:
				list.remove(currentIndex);
				adapter.notifyDataSetChanged();
				break;
			case 11:
				list.remove(currentIndex);
				adapter.notifyDataSetChanged();
				break;
			case 12:
				list.get(currentIndex).setIsComments("1");
				adapter.notifyDataSetChanged();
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
				// The dialog sends the chosen reason string in obj; the cancel applies to the row
				// at currentIndex.
				cancleOrder(list.get(currentIndex).getTid(),cancleReason);
				break;
				
			default:
				break;
			}
		}
	};
	
}
