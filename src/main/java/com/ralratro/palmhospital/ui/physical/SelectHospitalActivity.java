/*
 * Lets the user pick a medical center for a physical exam. Baidu location finds the current city,
 * then `findCityByName` resolves it to a `CityVo` (code 28), which triggers a paged
 * `findMedicalCenterList` request (code 8). The `ll_prent2` container shows one of two inflated
 * panels above the list: a district grid filled by `findDistrictByCityId` (code 29), or a sort
 * menu. Choosing an option from either panel updates `distirctId` or `orderBy`, resets `page` and
 * reloads. Picking a hospital either returns it to the caller or opens its details, depending on
 * `flag`.
 */
package com.ralratro.palmhospital.ui.physical;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.NearByAdapter;
import com.ralratro.palmhospital.adapter.SelectHospitalAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.CityVo;
import com.ralratro.palmhospital.obj.DistrictVo;
import com.ralratro.palmhospital.obj.MedicalCenterVo;
import com.ralratro.palmhospital.widget.PullToRefreshView;
import com.ralratro.palmhospital.widget.PullToRefreshView.OnFooterRefreshListener;
import com.ralratro.palmhospital.widget.PullToRefreshView.OnHeaderRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class SelectHospitalActivity extends BaseInteractActivity implements OnClickListener, OnHeaderRefreshListener, OnFooterRefreshListener{
	private LinearLayout ll_prent,ll_prent2,ll_nearby,ll_sort;
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private ArrayList<MedicalCenterVo> list;
	private SelectHospitalAdapter adapter;
	private NearByAdapter nearByadapter;
	private View v_nearby,v_sort;
	/**
	 * Empty means no district filter. It is set from the district grid, cleared when another city
	 * is chosen, and sent with every list request.
	 */
	private String distirctId = "";
	private ArrayList<DistrictVo> list2;
	/**
	 * City id taken from the code 28 response. `findMedicalCenterList` sends it as `cityId`, so
	 * the list can only be filtered by city once a city lookup has completed.
	 */
	private String tId;
	/**
	 * Read from the launching intent. A value of 5 makes an item tap return the hospital as this
	 * activity's result; any other value is forwarded to the details screen.
	 */
	private int flag;
	private final int CITYINDEX =1225;
	/**
	 * Sort code "0" to "3", set by the `tv_sort` options and sent as `orderBy`.
	 */
	private String orderBy = "1";
	private String distance = "";
	/**
	 * Zero-based page index sent as `nextPage`. It is reset to 0 whenever a filter or sort
	 * changes, so the next code 8 response replaces the list instead of appending to it.
	 */
	private int page = 0;
	//百度定位
	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
	private String lon;
	private String lat;
	private LocationMode tempMode = LocationMode.Hight_Accuracy;
	private String tempcoor="bd09ll";

	public SelectHospitalActivity() {
		super(R.layout.act_selecthospital);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		
		// `ll_prent2` holds at most one panel at a time. It gets a translucent background while a
		// panel is open, and its views are removed with the background set to 0 when the panel is
		// closed.
		switch (v.getId()) {
		case R.id.ll_nearby:
			ll_nearby.setSelected(true);
			ll_sort.setSelected(false);
			ll_prent2.removeAllViews();
			ll_prent2.addView(v_nearby);
			// District lookup needs a resolved city, and `cityVo` stays null until the first code
			// 28 response arrives.
			if (cityVo != null) {
				page = 0;
				findDistrictByCityId(cityVo.getTid());
			}
			ll_prent2.setBackgroundColor(getResources().getColor(R.color.translucent));
			break;
		case R.id.ll_sort:
			ll_nearby.setSelected(false);
			ll_sort.setSelected(true);
			ll_prent2.removeAllViews();
			ll_prent2.addView(v_sort);
			ll_prent2.setBackgroundColor(getResources().getColor(R.color.translucent));
			break;
		case R.id.tv_right:
			// The `CITYINDEX` request code ties the city chosen on that screen back to
			// `onActivityResult`.
			startActivityForResult(CourseChooseActivity.class, flag, CITYINDEX);
			break;

		case R.id.tv_nearby:
			distance = "5000";
			if (cityVo != null) {
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundColor(getResources().getColor(R.color.translucent));
			break;
		case R.id.tv_sort1:
			orderBy = "0";
			// The `cityVo` guard keeps sort changes from requesting a list before any city is
			// known.
			if (cityVo != null) {
				page = 0;
				findMedicalCenterList();
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundColor(0);
			break;
		case R.id.tv_sort2:
			orderBy = "1";
			if (cityVo != null) {
				page = 0;
				findMedicalCenterList();
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundColor(0);
			break;
		case R.id.tv_sort3:
			orderBy = "2";
			if (cityVo != null) {
				page = 0;
				findMedicalCenterList();
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundColor(0);
			break;
		case R.id.tv_sort4:
			orderBy = "3";
			if (cityVo != null) {
				page = 0;
				findMedicalCenterList();
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundColor(0);
			break;

		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		// The info code echoes the third constructor argument of the `BaseAsyncTask` built in each
		// request method, which is how the response is routed to the right branch.
		switch (res.getInfCode()) {
		case 8:
			ArrayList<MedicalCenterVo> tObjs = (ArrayList<MedicalCenterVo>)res.getObject();
			// Page 0 means a fresh query, so the old rows are dropped. Later pages are appended to
			// them.
			if (page==0) {
				list.clear();
			}
			if (tObjs !=null&&tObjs.size()>0) {
				list.addAll(tObjs);
			}else if (page!=0) {
				page--;
			}
			adapter.notifyDataSetChanged();
			break;
		case 28:
			// Resolving the city starts the first list load at page 0 with the current sort and
			// district.
			cityVo = (CityVo) res.getObject();
			tId = cityVo.getTid();
			page = 0;
			findMedicalCenterList();
			break;
		case 29:
			ArrayList<DistrictVo> dlist = (ArrayList<DistrictVo>) res.getObject();
			list2.clear();
			// A blank `DistrictVo` named 全部 is put at index 0. The grid click handler treats
			// position 0 as "no district filter".
			DistrictVo d = new DistrictVo();
			d.setName("全部");
			dlist.add(0,d);
			list2.addAll(dlist);
			nearByadapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void getData() {
		// The `data` extra defaults to 0 when absent.
		flag = getIntent().getIntExtra("data", 0);
		
		//百度定位
		mLocationClient = new LocationClient(this);
		initLocation();
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		mLocationClient.start();
	}

	@Override
	protected void findView() {
		tv_title.setText("医院选择");
		iv_right.setImageResource(R.drawable.location_icon);
		tv_right.setText("正在定位..");
		tv_right.setOnClickListener(this);
		ll_prent = (LinearLayout) findViewById(R.id.ll_prent);
		ll_prent2 = (LinearLayout) findViewById(R.id.ll_prent2);
		ll_nearby = (LinearLayout) findViewById(R.id.ll_nearby);
		ll_nearby.setOnClickListener(this);
		ll_sort = (LinearLayout) findViewById(R.id.ll_sort);
		ll_sort.setOnClickListener(this);
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);		
		list = new ArrayList<MedicalCenterVo>();
		adapter = new SelectHospitalAdapter(this, list);
		lv_list.setAdapter(adapter);
		
		findnearby();
		findv_sort();
		
		lv_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With `flag` 5 the hospital's name and tid go back to the caller as `resultName`
				// and `resultId`. Otherwise `flag` and the tid are passed on to
				// `HospitalDetatilsActivity`.
				if (flag == 5) {
					Intent i = new Intent();
					i.putExtra("resultName", list.get(position).getName());
					i.putExtra("resultId", list.get(position).getTid());
					setResult(RESULT_OK, i);
					finish();
				}else {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("flag", flag);
					map.put("tId", list.get(position).getTid());
					startActivity(HospitalDetatilsActivity.class, map);
				}
			}
		});
		

	}

	@Override
	protected void refreshView() {
		
	}
	
	/**
	 * Builds one page request from the shared fields `page`, `tId`, `orderBy` and `distirctId`.
	 * The reply comes back through `onSuccess` as code 8.
	 */
	private void findMedicalCenterList() {
		Type t = new TypeToken<BaseModel<ArrayList<MedicalCenterVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MedicalCenterVo>> task = new BaseAsyncTask<ArrayList<MedicalCenterVo>>(this, t,8);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", ""+page);
		datas.put("cityId", tId);
		datas.put("orderBy", orderBy);
		datas.put("distirctId", distirctId);
		datas.put("level","");
		task.execute(datas);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page index moves forward before the request is made. The refresh indicator is closed
		// right away rather than when the response arrives.
		page++;
		findMedicalCenterList();
		lv_pull.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling the header reloads from page 0, which clears the list in `onSuccess`.
		page = 0;
		findMedicalCenterList();
		lv_pull.onHeaderRefreshComplete();
	}
	
	/**
	 * The reply arrives in `onSuccess` as code 29 and fills `list2` for the district grid.
	 */
	private void findDistrictByCityId(String cityId) {
		Type t = new TypeToken<BaseModel<ArrayList<DistrictVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<DistrictVo>> task = new BaseAsyncTask<ArrayList<DistrictVo>>(this, t,29,false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityId", cityId);
		task.execute(datas);
	}
	
	private CityVo cityVo;
	/**
	 * The reply arrives as code 29's neighbour, code 28, and sets `cityVo`/`tId` before triggering
	 * the list load.
	 */
	private void findCityByName(String cityName) {
		Type t = new TypeToken<BaseModel<CityVo>>() {
		}.getType();
		BaseAsyncTask<CityVo> task = new BaseAsyncTask<CityVo>(this, t,28,false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityName", cityName);
		task.execute(datas);
	}
	
	private void findnearby() {
		v_nearby = LayoutInflater.from(this).inflate(R.layout.nearby_view, null);
		TextView tv_nearby = (TextView) v_nearby.findViewById(R.id.tv_nearby);
		tv_nearby.setVisibility(View.GONE);
		GridView gv_district = (GridView) v_nearby.findViewById(R.id.gv_district);
		list2 = new ArrayList<DistrictVo>();
		nearByadapter = new NearByAdapter(this, list2);
		gv_district.setAdapter(nearByadapter);
		gv_district.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 is the 全部 entry added in `onSuccess`, so it clears the filter. Any
				// other position filters by that district's tid.
				if (position == 0) {
					distirctId = "";
				}else {
					distirctId = list2.get(position).getTid();
				}
				ll_prent2.removeAllViews();
				ll_prent2.setBackgroundColor(0);
				page =0;
				findMedicalCenterList();
			}
		});
		
		View v_nearbydismiss = v_nearby.findViewById(R.id.v_nearbydismiss);
		v_nearbydismiss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
				ll_prent2.setBackgroundColor(0);
			}
		});
	}
	
	@SuppressLint("NewApi")
	private void findv_sort() {
		v_sort = LayoutInflater.from(this).inflate(R.layout.sort_view, null);
		TextView tv_sort1 = (TextView) v_sort.findViewById(R.id.tv_sort1);
		// With `tv_sort1` hidden, only the `orderBy` values "1" to "3" can be chosen from this
		// panel.
		tv_sort1.setVisibility(View.GONE);
		TextView tv_sort2= (TextView) v_sort.findViewById(R.id.tv_sort2);
		tv_sort2.setOnClickListener(this);
		TextView tv_sort3= (TextView) v_sort.findViewById(R.id.tv_sort3);
		tv_sort3.setOnClickListener(this);
		TextView tv_sort4= (TextView) v_sort.findViewById(R.id.tv_sort4);
		tv_sort4.setOnClickListener(this);
		View v_sortdismiss = v_sort.findViewById(R.id.v_sortdismiss);
		v_sortdismiss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
				ll_prent2.setBackgroundColor(0);
			}
		});
	}
	
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				// A result is used only when province, city and district are all present.
				// Otherwise the client is stopped and restarted to try again, with the label reset
				// to the locating text.
				if (!TextUtils.isEmpty(location.getProvince())&&!TextUtils.isEmpty(location.getDistrict())&&!TextUtils.isEmpty(location.getCity())) {
					lon = location.getLongitude()+"";
					lat = location.getLatitude()+"";
					tv_right.setText(location.getCity());
					// The reverse-geocoded city name is looked up on the server to get its id.
					findCityByName(location.getCity());
					
				}else {
					mLocationClient.stop();
					tv_right.setText("正在定位..");
					mLocationClient.start();
				}
			}
		}
	}
	/**
	 * `setIsNeedAddress(true)` is required because the listener rejects results whose province,
	 * city or district text is empty.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);// 设置定位模式
		option.setCoorType(tempcoor);// 返回的定位结果是百度经纬度
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);
		mLocationClient.setLocOption(option);
	}
	
	@Override
	protected void onDestroy() {
		// The client is null only if `getData` never ran, so it is stopped only when it exists.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CITYINDEX:
				// A newly chosen city drops the old district filter and closes any open panel.
				// `findCityByName` then reloads the list through code 28.
				String cityName = data.getStringExtra("resultData");
				distirctId = "";
				ll_prent2.removeAllViews();
				tv_right.setText(cityName);
				findCityByName(cityName);
				break;
			}
			
		}
	}

}
