package com.ralratro.palmhospital.ui.physical;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.SelectHospitalAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.CityVo;
import com.ralratro.palmhospital.obj.MedicalCenterVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 医院选择：按城市列出体检中心；flag 5 时选中后返回 resultName/resultId，否则进入医院详情
 */
public class NewSelectHospitalActivity extends BaseInteractActivity implements View.OnClickListener {
	private ListView lv_list;
	private ArrayList<MedicalCenterVo> list;
	private SelectHospitalAdapter adapter;
	private int flag;
	private String cityId;
	private String cityName;
	private String lon = "";
	private String lat = "";
	private LocationClient mLocationClient;
	private final int CITYINDEX = 1226;

	public NewSelectHospitalActivity() {
		super(R.layout.act_newselecthospital);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void getData() {
		Object data = getIntent().getSerializableExtra("data");
		if (data instanceof HashMap) {
			// 从城市选择进入
			HashMap<String, Object> map = (HashMap<String, Object>) data;
			flag = (Integer) map.get("flag");
			cityId = (String) map.get("tId");
			cityName = (String) map.get("name");
		} else if (data != null) {
			flag = (Integer) data;
		}
		// 百度定位：取经纬度，未给城市时按定位城市查
		mLocationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location != null && !TextUtils.isEmpty(location.getCity())) {
					lon = location.getLongitude() + "";
					lat = location.getLatitude() + "";
					if (cityId == null) {
						tv_right.setText(location.getCity());
						findCityByName(location.getCity());
					}
				}
				mLocationClient.stop();
			}
		});
		mLocationClient.start();
	}

	@Override
	protected void findView() {
		tv_title.setText("医院选择");
		tv_right.setText(cityName == null ? "正在定位.." : cityName);
		tv_right.setOnClickListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		list = new ArrayList<MedicalCenterVo>();
		adapter = new SelectHospitalAdapter(this, list);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (flag == 5) {
					Intent i = new Intent();
					i.putExtra("resultName", list.get(position).getName());
					i.putExtra("resultId", list.get(position).getTid());
					setResult(RESULT_OK, i);
					finish();
				} else {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("flag", flag);
					map.put("tId", list.get(position).getTid());
					map.put("lon", lon);
					map.put("lat", lat);
					startActivity(HospitalDetatilsActivity.class, map);
				}
			}
		});
	}

	@Override
	protected void refreshView() {
		if (cityId != null) {
			findMedicalCenterList();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_right) {
			// 选择城市，选中后按城市名重新查询
			startActivityForResult(CourseChooseActivity.class, flag, CITYINDEX);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CITYINDEX && resultCode == RESULT_OK) {
			String name = data.getStringExtra("resultData");
			tv_right.setText(name);
			findCityByName(name);
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 8:
			@SuppressWarnings("unchecked")
			ArrayList<MedicalCenterVo> tObjs = (ArrayList<MedicalCenterVo>) res.getObject();
			list.clear();
			if (tObjs != null) {
				list.addAll(tObjs);
			}
			adapter.notifyDataSetChanged();
			break;
		case 28:
			CityVo cityVo = (CityVo) res.getObject();
			cityId = cityVo.getTid();
			findMedicalCenterList();
			break;
		default:
			break;
		}
	}

	private void findMedicalCenterList() {
		Type t = new TypeToken<BaseModel<ArrayList<MedicalCenterVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MedicalCenterVo>> task = new BaseAsyncTask<ArrayList<MedicalCenterVo>>(this, t, 8);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", "0");
		datas.put("cityId", cityId);
		datas.put("orderBy", "1");
		datas.put("distirctId", "");
		datas.put("level", "");
		task.execute(datas);
	}

	private void findCityByName(String name) {
		Type t = new TypeToken<BaseModel<CityVo>>() {
		}.getType();
		BaseAsyncTask<CityVo> task = new BaseAsyncTask<CityVo>(this, t, 28, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityName", name);
		task.execute(datas);
	}

	@Override
	protected void onDestroy() {
		mLocationClient.stop();
		super.onDestroy();
	}
}
