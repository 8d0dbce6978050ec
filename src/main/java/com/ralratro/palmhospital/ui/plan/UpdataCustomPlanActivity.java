/*
 * Shows the tasks of one custom health plan in a list and lets the user edit or delete each task.
 * getData reads the plan id from the intent extra "data" and starts a load request tagged 25.
 * onSuccess matches each reply to its request by that tag: the load reply replaces the list
 * contents, and the delete reply (tag 58) removes the row saved in currentIndex. An edit opens
 * AddCustomPlanActivity for a result, and a RESULT_OK return reloads the whole plan. The list and
 * adapter are created in findView and must exist before onSuccess touches them.
 */
package com.ralratro.palmhospital.ui.plan;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.adapter.UpdataCustomPlanAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HealthPlanVo;
import com.ralratro.palmhospital.obj.HealthTaskVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改自定义计划
 * 
 */
public class UpdataCustomPlanActivity extends BaseInteractActivity implements
		View.OnClickListener {
	private ListView lv_list;
	private UpdataCustomPlanAdapter adapter;
	/**
	 * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
	 * is called, so the adapter always sees the same instance.
	 */
	private ArrayList<HealthTaskVo> list;
	private String planId;
	/**
	 * Request code that routes the edit screen's result back into onActivityResult.
	 */
	private final int UPDATAINDEX = 1018;
	/**
	 * Row whose delete request is in flight; -1 until the first delete tap. The delete reply
	 * carries no position, so this field is the only link between the reply and the row.
	 */
	private int currentIndex = -1;

	public UpdataCustomPlanActivity() {
		super(R.layout.act_updatacustonplan);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onSuccess(BaseModel res) {
		// The inf code is the tag given to the BaseAsyncTask constructor, so 25 means the
		// plan-load reply and 58 the delete reply.
		switch (res.getInfCode()) {
		// 加载日程
		case 25:
			HealthPlanVo hpVo = (HealthPlanVo) res.getObject();
			ArrayList<HealthTaskVo> list1 = hpVo.getTaskVoList();
			// Clearing and refilling in place, instead of assigning a new list, keeps the instance
			// the adapter holds.
			if (list.size() > 0) {
				list.clear();
			}
			list.addAll(list1);
			adapter.notifyDataSetChanged();
			break;
		case 58:
			// Deletes locally from the saved index instead of reloading the plan from the server.
			list.remove(currentIndex);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	protected void getData() {
		planId = getIntent().getStringExtra("data");
		findHealthPlanVoById();
	}

	@Override
	protected void findView() {
		tv_title.setText("任务修改");
		lv_list = (ListView) findViewById(R.id.lv_list);
		list = new ArrayList<HealthTaskVo>();
		adapter = new UpdataCustomPlanAdapter(this, list);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
				switch (v.getId()) {
				// 修改
				case R.id.iv_updata:
					// The edit screen receives the task object, the flag value 1 and the plan id
					// under these keys.
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("HealthTaskVo", list.get(position));
					map.put("flag", 1);
					map.put("planId", planId);
					startActivityForResult(AddCustomPlanActivity.class, map,
							UPDATAINDEX);
					break;
				// 删除
				case R.id.iv_delete:
					// Saved before the request because onSuccess for tag 58 needs the position to
					// remove.
					currentIndex = position;
					delHealthTaskById(list.get(position).getTid());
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
	 * 获取计划详情
	 */
	private void findHealthPlanVoById() {
		// TypeToken keeps the generic type, so the reply is parsed as BaseModel<HealthPlanVo>.
		Type t = new TypeToken<BaseModel<HealthPlanVo>>() {
		}.getType();
		BaseAsyncTask<HealthPlanVo> task = new BaseAsyncTask<HealthPlanVo>(
				this, t, 25);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("planId", planId);
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	/**
	 * 删除自定义任务
	 */
	private void delHealthTaskById(String taskId) {
		Type t = new TypeToken<BaseModel<HealthPlanVo>>() {
		}.getType();
		BaseAsyncTask<HealthPlanVo> task = new BaseAsyncTask<HealthPlanVo>(
				this, t, 58);
		task.setDialogMsg("删除任务...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("taskId", taskId);
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return reloads; a cancelled edit leaves the list as it is.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case UPDATAINDEX:
				findHealthPlanVoById();
				break;
			default:
				break;
			}
		}
	}
}
