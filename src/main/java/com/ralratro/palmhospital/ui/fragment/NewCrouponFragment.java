/*
 * Shows a paged grid of group-buy checkup packages for the user's city and lets the user filter
 * the grid by package type, price level and district, and change the sort order. Loading starts in
 * getData with a one-shot Baidu location fix. The listener stores the coordinates and looks up the
 * city by name, and only the reply to that lookup (code 28) sets cityVo and fetches the first page
 * of packages (code 27). Until cityVo is set, filter taps and pull gestures only change fields and
 * send no list request. Every request reports back through onSuccess, keyed by the code passed to
 * BaseAsyncTask.
 */
package com.ralratro.palmhospital.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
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
import com.ralratro.palmhospital.ui.groupon.GrouponDetatilActivity;
import com.ralratro.palmhospital.ui.physical.CourseChooseActivity;
import com.ralratro.palmhospital.util.GpsUtil;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for the filter bar, the option views in the four dropdown panels and
 * the city label, and as both pull listeners of lv_pull.
 */
public class NewCrouponFragment extends BaseFragment implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Filter bar items; when a panel opens, its own item is marked selected and the other three
	 * are cleared.
	 */
	private LinearLayout ll_combo;

	private LinearLayout ll_price;

	private TextView tv_combo;
	private TextView tv_price;

	private TextView tv_nearby;

	private LinearLayout ll_prent;

	/**
	 * Holds whichever dropdown panel is open. It holds at most one panel because every open path
	 * calls removeAllViews first. Setting its background to resource 0 removes the translucent
	 * dimming when a panel closes.
	 */
	private LinearLayout ll_prent2;
	/**
	 * Dropdown panels inflated once by the find helpers and reused; each is attached to ll_prent2
	 * when its bar item is tapped.
	 */
	private View v_combo;
	private View v_price;
	private View v_nearby;

	/**
	 * Option views inside the panels; each one has this fragment as its click listener.
	 */
	private TextView tv_combo1;
	private TextView tv_combo2;
	private TextView tv_combo3;
	private TextView tv_combo4;
	private TextView tv_combo5;

	private TextView tv_price1;
	private TextView tv_price2;
	private TextView tv_price3;
	private TextView tv_price4;

	private TextView tv_sort;

	private LinearLayout ll_nearby;
	private LinearLayout ll_sort;

	private TextView tv_sort1;
	private TextView tv_sort2;
	private TextView tv_sort3;
	private TextView tv_sort4;
	private View v_sort;
	private PullToRefreshView lv_pull;
	private GridView gv_list;
	/**
	 * Backing list of GrouponAdapter; it is cleared and refilled in place, so the adapter keeps
	 * seeing the same list object.
	 */
	private ArrayList<MedicialSetVo> list;
	private GrouponAdapter adapter;

	/** 排序类型，默认为1 */
	private int orderBy = 1;
	/** 套餐类型 0：全部 4：老人 1：男 2：女已婚 3：女未婚 */
	private int marryType = 0;

	/** 价格档位，0为不限 */

	private int priceBy = 0;

	private NearByAdapter nearByadapter;
	/**
	 * Districts shown in the nearby panel; position 0 is the locally made 全部 entry added in
	 * onSuccess.
	 */
	private ArrayList<DistrictVo> list2;

	/**
	 * Empty string means no district filter; this value is sent as-is with every list request.
	 */
	private String distirctId = "";

	/** 半径，暂时没用 */
	private String distance = "";

	/** 上次选中的type */
	private String selected = "";

	/**
	 * Request code for the city chooser, matched again in onActivityResult.
	 */
	private final int CITYINDEX = 1227;

	/** 页码 */
	private int page = 0;
	/** 用户当前经纬度 */
	private String lon, lat;
	/**
	 * Set only by the city lookup reply and null until then, which gates every list and district
	 * request.
	 */
	private CityVo cityVo;

	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;

	/**
	 * Used by initLocation: high-accuracy mode and the bd09ll coordinate system, so lon and lat
	 * are in that system.
	 */
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "bd09ll";

	/**
	 * Option views indexed by the filter value they stand for, so the index equals marryType or
	 * priceBy, or orderBy minus one; the panel-open handlers color the entry at the current value.
	 */
	private ArrayList<TextView> comboList = new ArrayList<TextView>();
	private ArrayList<TextView> priceList = new ArrayList<TextView>();
	private ArrayList<TextView> sortList = new ArrayList<TextView>();

	private int collectIndex = -1;

	public static final String TAG = "CrouponFragment";

	public NewCrouponFragment() {
		super(R.layout.new_fag_groupon);
	}

	@Override
	public void onClick(View v) {
		// Bar items (ll_*) open their panel and highlight the current choice. Option items set one
		// filter field, restart at page 0, reload if a city is known, and close the panel.
		switch (v.getId()) {
		case R.id.ll_combo: // 选择套餐类型
			ll_prent2.removeAllViews();

			selected = "combo";

			ll_combo.setSelected(true);
			ll_price.setSelected(false);
			ll_nearby.setSelected(false);
			ll_sort.setSelected(false);

			// Colors the option whose index equals marryType; for example, marryType 2 highlights
			// index 2, which findcombo filled with tv_combo3.
			for (int i = 0; i < comboList.size(); i++) {
				if (i == marryType) {
					comboList.get(marryType).setTextColor(
							getResources().getColor(R.color.t6bb93f));
				} else {
					comboList.get(i).setTextColor(
							getResources().getColor(R.color.black));
				}
			}

			ll_prent2.addView(v_combo);
			ll_prent2.setBackgroundColor(getResources().getColor(
					R.color.translucent));

			break;

		case R.id.tv_combo1:// 老人套餐

			// The list reloads only when the type actually changes, but the panel closes either
			// way.
			if (4 != marryType) {
				page = 0;
				marryType = 4;
				if (cityVo != null) {
					findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy, "4");
				}
			}

			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		case R.id.tv_combo2: // 男性

			tv_combo.setText("男");
			if (1 != marryType) {
				page = 0;
				marryType = 1;
				if (cityVo != null) {
					findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy, "1");
				}
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;

		case R.id.tv_combo3:// 已婚女性

			tv_combo.setText("女已婚");
			if (2 != marryType) {
				page = 0;
				marryType = 2;
				if (cityVo != null) {
					findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy, "2");
				}
			}

			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);

			break;

		case R.id.tv_combo4:// 未婚女性
			tv_combo.setText("女未婚");
			if (3 != marryType) {
				page = 0;
				marryType = 3;
				if (cityVo != null) {
					findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy, "3");
				}
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;

		// Choosing all types passes an empty marryType, so the request carries no marryType key.
		case R.id.tv_combo5:// 全部套餐
			tv_combo.setText("套餐");
			if (marryType != 0) {
				page = 0;
				marryType = 0;
				if (cityVo != null) {
					findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy, "");
				}
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;

		case R.id.ll_price:
			ll_prent2.removeAllViews();

			selected = "price";

			ll_prent2.addView(v_price);
			ll_combo.setSelected(false);
			ll_price.setSelected(true);
			ll_nearby.setSelected(false);
			ll_sort.setSelected(false);

			for (int i = 0; i < priceList.size(); i++) {
				if (i == priceBy) {
					priceList.get(priceBy).setTextColor(
							getResources().getColor(R.color.t6bb93f));
				} else {
					priceList.get(i).setTextColor(
							getResources().getColor(R.color.black));
				}
			}

			ll_prent2.setBackgroundColor(getResources().getColor(
					R.color.translucent));
			break;
		// priceBy is read by findGroupBuyingList from the field, not passed in, so it must be set
		// before the call. Price options reload even when the level is unchanged.
		case R.id.tv_price1:

			priceBy = 1;
			if (cityVo != null) {
				page = 0;
				// marryType 0 becomes an empty string so no type key is sent; values 1 to 4 become
				// their decimal text.
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}

			ll_prent2.setBackgroundResource(0);
			ll_prent2.removeAllViews();
			break;
		case R.id.tv_price2:

			priceBy = 2;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}

			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		case R.id.tv_price3:

			priceBy = 3;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		case R.id.tv_price4:

			priceBy = 0;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}

			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		// The district list is fetched each time this panel opens, and the code 29 reply replaces
		// list2.
		case R.id.ll_nearby:
			ll_prent2.removeAllViews();

			selected = "nearby";

			ll_combo.setSelected(false);
			ll_price.setSelected(false);
			ll_nearby.setSelected(true);
			ll_sort.setSelected(false);

			ll_prent2.addView(v_nearby);
			if (cityVo != null) {
				findDistrictByCityId(cityVo.getTid());
			}
			ll_prent2.setBackgroundColor(getResources().getColor(
					R.color.translucent));
			break;
		case R.id.ll_sort:
			ll_prent2.removeAllViews();

			selected = "sort";

			ll_combo.setSelected(false);
			ll_price.setSelected(false);
			ll_nearby.setSelected(false);
			ll_sort.setSelected(true);

			for (int i = 0; i < sortList.size(); i++) {
				// orderBy starts at 1 while sortList starts at 0, hence the i + 1; for example,
				// orderBy 3 colors tv_sort3 at index 2.
				if (i + 1 == orderBy) {
					sortList.get(i).setTextColor(
							getResources().getColor(R.color.t6bb93f));
				} else {
					sortList.get(i).setTextColor(
							getResources().getColor(R.color.black));
				}
			}

			ll_prent2.addView(v_sort);
			ll_prent2.setBackgroundColor(getResources().getColor(
					R.color.translucent));
			break;

		case R.id.tv_sort1:

			orderBy = 1;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		case R.id.tv_sort2:

			orderBy = 2;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		case R.id.tv_sort3:

			orderBy = 3;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}
			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;
		case R.id.tv_sort4:

			orderBy = 4;
			if (cityVo != null) {
				page = 0;
				findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
						marryType > 0 ? marryType + "" : "");
			}

			ll_prent2.removeAllViews();
			ll_prent2.setBackgroundResource(0);
			break;

		case R.id.tv_right:
			// Opens the city chooser; the chosen name comes back in onActivityResult under
			// CITYINDEX.
			startActivityForResult(CourseChooseActivity.class, 0, CITYINDEX);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the location client, applies the options, registers the listener and starts locating.
	 * initLocation calls setLocOption on mLocationClient, so it must run after the client is
	 * constructed.
	 */
	@Override
	protected void getData() {
		if (GpsUtil.isOPen(homeActivity)) {
			GpsUtil.openGPS(homeActivity);
		}
		mLocationClient = new LocationClient(homeActivity); // 声明LocationClient类
		initLocation();
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数
		mLocationClient.start();// 开始定位

	}

	/**
	 * Sets the title bar, wires the filter bar, the pull view and the grid, and builds the four
	 * panels.
	 */
	@Override
	protected void findView() {

		tv_title.setText("团购体验");
		ll_left.setVisibility(View.GONE);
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

		list = new ArrayList<MedicialSetVo>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		gv_list = (GridView) findViewById(R.id.gv_list);

		adapter = new GrouponAdapter(getActivity(), list);
		gv_list.setAdapter(adapter);

		// Each helper inflates its panel and appends to its option list, so calling the helpers
		// again would add duplicate entries to comboList, priceList or sortList.
		findcombo();
		findprice();
		findnearby();
		findv_sort();

		adapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				switch (v.getId()) {
				// Tapping a card opens the package detail with the user's coordinates and the
				// package tid.
				case R.id.gl_parentitem:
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

	/**
	 * comboList leaves out tv_combo1 and is ordered all, male, married, unmarried, so each index
	 * matches marryType 0 to 3.
	 */
	private void findcombo() {
		v_combo = LayoutInflater.from(homeActivity).inflate(R.layout.combo_view, null);
		tv_combo1 = (TextView) v_combo.findViewById(R.id.tv_combo1);
		tv_combo1.setOnClickListener(this);
		tv_combo2 = (TextView) v_combo.findViewById(R.id.tv_combo2);
		tv_combo2.setOnClickListener(this);
		tv_combo3 = (TextView) v_combo.findViewById(R.id.tv_combo3);
		tv_combo3.setOnClickListener(this);
		tv_combo4 = (TextView) v_combo.findViewById(R.id.tv_combo4);
		tv_combo4.setOnClickListener(this);
		tv_combo5 = (TextView) v_combo.findViewById(R.id.tv_combo5);
		tv_combo5.setOnClickListener(this);
	
		comboList.add(tv_combo5);
		comboList.add(tv_combo2);
		comboList.add(tv_combo3);
		comboList.add(tv_combo4);
		
		
		// Tapping the dimmed area outside the panel closes it without changing any filter.
		View v_combodismiss = v_combo.findViewById(R.id.v_combodismiss);
		v_combodismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.setBackgroundResource(0);
				ll_prent2.removeAllViews();
			}
		});
	}

	private void findv_sort() {
		v_sort = LayoutInflater.from(homeActivity).inflate(R.layout.sort_view,
				null);
		tv_sort1 = (TextView) v_sort.findViewById(R.id.tv_sort1);
		tv_sort1.setOnClickListener(this);
		tv_sort2 = (TextView) v_sort.findViewById(R.id.tv_sort2);
		tv_sort2.setOnClickListener(this);
		tv_sort3 = (TextView) v_sort.findViewById(R.id.tv_sort3);
		tv_sort3.setOnClickListener(this);
		tv_sort4 = (TextView) v_sort.findViewById(R.id.tv_sort4);
		tv_sort4.setOnClickListener(this);
		
		sortList.add(tv_sort1);
		sortList.add(tv_sort2);
		sortList.add(tv_sort3);
		sortList.add(tv_sort4);
		
		View v_sortdismiss = v_sort.findViewById(R.id.v_sortdismiss);
		v_sortdismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
				ll_prent2.setBackgroundResource(0);
			}
		});
	}

	private void findnearby() {
		v_nearby = LayoutInflater.from(homeActivity).inflate(
				R.layout.nearby_view, null);
		GridView gv_district = (GridView) v_nearby
				.findViewById(R.id.gv_district);

		list2 = new ArrayList<DistrictVo>();
		nearByadapter = new NearByAdapter(homeActivity, list2);
		gv_district.setAdapter(nearByadapter);

		gv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Position 0 is the 全部 entry, which has no tid, so choosing it clears the district
				// filter.
				if (position == 0) {
					distirctId = "";
				} else {
					distirctId = list2.get(position).getTid();
				}

				if (cityVo != null) {
					page = 0;
					findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
							marryType > 0 ? marryType + "" : "");
				}
				// The bar label shows the chosen district name, or 全部 for position 0.
				tv_nearby.setText(list2.get(position).getName());
				ll_prent2.setBackgroundResource(0);
				ll_prent2.removeAllViews();
			}
		});
		View v_nearbydismiss = v_nearby.findViewById(R.id.v_nearbydismiss);
		v_nearbydismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.removeAllViews();
				ll_prent2.setBackgroundResource(0);
			}
		});
	}

	/**
	 * priceList puts tv_price4 first because that option sets priceBy 0, so each index equals
	 * priceBy.
	 */
	private void findprice() {
		v_price = LayoutInflater.from(homeActivity).inflate(R.layout.price_view,
				null);
		tv_price1 = (TextView) v_price.findViewById(R.id.tv_price1);
		tv_price1.setOnClickListener(this);
		tv_price2 = (TextView) v_price.findViewById(R.id.tv_price2);
		tv_price2.setOnClickListener(this);
		tv_price3 = (TextView) v_price.findViewById(R.id.tv_price3);
		tv_price3.setOnClickListener(this);
		tv_price4 = (TextView) v_price.findViewById(R.id.tv_price4);
		tv_price4.setOnClickListener(this);

		priceList.add(tv_price4);
		priceList.add(tv_price1);
		priceList.add(tv_price2);
		priceList.add(tv_price3);
		
		
		View v_pricedismiss = v_price.findViewById(R.id.v_pricedismiss);
		v_pricedismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_prent2.setBackgroundResource(0);
				ll_prent2.removeAllViews();
			}
		});
	}

	@Override
	protected void refreshView() {
	}

	/**
	 * Dispatches on the code given to each BaseAsyncTask: 27 is the package list, 28 the city
	 * lookup, 29 the districts, and 51 and 52 the collect state of one row.
	 */
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 27: // 团购列表
			// Stops location updates once a package list arrives.
			mLocationClient.stop();
			ArrayList<MedicialSetVo> tObjs = (ArrayList<MedicialSetVo>) res
					.getObject();
			// Page 0 replaces the list and later pages append. An empty later page rolls page
			// back; for example, page 3 returning nothing sets page to 2, so the next footer pull
			// asks for page 3 again.
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else {
				if (page != 0) {
					page--;
				}
			}

			adapter.notifyDataSetChanged();
			break;
		case 28: // 根据城市名字查询城市
			// A new city always restarts at page 0 with the current filters; distirctId is kept,
			// and onActivityResult clears it before a manual city change.
			cityVo = (CityVo) res.getObject();
			page = 0;
			findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
					marryType > 0 ? marryType + "" : "");
			break;
		case 29: // 根据城市ID查询商圈信息
			ArrayList<DistrictVo> dlist = (ArrayList<DistrictVo>) res
					.getObject();
			list2.clear();
			// Prepends a 全部 entry with no tid before copying into list2, so position 0 always
			// means all districts.
			DistrictVo d = new DistrictVo();
			d.setName("全部");
			dlist.add(0, d);
			list2.addAll(dlist);
			nearByadapter.notifyDataSetChanged();
			break;
		case 51:
			// Marks the row at collectIndex as collected; case 52 below clears that row's flag.
			list.get(collectIndex).setIsCollect("1");
			adapter.notifyDataSetChanged();

			break;
		case 52:
			list.get(collectIndex).setIsCollect("0");
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * 团购列表
	 * 
	 * @param cityId
	 *            城市ID
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 * @param orderBy
	 *            排序类型
	 * @param marryType
	 *            套餐类型
	 */
	private void findGroupBuyingList(String cityId, String longitude,
			String latitude, int orderBy, String marryType) {
		// The TypeToken gives BaseAsyncTask the full generic type, so the reply's object is parsed
		// as a list of MedicialSetVo.
		Type t = new TypeToken<BaseModel<ArrayList<MedicialSetVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MedicialSetVo>> task = new BaseAsyncTask<ArrayList<MedicialSetVo>>(
				this, t, 27);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		// page is read from the field, so callers set it first. consumerId is sent only when
		// getUserData returns a user.
		datas.put("nextPage", "" + page);
		if (getUserData() != null) {
			datas.put("consumerId", getUserData().getTid());
		}
		datas.put("cityId", cityId);
		datas.put("distirctId", distirctId);
		datas.put("distance", distance);
		// Price level 0 is sent as an empty string, meaning no price filter.
		datas.put("priceLevel", priceBy > 0 ? priceBy + "" : "");
		datas.put("longitude", longitude);
		datas.put("latitude", latitude);
		datas.put("orderBy", orderBy + "");
		if ("" != marryType) {
			datas.put("marryType", marryType);
		}
		task.execute(datas);
	}

	/**
	 * 添加收藏
	 * 
	 * @param medicialSetId
	 *            套餐ID
	 * */
	private void addCollect(String medicialSetId) {
		// The reply arrives as code 51, and onSuccess applies it to the row at collectIndex.
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				51, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialSetId", medicialSetId);
		// Requires getUserData to return a user here.
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	/**
	 * 删除收藏
	 * 
	 * @param medicialSetId
	 *            套餐ID
	 * */
	private void delCollect(String medicialSetId) {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		// The reply arrives as code 52, and onSuccess clears the collected flag of the row at
		// collectIndex.
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				52, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialSetId", medicialSetId);
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	/**
	 * 根据城市名字查询城市
	 * 
	 */
	private void findCityByName(String cityName) {
		// The reply, code 28, sets cityVo and triggers the first list load.
		Type t = new TypeToken<BaseModel<CityVo>>() {
		}.getType();
		BaseAsyncTask<CityVo> task = new BaseAsyncTask<CityVo>(this, t,
				28, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityName", cityName);
		task.execute(datas);
	}

	/**
	 * 根据城市ID查询商圈信息
	 * 
	 * @param cityId
	 *            城市id
	 * 
	 */
	private void findDistrictByCityId(String cityId) {
		// The reply is code 29, and onSuccess rebuilds the district list from it.
		Type t = new TypeToken<BaseModel<ArrayList<DistrictVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<DistrictVo>> task = new BaseAsyncTask<ArrayList<DistrictVo>>(
				this, t, 29, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("cityId", cityId);
		task.execute(datas);
	}

	/**
	 * 定位回调监听
	 */
	public class MyLocationListener implements BDLocationListener {

		/**
		 * A fix counts only when province, city and district are all non-empty; otherwise the
		 * client is stopped and restarted to try again. A complete fix stores lon and lat as
		 * decimal strings and starts the city lookup.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {

			if (location != null) {

				if (!TextUtils.isEmpty(location.getProvince())
						&& !TextUtils.isEmpty(location.getDistrict())
						&& !TextUtils.isEmpty(location.getCity())) {

					lon = location.getLongitude() + "";
					lat = location.getLatitude() + "";

					// Long names are shortened for the title bar: a name of five or more
					// characters shows its first three characters followed by "..".
					if (location.getCity().length() > 4) {
						tv_right.setText(location.getCity().substring(0, 3)
								+ "..");
					} else {
						tv_right.setText(location.getCity());
					}

					findCityByName(location.getCity());
				} else {
					mLocationClient.stop();
					tv_right.setText("正在定位..");
					mLocationClient.start();
				}

			}

		}

	}

	/**
	 * A scan span of 0 asks for a single fix. Address info must stay on because the listener needs
	 * the province, city and district.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);// 设置定位模式
		option.setCoorType(tempcoor);// 设置返回的定位结果坐标系
		int span = 0;
		option.setScanSpan(span);// 仅定位一次
		option.setIsNeedAddress(true);// 需要地址信息
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);
		mLocationClient.setLocOption(option);
	}

	/**
	 * Stops locating when the view goes away, so no further fixes reach this fragment's views.
	 */
	@Override
	public void onDestroyView() {
		mLocationClient.stop();
		super.onDestroyView();
	}

	/**
	 * Ends the pull animation at once and requests the next page; onSuccess rolls page back if
	 * that page comes back empty.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		lv_pull.onFooterRefreshComplete();

		if (cityVo != null) {
			page++;
			findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
					marryType > 0 ? marryType + "" : "");
		}

	}

	/**
	 * Reloads from page 0 with the current filters.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		if (cityVo != null) {
			page = 0;
			findGroupBuyingList(cityVo.getTid(), lon, lat, orderBy,
					marryType > 0 ? marryType + "" : "");
		}
	}

	/**
	 * A chosen city closes any open panel and clears the district filter, then resolves the name
	 * to a CityVo. The list reload follows from the code 28 reply. Names of six or more characters
	 * show their first four characters followed by "..".
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (homeActivity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case CITYINDEX:
				String cityName = data.getStringExtra("resultData");

				ll_prent2.setBackgroundResource(0);
				ll_prent2.removeAllViews();

				if (cityName.length() > 5) {
					tv_right.setText(cityName.substring(0, 4) + "..");
				} else {
					tv_right.setText(cityName);
				}

				distirctId = "";
				findCityByName(cityName);

				break;
			default:
				break;
			}
		}
	}
}
