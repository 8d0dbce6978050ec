/*
 * Shows the user's own comments in a paged pull-to-refresh list. Each request sends the page
 * counter and the user id with code 45. onSuccess replaces the list on page 0 and appends on later
 * pages, and the adapter shares that same list. The click handler does nothing.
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

public class MyCommentsActivity extends BaseInteractActivity implements View.OnClickListener,PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {
	
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private MyCommentsAdapter adapter;
	private ArrayList<CommentsVo> list;
	/**
	 * Page counter sent as nextPage; 0 means the first page.
	 */
	private int page = 0;
	
	public MyCommentsActivity(){
		super(R.layout.act_mycomment);
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		// Page 0 clears the list before adding. An empty result on a later page steps the counter
		// back, so if page 3 returns nothing, page becomes 2 and the next footer pull asks for 3
		// again.
		case 45:{
			ArrayList<CommentsVo>tObjs=(ArrayList<CommentsVo>) res.getObject();
			if (page==0) {
				list.clear();
			}
			if (tObjs!=null&&tObjs.size()>0) {
				list.addAll(tObjs);
			}else{
				if (page!=0) {
					page--;
				}
			}
			// The adapter wraps this same list, so notifying is enough to redraw.
			adapter.notifyDataSetChanged();
			break;
		}
		
		}
		
	}

	@Override
	protected void getData() {
		findMyCommentsList();
	}

	@Override
	protected void findView() {
		tv_title.setText("我的评论");
		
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
	/**
	 * 我的评论列表
	 */
	private void findMyCommentsList() {
		Type t = new TypeToken<BaseModel<ArrayList<CommentsVo>>>() {
		}.getType();
		// Code 45 is the value onSuccess switches on to recognise this response.
		BaseAsyncTask<ArrayList<CommentsVo>> task = new BaseAsyncTask<ArrayList<CommentsVo>>(this, t, 45);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", page+"");
		datas.put("consumerId", getUserData().getTid()+"");
		task.execute(datas);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The counter is raised before the request, and onSuccess undoes it when the page is
		// empty.
		page++;
		findMyCommentsList();
		// The indicator is cleared as soon as the request starts, not when the data arrives.
		lv_pull.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Going back to page 0 makes onSuccess clear the list instead of appending.
		page=0;
		findMyCommentsList();
		lv_pull.onHeaderRefreshComplete();
	}
}
