/*
 * Shows the user's messages page by page with pull-to-refresh. A header pull resets page to 0, a
 * footer pull increments it, and either way findMyMessageList sends page and the user id. Reply 41
 * replaces the list on page 0 and appends on later pages. Tapping a row stores its position in
 * currentIndex and sends a mark-read request. Reply 42 then marks that row read and opens its
 * details, so currentIndex must still point at the tapped row when that reply arrives.
 */
package com.ralratro.palmhospital.ui.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.MessageAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MessageVo;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息列表
 */
public class MessageActivity extends BaseInteractActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ListView lv_list;
	/**
	 * Zero-based page sent as nextPage, changed by both refresh handlers and by the reply handler.
	 */
	private int page = 0;
	private ArrayList<MessageVo> list;
	private PullToRefreshView lv_pull;
	private MessageAdapter adapter;
	/**
	 * Position of the last tapped row, read back when reply 42 arrives; it is -1 until a row is
	 * tapped.
	 */
	private int currentIndex = -1;
	
	public MessageActivity() {
		super(R.layout.act_message);
	}
	
	@Override
	protected void getData() {
		findMyMessageList();
	}

	@Override
	protected void findView() {
		tv_title.setText("消息列表");
		list = new ArrayList<MessageVo>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new MessageAdapter(this, list);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				currentIndex = position;
				if (currentIndex != -1) {
					setMsgIsRead(list.get(currentIndex).getTid());
				}
			}
		});
	}

	@Override
	protected void refreshView() {
		
	}
	
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 41:
			ArrayList<MessageVo> tObjs = (ArrayList<MessageVo>) res.getObject();
			// Page 0 is a fresh load, so old rows are dropped before new ones are added.
			if (page == 0) {
				list.clear();
			}
			if(tObjs != null && tObjs.size() > 0){
				list.addAll(tObjs);
			} else if (page != 0) {
				page--;
			}
			adapter.notifyDataSetChanged();
			break;
		case 42:
			// "1" is the read marker, set locally so the row redraws without reloading the list.
			list.get(currentIndex).setIsRead("1");
			adapter.notifyDataSetChanged();
			startActivity(MessageDetatilsActivity.class, list.get(currentIndex));
			break;
		default:
			break;
		}
	}
	
	private void findMyMessageList() {
		Type t = new TypeToken<BaseModel<ArrayList<MessageVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<MessageVo>> task = new BaseAsyncTask<ArrayList<MessageVo>>(this, t, 41);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", page + "");
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	private void setMsgIsRead(String msgId) {
		// The reply body is typed as plain Object because only the reply tag 42 is used.
		Type t = new TypeToken<BaseModel<Object>>() {}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 42, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		datas.put("msgId", msgId);
		task.execute(datas);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		lv_pull.onFooterRefreshComplete();
		page++;
		findMyMessageList();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		page = 0;
		findMyMessageList();
	}
}
