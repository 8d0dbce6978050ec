/*
 * Lists the user's unexpired coupons one page at a time and, when allowed, lets the user pick one
 * to hand back to the caller. getData reads "flag" and "price" from the intent's map and requests
 * the first page; findView builds the list, the adapter and the pull-to-refresh hooks. Each
 * request sends the consumer id, the order price and the page, and onSuccess merges replies with
 * code 60 into the shared list. Tapping a coupon's use button returns its full price and id as the
 * "data" and "id" extras with RESULT_OK.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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

/**
 * 我的购物卷
 */
public class ShoppingActivity extends BaseInteractActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private CouponAdapter adapter;
	private ArrayList<SendCouponNumLogVo> list;
	/**
	 * Zero-based page index: a header refresh resets it, a footer refresh raises it, and an empty
	 * later page moves it back one.
	 */
	private int page;
	private String flag;// "0" 时不显示使用按钮
	private String price;// 价格

	public ShoppingActivity() {
		super(R.layout.act_shopping);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		lv_pull.onFooterRefreshComplete();
		// page is raised before the request is sent, and onSuccess undoes the step if that page
		// comes back empty.
		page++;
		findMyNotOutOfDateCouponNum();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		page = 0;
		findMyNotOutOfDateCouponNum();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 60:
			ArrayList<SendCouponNumLogVo> tObjs = (ArrayList<SendCouponNumLogVo>) res
					.getObject();
			// This uses the value of page when the reply arrives, so a reply for page 0 replaces
			// the list instead of adding to it.
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else {
				// Example: page 2 comes back empty, so page drops to 1 and the next pull-up asks
				// for page 2 again; page 0 is never lowered.
				if (page != 0)
					page--;
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void getData() {
		HashMap<String, String> map = (HashMap<String, String>) getIntent()
				.getSerializableExtra("data");
		flag = map.get("flag");
		price = map.get("price");
		findMyNotOutOfDateCouponNum();
	}

	@Override
	protected void findView() {
		tv_title.setText("我的购物券");
		list = new ArrayList<SendCouponNumLogVo>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new CouponAdapter(this, list);
		// flag must already hold the intent value here: "0" hides the use button, and any other
		// value, null included, shows it.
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
					i.putExtra("data", list.get(position).getFullPrice());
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

	/**
	 * 查询未过期购物卷
	 */
	private void findMyNotOutOfDateCouponNum() {
		Type t = new TypeToken<BaseModel<ArrayList<SendCouponNumLogVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<SendCouponNumLogVo>> task = new BaseAsyncTask<ArrayList<SendCouponNumLogVo>>(
				this, t, 60);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		datas.put("orderPrice", price);
		datas.put("nextPage", "" + page);
		task.execute(new HashMap[] { datas });
	}

}
