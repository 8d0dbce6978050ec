package com.ralratro.palmhospital.ui.physical;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.TeamGroupAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.ui.groupon.GrouponDetatilActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 体检中心的体检套餐列表（flag 4 为特惠），点击查看套餐详情
 */
public class PhysicalGroupActivity extends BaseInteractActivity {
	private ListView lv_list;
	private ArrayList<MedicialSetVo> list;
	private TeamGroupAdapter adapter;
	private int flag;
	private String tId;
	private String sex;
	private String lon;
	private String lat;

	public PhysicalGroupActivity() {
		super(R.layout.act_physicalgroup);
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 15:
			@SuppressWarnings("unchecked")
			ArrayList<MedicialSetVo> list1 = (ArrayList<MedicialSetVo>) res.getObject();
			list.clear();
			if (list1 != null) {
				list.addAll(list1);
			}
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
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		flag = (Integer) map.get("flag");
		tId = (String) map.get("tId");
		sex = (String) map.get("sex");
		lon = (String) map.get("lon");
		lat = (String) map.get("lat");
	}

	@Override
	protected void findView() {
		tv_title.setText("体检套餐");
		lv_list = (ListView) findViewById(R.id.lv_list);
		list = new ArrayList<MedicialSetVo>();
		adapter = new TeamGroupAdapter(this, list);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("tid", list.get(position).getTid());
				map.put("lon", lon);
				map.put("lat", lat);
				startActivity(GrouponDetatilActivity.class, map);
			}
		});
	}

	@Override
	protected void refreshView() {
		findMedicialCenterSet();
	}

	private void findMedicialCenterSet() {
		Type t = new TypeToken<BaseModel<ArrayList<MedicialSetVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MedicialSetVo>> task = new BaseAsyncTask<ArrayList<MedicialSetVo>>(this, t, 15);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialCenterId", tId);
		if (sex != null) {
			datas.put("sex", sex);
		}
		if (flag == 4) {
			datas.put("isSpecial", "1");// 1特惠
		}
		task.execute(datas);
	}
}
