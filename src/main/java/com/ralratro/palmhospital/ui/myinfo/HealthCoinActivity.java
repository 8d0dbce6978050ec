/*
 * Shows the user's health-coin total and a paged history of coin records. findMyHealthCoinList
 * posts the page and consumer id with code 46. onSuccess sets the total from the reply's map and
 * merges the returned rows into the list backing the adapter. A header pull restarts at page 0,
 * and a footer pull asks for the next page.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.HealthCoinAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HealthCoinVo;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:我的健康币
 */

public class HealthCoinActivity extends BaseInteractActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private TextView tv_healthcion;
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private ArrayList<HealthCoinVo> list;
	private HealthCoinAdapter adapter;
	/**
	 * Zero-based page index, sent as nextPage. It is decremented again when a later page comes
	 * back empty.
	 */
	private int page;

	public HealthCoinActivity() {
		super(R.layout.act_healthcoin);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 46:
			// The total is refreshed on every code-46 reply, including empty pages, so a footer
			// pull also updates it.
			tv_healthcion.setText(res.getMap().getTotalCoin());

			ArrayList<HealthCoinVo> tObjs = (ArrayList<HealthCoinVo>) res.getObject();
			// Page 0 replaces the list; any later page adds to it.
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else if (page != 0) {
				// For example, if page 3 returns no rows, page drops back to 2, so the next footer
				// pull asks for page 3 again.
				page--;
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void getData() {
		findMyHealthCoinList();
	}

	@Override
	protected void findView() {
		tv_title.setText("我的健康币");

		list = new ArrayList<HealthCoinVo>();
		tv_healthcion = (TextView) findViewById(R.id.tv_healthcion);
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new HealthCoinAdapter(this, list);
		lv_list.setAdapter(adapter);
	}

	@Override
	protected void refreshView() {
	}

	// 查询我的健康币列表
	private void findMyHealthCoinList() {
		Type t = new TypeToken<BaseModel<ArrayList<HealthCoinVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<HealthCoinVo>> task = new BaseAsyncTask<ArrayList<HealthCoinVo>>(this, t, 46);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", "" + page);
		// Concatenating with "" turns a null id into the text "null".
		datas.put("consumerId", "" + getUserData().getTid()); // 客户ID
		task.execute(datas);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The request only starts an async task, so closing the indicator right after it does not
		// wait for the data.
		page++;
		findMyHealthCoinList();
		lv_pull.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 0;
		findMyHealthCoinList();
		lv_pull.onHeaderRefreshComplete();
	}
}
