/*
 * Shows the exam packages of one medical center and lets the user filter them by sex. Tapping the
 * filter opens `MyDialog`, which posts the chosen label to `mHandler`; the handler maps it to a
 * `sex` code and calls `findMedicialCenterSet`. That request's code 15 response replaces the list.
 * Row clicks either open package details or toggle a single expanded row, depending on `flag`.
 */
package com.ralratro.palmhospital.ui.physical;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.adapter.TeamGroupAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.ui.groupon.PQInfoActivity;
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TeamGroupActivity extends BaseInteractActivity {
	private ListView lv_list;
	private ArrayList<MedicialSetVo> list;
	private TeamGroupAdapter adapter;
	private int flag;
	private String tId;
	private String sex;
	/**
	 * `msg.obj` is the label picked in the dialog. It maps 全部/男/女 to "0"/"1"/"2", and any other
	 * label leaves `sex` unchanged. The list is reloaded either way.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.obj.toString()) {
			case "男":
				sex = "1";
				break;
			case "女":
				sex = "2";
				break;
			case "全部":
				sex = "0";
				break;
			}
			findMedicialCenterSet();
		};
	};

	public TeamGroupActivity() {
		super(R.layout.act_teamgroup);
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 15:
			ArrayList<MedicialSetVo> list1 = (ArrayList<MedicialSetVo>) res
					.getObject();
			// Each response replaces the rows, so a new filter never mixes with earlier results.
			list.clear();
			list.addAll(list1);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void getData() {
		PalmhospitalApplication.closeact.add(this);
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent()
				.getSerializableExtra("data");
		flag = (Integer) map.get("flag");
		tId = (String) map.get("tId");
		// Only `flag` 1 or 4 loads right away, with `sex` still null. For other flags, the first
		// load waits for a filter choice.
		if (flag == 1 || flag == 4) {
			findMedicialCenterSet();
		}

	}

	@Override
	protected void findView() {
		tv_title.setText("体检套餐");
		lv_list = (ListView) findViewById(R.id.lv_list);
		list = new ArrayList<>();
		adapter = new TeamGroupAdapter(this, list);
		lv_list.setAdapter(adapter);
		tv_right.setText("筛选");
		tv_right.setTextColor(getResources().getColor(R.color.white));
		tv_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ArrayList<String> list = new ArrayList<>();
				list.add("全部");
				list.add("男");
				list.add("女");
				MyDialog.showDialog(TeamGroupActivity.this, list, "", "性别",
						mHandler, 2);
			}
		});
		adapter.setOnCustomListener(new OnCustomListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onCustomerListener(View v, int position) {
				switch (v.getId()) {
				case R.id.ll_item:
					// Package details open only when `flag` is 1. For other flags, tapping a row
					// does nothing.
					if (flag == 1) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("mMedicialSetVo", list.get(position));
						map.put("tag", 1);
						startActivity(PQInfoActivity.class, map);
					}
					break;
				case R.id.tv_seemore:
					// At most one row stays expanded. Tapping a collapsed row first clears every
					// row, then expands that one. Tapping the expanded row just collapses it. For
					// example, if row 2 is open and row 5 is tapped, row 2 closes and row 5 opens.
					if (!list.get(position).isSelected()) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).setSelected(false);
						}
					}
					if (list.get(position).isSelected()) {
						list.get(position).setSelected(false);
					}else {
						list.get(position).setSelected(true);
					}
					adapter.notifyDataSetChanged();
					break;
				}
			}
		});
	}

	@Override
	protected void refreshView() {

	}

	/**
	 * Sends the center id from the intent and the current `sex` code. The result comes back as
	 * code 15.
	 */
	private void findMedicialCenterSet() {
		Type t = new TypeToken<BaseModel<ArrayList<MedicialSetVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MedicialSetVo>> task = new BaseAsyncTask<ArrayList<MedicialSetVo>>(
				this, t, 15);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialCenterId", tId);
		datas.put("sex", sex);
		// With `flag` 4, `isSpecial` "1" is also sent, limiting the results to special-offer
		// packages.
		if (flag == 4) {
			datas.put("isSpecial", "1");// 1特惠
		}
		task.execute(datas);
	}

}
