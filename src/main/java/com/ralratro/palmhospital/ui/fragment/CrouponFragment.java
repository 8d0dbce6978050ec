/*
 * Lists group-buy packages for the current city, with filter panels, paging and favourites.
 * Startup is a chain: a location fix with city text stores the coordinates and looks the city up
 * by name, the city reply (code 28) stores cityVo and fetches page 0, and the list reply (code 27)
 * stops location. Every request is a BaseAsyncTask whose reply returns to onSuccess, told apart by
 * a numeric code. Filter state lives in the orderBy, priceBy, distirctId and distance fields and
 * goes with each list request. No list request is sent until cityVo is set.
 */
package com.ralratro.palmhospital.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseFragment;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.GrouponAdapter;
import com.ralratro.palmhospital.adapter.NearByAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.CityVo;
import com.ralratro.palmhospital.obj.DistrictVo;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.ui.groupon.BuyActivity;
import com.ralratro.palmhospital.ui.groupon.GrouponDetatilActivity;
import com.ralratro.palmhospital.ui.physical.CourseChooseActivity;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 团购体验
 */
@Deprecated
public class CrouponFragment extends BaseFragment implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	public static final String TAG = "CrouponFragment";

	/**
	 * These are the four filter tabs. onClick marks only the tapped one as selected and shows its
	 * panel in ll_prent2.
	 */
	private LinearLayout ll_combo, ll_price, ll_nearby, ll_sort, ll_prent,
			ll_prent2;
	private TextView tv_combo, tv_price, tv_nearby, tv_sort;
	private View v_nearby,v_sort;

	private GrouponAdapter adapter;

	private NearByAdapter nearByadapter;

	// <MedicialSetVo> 套餐
	private ArrayList<MedicialSetVo> list;
	
	/**
	 * Filter values sent with every list request. Empty strings are sent as they are, and orderBy
	 * starts at "1", the same value tv_sort1 sets.
	 */
	private String orderBy="1",priceBy="",distirctId="",distance="";
	// 视图
	private View v_price, v_combo;
	private PullToRefreshView lv_pull;
	private ListView lv_list;

	private TextView tv_combo1, tv_combo2, tv_combo3;
	private TextView tv_price1, tv_price2, tv_price3, tv_price4;
	private TextView tv_sort1, tv_sort2, tv_sort3;

	/**
	 * Created in getData. It is stopped by a list reply, by onDestroyView and before a restart on
	 * an incomplete fix.
	 */
	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;

	// 获取当前城市
	private CityVo cityVo;

	/**
	 * Backs the nearby grid. After a district reply its first entry is a locally added
	 * placeholder, so grid position 0 means no district filter.
	 */
	private ArrayList<DistrictVo> list2;

	/**
	 * Decimal strings set by the location listener. They stay null until the first fix that
	 * carries province, city and district.
	 */
	private String lat, lon;

	/**
	 * Request code for the city chooser; onActivityResult matches it to read the chosen city name.
	 */
	private final int CITYINDEX = 1227;

	/**
	 * collectIndex remembers which row a favourite toggle was for, so the 51 and 52 replies update
	 * that row. page is the zero-based number sent as nextPage.
	 */
	private int collectIndex, page = 0;

	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "bd09ll";
	
	public CrouponFragment() {
		super(R.layout.fag_groupon);
		// -1 means no row has been picked for a favourite toggle yet.
		collectIndex = -1;
	}

	/**
	 * The listener is registered before start, so the first fix reaches onReceiveLocation. The
	 * rest of the loading chain starts from that listener.
	 */
	@Override
	protected void getData() {
		mLocationClient = new LocationClient(homeActivity);
		initLocation();
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数
		mLocationClient.start();
	}

	@Override
	protected void findView() {
		tv_title.setText("团购体验");
		ll_left.setVisibility(View.GONE);

		// The right header slot shows location status until a city is known, then the city name.
		// Tapping it opens the city chooser.
		iv_right.setImageResource(R.drawable.location_icon);
		tv_right.setText("正在定位..");
		tv_right.setOnClickListener(this);

		tv_combo = (TextView) findViewById(R.id.tv_combo);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_nearby = (TextView) findViewById(R.id.tv_nearby);
		tv_sort = (TextView) findViewById(R.id.tv_sort);

		ll_prent = (LinearLayout) findViewById(R.id.ll_prent);
		ll_prent2 = (LinearLayout) findViewById(R.id.ll_prent2);

		ll_combo = (LinearLayout) findViewById(R.id.ll_combo);
		ll_combo.setOnClickListener(this);

		ll_price = (LinearLayout) findViewById(R.id.ll_price);
		ll_price.setOnClickListener(this);

		ll_nearby = (LinearLayout) findViewById(R.id.ll_nearby);
		ll_nearby.setOnClickListener(this);

		ll_sort = (LinearLayout) findViewById(R.id.ll_sort);
		ll_sort.setOnClickListener(this);


		// The adapter is given this same list object, so in-place edits followed by
		// notifyDataSetChanged refresh the rows.
		list = new ArrayList<MedicialSetVo>();

		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);

		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new GrouponAdapter(getActivity(), list);
		lv_list.setAdapter(adapter);

		// 初始化性别
		findcombo();
		// 初始化价格
		findprice();
		// 初始化附近
		findnearby();
		// 排序
		findv_sort();
		
		// Row buttons report back here with the row position. The favourite button records the row
		// in collectIndex and adds a favourite when isCollect is "0", otherwise removes it. Buy
		// opens BuyActivity with the package and tag 4. The row itself opens the detail screen
		// with the package id and the current coordinates.
		adapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int position) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				switch (v.getId()) {
				case R.id.tv_collect:
					collectIndex = position;
					if ("0".equals(list.get(position).getIsCollect())) {
						addCollect(list.get(position).getTid());
					} else {
						delCollect(list.get(position).getTid());
					}
					break;
				case R.id.tv_buy:
					map.put("mMedicialSetVo", list.get(position));
					map.put("tag", 4); // 4 为团购
					startActivity(BuyActivity.class, map);
					break;
				case R.id.ll_prentiteam:
					map.put("lon", lon);
					map.put("lat", lat);
					map.put("tid", list.get(position).getTid());
					startActivity(GrouponDetatilActivity.class, map);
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
	 * Tab clicks swap which inflated panel sits in ll_prent2. Most option clicks update one filter
	 * field, reset page to 0, refetch when a city is known, and close the panel by emptying
	 * ll_prent2.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 性别
		case R.id.ll_combo:
			ll_combo.setSelected(true);
			ll_price.setSelected(false);
			ll_nearby.setSelected(false);
			ll_sort.setSelected(false);

			// The container is emptied before the chosen panel is added, so one panel shows at a
			// time. The panels are kept in fields and reused, not inflated again.
			ll_prent2.removeAllViews();
			ll_prent2.addView(v_combo);

			break;
		// 价格
		case R.id.ll_price:
			ll_combo.setSelected(false);
			ll_price.setSelected(true);
			ll_nearby.setSelected(false);
			ll_sort.setSelected(false);

			ll_prent2.removeAllViews();
			ll_prent2.addView(v_price);

			break;
		// 附近
		case R.id.ll_nearby:
			ll_combo.setSelected(false);
			ll_price.setSelected(false);
			ll_nearby.setSelected(true);
			ll_sort.setSelected(false);

			ll_prent2.removeAllViews();
			ll_prent2.addView(v_nearby);

			// 加载区域信息
			if (cityVo != null) {
				findDistrictByCityId(cityVo.getTid());
			}

			break;
		// 排序
		case R.id.ll_sort:
			ll_combo.setSelected(false);
			ll_price.setSelected(false);
			ll_nearby.setSelected(false);
			ll_sort.setSelected(true);

			ll_prent2.removeAllViews();
			ll_prent2.addView(v_sort);

			break;
		// Opens the city chooser; its answer arrives in onActivityResult under CITYINDEX.
		case R.id.tv_right:
			startActivityForResult(CourseChooseActivity.class,
					0, CITYINDEX);
			break;
		// These options only change the tab label. None of them changes a filter field or sends a
		// request.
		case R.id.tv_combo2:
			tv_combo.setText("男");
			tv_combo1.setTextColor(getResources().getColor(R.color.t6bb93f));
			break;
		case R.id.tv_combo3:
			tv_combo.setText("女已婚");

			break;
		case R.id.tv_combo4:
			tv_combo.setText("女未婚");

			break;
		case R.id.tv_combo5:
			tv_combo.setText("套餐");

			break;
		// 价格
		case R.id.tv_price1:
			// The price options set priceBy to "1" to "3". orderBy is passed as an argument, while
			// priceBy, distirctId and distance are read from the fields inside
			// findGroupBuyingList.
			priceBy="1";
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		case R.id.tv_price2:
			priceBy="2";
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		case R.id.tv_price3:
			priceBy="3";
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		case R.id.tv_price4:

			break;
		// 附近
		case R.id.tv_nearby:
			// distance keeps "5000" for all later list requests, because no branch here resets it.
			distance="5000";
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
			
		// The sort options set orderBy to "1" to "4". page goes back to 0 so the reply replaces
		// the list instead of adding to it.
		case R.id.tv_sort1:
			orderBy="1";
			
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		case R.id.tv_sort2:
			orderBy="2";
			
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		case R.id.tv_sort3:
			orderBy="3";
			
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		case R.id.tv_sort4:
			orderBy="4";
			
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
			}
			ll_prent2.removeAllViews();
			
			break;
		default:
			break;
		}

	}

	// 初始化性别
	private void findcombo() {
		// The panel is inflated once with no parent and attached to ll_prent2 only when its tab is
		// tapped. Its dismiss area closes it by emptying the container.
		v_combo = LayoutInflater.from(homeActivity).inflate(R.layout.combo_view, null);

		tv_combo1 = (TextView) v_combo.findViewById(R.id.tv_combo1);
		tv_combo1.setOnClickListener(this);
		tv_combo2 = (TextView) v_combo.findViewById(R.id.tv_combo2);
		tv_combo2.setOnClickListener(this);
		tv_combo3 = (TextView) v_combo.findViewById(R.id.tv_combo3);
		tv_combo3.setOnClickListener(this);

		View v_combodismiss = v_combo.findViewById(R.id.v_combodismiss);
		v_combodismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
			}
		});
	}

	// 初始化排序
	private void findv_sort() {
		// The sort panel follows the same pattern. tv_sort4 is kept local because only its click
		// is used.
		v_sort = LayoutInflater.from(homeActivity).inflate(R.layout.sort_view, null);

		tv_sort1 = (TextView) v_sort.findViewById(R.id.tv_sort1);
		tv_sort1.setOnClickListener(this);
		tv_sort2 = (TextView) v_sort.findViewById(R.id.tv_sort2);
		tv_sort2.setOnClickListener(this);
		tv_sort3 = (TextView) v_sort.findViewById(R.id.tv_sort3);
		tv_sort3.setOnClickListener(this);
		
		TextView tv_sort4 = (TextView) v_sort.findViewById(R.id.tv_sort4);
		tv_sort4.setOnClickListener(this);
		

		View v_sortdismiss = v_sort.findViewById(R.id.v_sortdismiss);
		v_sortdismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
			}
		});
	}

	// 初始化附近
	private void findnearby() {
		// The grid shares list2 with its adapter, so the district reply fills it in place.
		v_nearby = LayoutInflater.from(homeActivity).inflate(R.layout.nearby_view, null);
		
		// tv_nearby comes from the fragment layout, not from this panel. Its click sets the
		// distance filter in onClick.
		tv_nearby.setOnClickListener(this);
		
		GridView gv_district=(GridView)v_nearby.findViewById(R.id.gv_district);
		list2=new ArrayList<DistrictVo>();
		nearByadapter=new NearByAdapter(homeActivity,list2);
		gv_district.setAdapter(nearByadapter);
		gv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 is the placeholder added in the district reply, so it clears the
				// filter; other positions filter by that district's id. For example, with
				// districts A and B, list2 is [placeholder, A, B], and tapping position 2 selects
				// B.
				if(position==0){
					distirctId="";
				}else{
					distirctId=list2.get(position).getTid();
				}
				if (cityVo != null) {
					page = 0;
					findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
				}
				ll_prent2.removeAllViews();
				
				
			}
		});
		
		View v_nearbydismiss = v_nearby.findViewById(R.id.v_nearbydismiss);
		v_nearbydismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
			}
		});
		
		
	}

	// 初始化价格
	private void findprice() {
		// All four price options route their clicks to onClick.
		v_price = LayoutInflater.from(homeActivity).inflate(R.layout.price_view, null);

		tv_price1 = (TextView) v_price.findViewById(R.id.tv_price1);
		tv_price1.setOnClickListener(this);
		tv_price2 = (TextView) v_price.findViewById(R.id.tv_price2);
		tv_price2.setOnClickListener(this);
		tv_price3 = (TextView) v_price.findViewById(R.id.tv_price3);
		tv_price3.setOnClickListener(this);
		tv_price4 = (TextView) v_price.findViewById(R.id.tv_price4);
		tv_price4.setOnClickListener(this);

		View v_pricedismiss = v_price.findViewById(R.id.v_pricedismiss);
		v_pricedismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
			}
		});
	}

	/**
	 * Replies from every task in this fragment arrive here. The codes are: 27 list page, 28 city
	 * record, 29 districts, 51 favourite added, 52 favourite removed.
	 */
	@Override
	public void onSuccess(BaseModel res) {

		switch (res.getInfCode()) {

		case 27:
			// Location updates stop once any list page arrives.
			mLocationClient.stop();
			ArrayList<MedicialSetVo> tObjs = (ArrayList<MedicialSetVo>) res
					.getObject();
			// A page-0 reply replaces the rows, and a later page is added after them.
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else {
				// An empty later page steps page back so the next pull-up asks for that page
				// again. For example, if page 3 comes back empty, page returns to 2 and the next
				// footer refresh requests 3.
				if (page != 0)
					page--;
			}

			adapter.notifyDataSetChanged();
			break;

		case 28:
			// A city record always starts a fresh page-0 fetch, whether the name came from a
			// location fix or from the chooser.
			cityVo = (CityVo) res.getObject();
			page = 0;
			findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);

			break;
		case 29:
			ArrayList<DistrictVo> dlist =(ArrayList<DistrictVo>) res.getObject();
			// list2 is cleared first so that opening the tab again does not pile up entries. A
			// placeholder with only a name is then inserted at index 0 of the reply, which the
			// grid's position-0 check relies on.
			list2.clear();
			
			DistrictVo d=new DistrictVo();
			d.setName("全部");
			dlist.add(0, d);
			
			list2.addAll(dlist);
			nearByadapter.notifyDataSetChanged();

			 break;

			 
		case 51:
			// Marks the row recorded at tap time with "1". Code 52 marks it "0", the value the row
			// listener checks to choose between add and remove.
			list.get(collectIndex).setIsCollect("1");
			adapter.notifyDataSetChanged();

			break;
		case 52:
			list.get(collectIndex).setIsCollect("0");
			adapter.notifyDataSetChanged();
			break;

		}
	}

	/**
	 * Sends one list-page request with code 27 and a loading message. The TypeToken keeps the
	 * generic type so the reply parses as a BaseModel holding a MedicialSetVo list. consumerId is
	 * added only when user data exists.
	 */
	private void findGroupBuyingList(String cityId, String longitude, String latitude,String orderBy) {
		Type t = new TypeToken<BaseModel<ArrayList<MedicialSetVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MedicialSetVo>> task = new BaseAsyncTask<ArrayList<MedicialSetVo>>(
				this, t, 27);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", page + "");
		
		if(getUserData()!=null)
			datas.put("consumerId", getUserData().getTid());
		datas.put("cityId", cityId);
		datas.put("distirctId", distirctId);
		datas.put("distance", distance);
		
		datas.put("priceLevel", priceBy);
		datas.put("longitude", longitude);
		datas.put("latitude", latitude);
		datas.put("orderBy", orderBy);
		task.execute(datas);

	}

	/**
	 * Returns without a request when there is no user data, so the row stays unchanged. The reply
	 * arrives as code 51.
	 */
	private void addCollect(String medicialSetId) {
		if (getUserData() == null)
			return;
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				51, false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialSetId", medicialSetId);
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	/**
	 * The reply arrives as code 52, which sets the row's isCollect to "0".
	 */
	private void delCollect(String medicialSetId) {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				52, false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialSetId", medicialSetId);
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}
	
	/**
	 * Turns a city name from a fix or from the chooser into a CityVo. Reply code 28 then starts
	 * the list fetch.
	 */
	private void findCityByName(String cityName) {
		Type t = new TypeToken<BaseModel<CityVo>>() {
		}.getType();
		BaseAsyncTask<CityVo> task = new BaseAsyncTask<CityVo>(this, t,
				28, false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityName", cityName);
		task.execute(datas);

	}

	/**
	 * Loads the districts of one city; reply code 29 fills the nearby grid.
	 */
	private void findDistrictByCityId(String cityId) {

		Type t = new TypeToken<BaseModel<ArrayList<DistrictVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<DistrictVo>> task = new BaseAsyncTask<ArrayList<DistrictVo>>(
				this, t, 29, false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityId", cityId);
		task.execute(datas);
	}
	
	/**
	 * getData calls this after creating the client and before start, so these options apply to the
	 * first request. Address lookup is what supplies the province, city and district that the
	 * listener checks.
	 */
	private void initLocation() {

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);// 设置定位模式
		option.setCoorType(tempcoor);// 返回的定位结果是百度经纬度,默认值gcj02
		int span = 0;
		option.setScanSpan(span);// 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);
		mLocationClient.setLocOption(option);
	}

	/**
	 * A fix counts only when province, district and city are all non-empty; such a fix stores the
	 * coordinates, shows the city and looks it up. Any other non-null fix stops and restarts the
	 * client, with the status text reset.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null)
				return;
			if (!TextUtils.isEmpty(location.getProvince())
					&& !TextUtils.isEmpty(location.getDistrict())
					&& !TextUtils.isEmpty(location.getCity())) {
				lon = location.getLongitude() + "";
				lat = location.getLatitude() + "";
				tv_right.setText(location.getCity());
				findCityByName(location.getCity());
			} else {
				mLocationClient.stop();
				tv_right.setText("正在定位..");
				mLocationClient.start();
			}
		}
	}

	/**
	 * Stops location first so the listener no longer writes to tv_right after the view is gone.
	 */
	@Override
	public void onDestroyView() {
		mLocationClient.stop();
		super.onDestroyView();
	}

	/**
	 * The refresh indicator closes at once, and the next page is requested only when a city is
	 * known. onSuccess undoes the increment if that page comes back empty.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		lv_pull.onFooterRefreshComplete();
		if (cityVo != null) {
			page++;
			findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
		}
	}

	/**
	 * Reloading from page 0 makes the reply replace the list.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		if (cityVo != null) {
			page = 0;
			findGroupBuyingList(cityVo.getTid(), lon, lat,orderBy);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful CITYINDEX result is handled. It closes the panel, shows the chosen
		// name, clears the district filter and looks the name up; that reply then refetches page
		// 0.
		if (resultCode == homeActivity.RESULT_OK) {
			switch (requestCode) {
			case CITYINDEX:
				String cityName = data.getStringExtra("resultData");
				ll_prent2.removeAllViews();
				tv_right.setText(cityName);
				distirctId="";
				findCityByName(cityName);

				break;

			}

		}
	}
}
