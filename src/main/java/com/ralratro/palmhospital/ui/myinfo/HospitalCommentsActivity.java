/*
 * Shows the comments left on one medical set, page by page. The set's id arrives as the string
 * extra "data" and is sent as medicialSetId on every request with code 57. onSuccess clears the
 * shared list on page 0, appends any other page and then refreshes the adapter. Header and footer
 * pulls reset or advance the page before asking again.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.MyCommentsAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.CommentsVo;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:套餐评论
 */

public class HospitalCommentsActivity extends BaseInteractActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private PullToRefreshView lv_pull;
	private ListView lv_list;

	private ArrayList<CommentsVo> list;
	private MyCommentsAdapter adapter;
	/**
	 * The id of the set whose comments are listed. It is set once in getData and reused by every
	 * later pull.
	 */
	private String tid;
	/**
	 * Zero-based page index. It goes up on a footer pull and back to 0 on a header pull.
	 */
	private int page = 0;

	public HospitalCommentsActivity() {
		super(R.layout.act_mycomment);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page is advanced before the request so that it asks for the following page.
		page++;
		findMedicialSetCommentsList();
		lv_pull.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 0;
		findMedicialSetCommentsList();
		lv_pull.onHeaderRefreshComplete();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 57:
			ArrayList<CommentsVo> tObjs = (ArrayList<CommentsVo>) res.getObject();
			// A reply for page 0 replaces all rows, so a header pull never shows duplicates.
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else if (page != 0) {
				// An empty later page steps the index back. For example, if page 1 is empty, page
				// returns to 0 and the next footer pull asks for page 1 again.
				page--;
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected void getData() {
		tid = getIntent().getStringExtra("data");
		findMedicialSetCommentsList();
	}

	@Override
	protected void findView() {
		tv_title.setText("套餐评论");
		list = new ArrayList<CommentsVo>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new MyCommentsAdapter(this, list);
		lv_list.setAdapter(adapter);
	}

	@Override
	protected void refreshView() {

	}

	/******************************* 网络请求 ******************************************/
	// 套餐评论列表
	private void findMedicialSetCommentsList() {
		Type t = new TypeToken<BaseModel<ArrayList<CommentsVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<CommentsVo>> task = new BaseAsyncTask<ArrayList<CommentsVo>>(this, t, 57);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", "" + page);
		// The id comes from the intent; it is null if the extra is missing.
		datas.put("medicialSetId", tid);
		task.execute(datas);
	}
}
