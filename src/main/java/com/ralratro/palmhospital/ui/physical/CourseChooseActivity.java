/*
 * Shows a city picker: a pinyin-sorted list of all cities from the server plus the user's current
 * city from Baidu location. Cities load once in getData (request code 0). They are converted to
 * SortModel entries tagged with their first pinyin letter, then sorted, and the adapter is
 * rebuilt. The side bar jumps to a letter's section. Tapping a list row or the located city
 * returns its name as "resultData" with RESULT_OK. A request-28 response instead opens
 * NewSelectHospitalActivity with the city id, name and the incoming flag.
 */
package com.ralratro.palmhospital.ui.physical;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.CityListAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.CityListObj;
import com.ralratro.palmhospital.obj.CityVo;
import com.ralratro.palmhospital.obj.SortModel;
import com.ralratro.palmhospital.util.CharacterParser;
import com.ralratro.palmhospital.util.PinyinComparator;
import com.ralratro.palmhospital.widget.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 城市选择
 */
@SuppressLint("DefaultLocale")
public class CourseChooseActivity extends BaseInteractActivity {

	private SideBar sideBar;
	private TextView dialog;
	private CityListAdapter adapter;

	private ListView lv_listView;
	private ArrayList<SortModel> SourceDateList;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	private ArrayList<CityListObj> dataList;
	private ArrayList<CityListObj> list;
	private TextView tv_currentCity;
	/**
	 * Read from the "data" extra and passed on in the request-28 result. A value of 5 also closes
	 * this screen.
	 */
	private int flag;


	private LocationClient mLocationClient;
	private String lon;
	private String lat;
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;

	private String tempcoor = "bd09ll";
	public MyLocationListener mMyLocationListener;

	public CourseChooseActivity() {
		super(R.layout.act_course);
	}

	@Override
	protected void getData() {
		// The client must exist before initLocation, which sets its options. The listener is
		// registered before start so the first fix is delivered.
		mLocationClient = new LocationClient(this);
		initLocation();
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		mLocationClient.start();
		flag = getIntent().getIntExtra("data", 0);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		list = new ArrayList<CityListObj>();
		dataList = new ArrayList<CityListObj>();
		findAllCity();
	}

	@Override
	protected void findView() {
		tv_title.setText("城市选择");
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);

		tv_currentCity = (TextView) findViewById(R.id.tv_currentCity);
		tv_currentCity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignores taps while the label still shows the locating placeholder, so no
				// placeholder text is returned as a city.
				if(!("正在定位..").equals(tv_currentCity.getText().toString())){
					Intent i = new Intent();
					i.putExtra("resultData", tv_currentCity.getText().toString());
					setResult(RESULT_OK, i);
					finish();
				}
			}
		});

		sideBar.setTextView(dialog);
		lv_listView = (ListView) findViewById(R.id.lv_listView);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Reads the adapter field on each touch, so it uses the adapter rebuilt in
				// onSuccess. A position of -1 means no city starts with that letter.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					lv_listView.setSelection(position);
				}

			}
		});

		// SourceDateList is still null here. A real adapter replaces this one when the city list
		// arrives.
		adapter = new CityListAdapter(this, SourceDateList);
		lv_listView.setAdapter(adapter);
		lv_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent();
				i.putExtra("resultData", SourceDateList.get(position).getName());
				setResult(RESULT_OK, i);
				finish();
			}
		});
	}

	@Override
	protected void refreshView() {

	}
	
	/**
	 * 定位
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);
		option.setCoorType(tempcoor);
		// A scan span of 0 asks the Baidu client for a single fix instead of periodic updates.
		option.setScanSpan(0);
		
		option.setIsNeedAddress(true);
		
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);

		mLocationClient.setLocOption(option);
	}

	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				// A fix missing province, district or city restarts the client and shows the
				// locating text again, repeating until a full address arrives.
				if(TextUtils.isEmpty(location.getProvince())||TextUtils.isEmpty(location.getDistrict())||TextUtils.isEmpty(location.getCity())){
					mLocationClient.stop();
					tv_currentCity.setText("正在定位..");
					mLocationClient.start();
				}else{
					lon = location.getLongitude() + "";
					lat = location.getLatitude() + "";
					tv_currentCity.setText(location.getCity());
				}
			}
		}
	}
	
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		// City list loaded. It is copied into dataList, appended to list, and then turned into
		// sorted SortModel entries.
		case 0:
			@SuppressWarnings("unchecked")
			ArrayList<CityListObj> cityListObj = (ArrayList<CityListObj>) res.getObject();
			if (cityListObj != null) {
				dataList.clear();
				for (int i = 0; i < cityListObj.size(); i++) {
					dataList.add(cityListObj.get(i));
				}
			}
			// list is appended to, not cleared, so a repeated response would add duplicate cities.
			list.addAll(dataList);
			SourceDateList = filledData(list);
			Collections.sort(SourceDateList, pinyinComparator);
			adapter = new CityListAdapter(CourseChooseActivity.this, SourceDateList);
			lv_listView.setAdapter(adapter);
			break;
		case 28:
			CityVo cityVo = (CityVo) res.getObject();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("flag", flag);
			map.put("tId", cityVo.getTid());
			map.put("name", cityVo.getName());
			// With flag 5 this screen closes before the hospital screen is started.
			if(flag == 5){
				finish();
			}
			startActivity(NewSelectHospitalActivity.class, map);
			break;
		default:
			break;
		}
	}

	private void findAllCity() {
		Type t = new TypeToken<BaseModel<ArrayList<CityListObj>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<CityListObj>> task = new BaseAsyncTask<ArrayList<CityListObj>>(
				CourseChooseActivity.this, t, 0);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		task.execute(datas);
	}

	private void findCityByName(String cityName) {
		Type t = new TypeToken<BaseModel<CityVo>>() {
		}.getType();
		BaseAsyncTask<CityVo> task = new BaseAsyncTask<CityVo>(CourseChooseActivity.this,
				t, 28,false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityName", cityName);
		task.execute(datas);
	}

	private ArrayList<SortModel> filledData(ArrayList<CityListObj> cityList) {
		ArrayList<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < cityList.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(cityList.get(i).getName());
			sortModel.setTid(cityList.get(i).getTid());
			String pinyin = characterParser.getSelling(cityList.get(i).getName());
			// Uses the first pinyin letter in upper case as the section. A city whose pinyin
			// starts with b gets "B", and anything outside A–Z gets "#".
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	private void filterData(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		// An empty filter shows the full list. Otherwise a city matches if its name contains the
		// text or its pinyin starts with it.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView((ArrayList<SortModel>) filterDateList);
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the activity is torn down.
		mLocationClient.stop();
		super.onDestroy();
	}
}
