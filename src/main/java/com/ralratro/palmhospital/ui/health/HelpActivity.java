/*
 * Loads one page of help entries from the server and shows them in a list. findView binds an empty
 * list to a HelpAdapter and starts the request. onSuccess receives the reply tagged 36, replaces
 * the list contents in place and tells the adapter to redraw.
 */
package com.ralratro.palmhospital.ui.health;

import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.HelpAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HelpVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HelpActivity extends BaseInteractActivity {
	private ListView lv_list;
	private ArrayList<HelpVo> list;
	private HelpAdapter adapter;
	
	public HelpActivity() {
		super(R.layout.act_help);
	}
	
	@Override
	protected void getData() {
		
	}

	@Override
	protected void findView() {
		tv_title.setText("帮助");
		lv_list = (ListView) findViewById(R.id.lv_list);
		// The adapter holds this same list instance, so later updates must change its contents
		// rather than assign a new list to the field.
		list = new ArrayList<HelpVo>();
		adapter = new HelpAdapter(this, list);
		lv_list.setAdapter(adapter);
		
		findHelpList();
	}

	@Override
	protected void refreshView() {
		
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 36:
			ArrayList<HelpVo> list2 = (ArrayList<HelpVo>) res.getObject();
			// Clearing and then adding keeps the adapter's reference valid, and a repeated reply
			// replaces rows instead of appending duplicates.
			list.clear();
			list.addAll(list2);
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Only the first page is requested ("nextPage" 0, 20 items), and nothing here asks for later
	 * pages.
	 */
	private void findHelpList() {
		// The TypeToken keeps the full generic type, so the task is told to expect a BaseModel
		// wrapping a list of HelpVo.
		Type t = new TypeToken<BaseModel<ArrayList<HelpVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<HelpVo>> task = new BaseAsyncTask<ArrayList<HelpVo>>(this, t, 36);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", "0");
		datas.put("pageSize", "20");
		task.execute(datas);
	}
}
