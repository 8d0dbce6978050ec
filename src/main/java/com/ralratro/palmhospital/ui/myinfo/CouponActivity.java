/*
 * Lists the user's unexpired coupons page by page and lets the user pick one to hand back to the
 * caller. The launching intent carries a map with flag, price and type. A type of "2" selects the
 * coupon wording and the discount-price field; any other value selects the shopping-voucher
 * wording and the face value. Header and footer pulls reset or advance the page and request code
 * 60, and onSuccess either replaces or extends the list shared with the adapter. Tapping an item's
 * use button returns its amount under "data" and its id under "id" with RESULT_OK.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.CouponAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.SendCouponNumLogVo;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CouponActivity extends BaseInteractActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private TextView tv_type;
	private TextView tv_content;
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private ArrayList<SendCouponNumLogVo> list;
	private CouponAdapter adapter;
	/**
	 * Zero-based page index, sent as nextPage. It is stepped back when a later page comes back
	 * empty.
	 */
	private int page;
	/**
	 * Drives adapter.setShow: "0" passes false, and any other value, including null, passes true.
	 */
	private String flag;
	private String price;
	private String type;

	public CouponActivity() {
		super(R.layout.act_coupon);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The pull indicator is closed before the request starts. The page is advanced first, so
		// the request asks for the next page.
		lv_pull.onFooterRefreshComplete();
		page++;
		findMyNotOutOfDateCouponNum();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		page = 0;
		findMyNotOutOfDateCouponNum();
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 60:// 查询未过期优惠券接口
			ArrayList<SendCouponNumLogVo> tObjs = (ArrayList<SendCouponNumLogVo>) res.getObject();
			// Page 0 means a fresh load, so the old rows are dropped before the new ones are
			// added.
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else if (page != 0) {
				page--;
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void getData() {
		HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
		flag = map.get("flag");
		price = map.get("price");
		type = map.get("type");
		findMyNotOutOfDateCouponNum();
	}

	@Override
	protected void findView() {
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_content = (TextView) findViewById(R.id.tv_content);
		if("2".equals(type)){
			tv_title.setText("我的优惠券");
			tv_type.setText("我的优惠券");
			tv_content.setText("套餐优惠券，全场实物套餐通用");	
		}else{
			tv_title.setText("我的购物券");
			tv_type.setText("我的购物券");
			tv_content.setText("套餐购物券，全场实物套餐通用");	
		}
		
		list = new ArrayList<SendCouponNumLogVo>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new CouponAdapter(this, list);
		if ("0".equals(flag)) {
			adapter.setShow(false);
		} else {
			adapter.setShow(true);
		}
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position) {
				switch (v.getId()) {
				case R.id.tv_usered:
					Intent i = new Intent();
					if("2".equals(type)){
						// The value returned depends on type, and both values come from the row at
						// the tapped position in the shared list.
						i.putExtra("data", list.get(position).getDiscountPrice());
					}else{
						i.putExtra("data", list.get(position).getValue());
					}
					
					i.putExtra("id", list.get(position).getTid());
					setResult(RESULT_OK, i);
					finish();
					break;
				}
			}
		});
	}

	@Override
	protected void refreshView() {
	}

	private void findMyNotOutOfDateCouponNum() {
		Type t = new TypeToken<BaseModel<ArrayList<SendCouponNumLogVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<SendCouponNumLogVo>> task = new BaseAsyncTask<ArrayList<SendCouponNumLogVo>>(this, t, 60);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("couponType", type); // 优惠券类型
		datas.put("consumerId", getUserData().getTid());
		// 订单金额
		datas.put("orderPrice", price);
		// The page is sent as text, for example "0" for the first request from getData.
		datas.put("nextPage", "" + page);
		task.execute(datas);
	}
}
