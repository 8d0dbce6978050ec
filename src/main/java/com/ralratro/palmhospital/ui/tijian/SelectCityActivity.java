/*
 * Lets the user pick a city and returns its id and name to the calling activity. onCreate binds
 * the views, shows a progress dialog and starts getCityInfo. The server response, or the JSON
 * cached in the local database when the request fails, lands in queryAllCity. getdata, convert and
 * setData then build citylist, tag each entry with a first letter, sort it, and feed the
 * sticky-header list and the letter side bar. Typing in the search box filters citylist into
 * result and swaps which list is visible, and a tap in either list sets result code 1001 or 1002
 * from the lay extra and finishes.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.CitylistInfo;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.quicksidebar.QuickSideBarTipsView;
import com.ralratro.palmhospital.ui.customview.quicksidebar.QuickSideBarView;
import com.ralratro.palmhospital.ui.customview.quicksidebar.listener.MyItemClickListener;
import com.ralratro.palmhospital.ui.customview.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.ralratro.palmhospital.ui.customview.quicksidebar.tipsview.MyViewHolder;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.QueryAllCity;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.tijian.adapter.CityListAdapter;
import com.ralratro.palmhospital.ui.tijian.adapter.DividerDecoration;
import com.ralratro.palmhospital.ui.tijian.adapter.ResultAdapter;
import com.ralratro.palmhospital.utils.ConvertcharUtil;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectCityActivity extends BaseActivity implements OnQuickSideBarTouchListener, MyItemClickListener{
	@Bind(R.id.reuturnimg)
	ImageView reuturnimg;
	@Bind(R.id.textView)
	TextView textView;
	@Bind(R.id.edit)
	TextView edit;
	@Bind(R.id.sousucity)
	EditText sousucity;
	@Bind(R.id.sousuoresult)
	ListView sousuoresult;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.quickSideBarTipsView)
	QuickSideBarTipsView quickSideBarTipsView;
	@Bind(R.id.quickSideBarView)
	QuickSideBarView quickSideBarView;
	@Bind(R.id.quit1)
	ImageView quit1;
	/**
	 * Maps each first-letter tag to the index of its first entry in the sorted citylist; setData
	 * fills it and onLetterChanged reads it to scroll.
	 */
	HashMap<String, Integer> letters = new HashMap<>();
	ResultAdapter adapter;
	int count = 0;
	List<CitylistInfo.ObjectBean> citylist1;
	/**
	 * Holds all cities plus the hot cities appended in getdata; the full list's adapter and
	 * onItemClick both index into it, so its order must match what the adapter shows.
	 */
	List<QueryAllCity.CityBean> citylist = new ArrayList<>();
	/**
	 * Holds the current search matches; it is shared with ResultAdapter, so it is changed in place
	 * and never replaced.
	 */
	List<QueryAllCity.CityBean> result = new ArrayList<>();
	/**
	 * 热门城市
	 */
	List<QueryAllCity.CityBean> citylist2 = new ArrayList<>();
	/**
	 * Holds the latest city data, from the server or from the database copy; while it is null,
	 * getdata builds no list.
	 */
	QueryAllCity queryAllCity;
	// 是否重新选择城市
	int lay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getcity);
		ButterKnife.bind(this);
		//判读是否重新选择城市
		lay = getIntent().getIntExtra("lay", 0);

		reuturnimg.setVisibility(View.GONE);
		quit1.setImageResource(R.drawable.outlined);
		quit1.setVisibility(View.VISIBLE);
		String name = PreferencesUtils.getString(getApplicationContext(), "city");
		textView.setText("当前城市-" + name);
		quickSideBarView.setOnQuickSideBarTouchListener(this);
		showDialog();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		getCityInfo();

		Drawable drawable = getResources().getDrawable(R.drawable.sousuo_icon); //获取Drawable对象
		// setCompoundDrawables draws the icon inside these bounds rather than at its intrinsic
		// size, here a 38 by 38 pixel box, so the bounds must be set first.
		drawable.setBounds(10, 5, 48, 43); //左、上、右、下设置四个参数
		sousucity.setCompoundDrawables(drawable, null, null, null);


		// 查询结果
		adapter = new ResultAdapter(this, result);
		sousuoresult.setAdapter(adapter);
		sousuoresult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

				Intent intent = new Intent();
				intent.putExtra("tid", result.get(i).getCityId());
				intent.putExtra("name", result.get(i).getName());
				//判读是否重新选择城市
				if (lay == 1) {
					setResult(1001, intent);
				} else {
					setResult(1002, intent);
				}
				finish();
			}
		});

		quit1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		sousucity.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Clearing first means an empty or non-matching query leaves result empty, which
				// the branch below treats as a cue to show the full list again.
				result.clear();
				adapter.notifyDataSetChanged();

				//如果输入框不为空则查询结果然会数据
				if (!editable.toString().equals("") && editable != null) {

					// Quoting inside a character class makes the pattern match any single typed
					// character, so typing 南京 matches every name containing 南 or 京, and regex
					// symbols in the input are taken literally.
					Pattern p1 = Pattern.compile("[" + Pattern.quote(editable.toString()) + "]");
					List<String> namelist = new ArrayList<String>();
					for (QueryAllCity.CityBean enty : citylist) {
						Matcher m1 = p1.matcher(enty.getName());
						// namelist keeps one entry per city name, so a hot city whose name equals
						// a regular city's appears only once in the results.
						if (m1.find() && !namelist.contains(enty.getName())) {
							result.add(enty);
							namelist.add(enty.getName());
						}
					}
				}

					if (!result.isEmpty()) {
						adapter.notifyDataSetChanged();
						sousuoresult.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.GONE);
						quickSideBarTipsView.setVisibility(View.GONE);
						quickSideBarView.setVisibility(View.GONE);
					} else {
						sousuoresult.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
						quickSideBarTipsView.setVisibility(View.VISIBLE);
						quickSideBarView.setVisibility(View.VISIBLE);
					}
			}
		});
	}

	private void getCityInfo() {
		GsonRequest<QueryAllCity> request = new GsonRequest<QueryAllCity>(Apis.queryAllCity, QueryAllCity.class
				, new Response.Listener<QueryAllCity>() {
			@Override
			public void onResponse(QueryAllCity response) {
				// Only status 200 replaces the database copy; any other status just shows the
				// server message and builds nothing.
				if (response.status == 200) {
					queryAllCity = response;
					// 获得sqlite 操作数据库
					BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(SelectCityActivity.this);
					//删除数据表
					bestwayDBManager.deletecitylist();
					//写入数据表
					bestwayDBManager.insertcitylist(queryAllCity);
					getdata();
				} else {
					ToastUtils.showShort(response.message);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {

				// 获得sqlite 操作数据库
				BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(SelectCityActivity.this);
				// Falls back to the JSON kept in the database; if that text is null, Gson returns
				// null and getdata then builds nothing.
				String data = bestwayDBManager.getcitylist();
				Gson gson = new Gson();
				queryAllCity = gson.fromJson(data, new TypeToken<QueryAllCity>() {
				}.getType());
				ToastUtils.showShort("网络异常");
				getdata();
			}
		});
		HashMap<String, String> params = new HashMap<>();
		// Uses an initial timeout of 500000 ms, one retry and a backoff multiplier of 1.0, so the
		// retry waits as long as the first try.
		request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
		request.setPostParams(params);
		request.setShouldCache(true);
		executeRequest(request);

	}

	private void getdata() {
		if (queryAllCity != null) {

			// Hot cities are appended after the regular cities and tagged "2", so they form a
			// section of their own, and the same city can appear twice in citylist.
			citylist.addAll(queryAllCity.getCity());
			citylist2.addAll(queryAllCity.getHotCity());
			for (int i = 0; i < citylist2.size(); i++) {
				QueryAllCity.CityBean cityBean = citylist2.get(i);
				cityBean.setFirstLetter("2");
				citylist.add(cityBean);
			}
			convert();
		}
	}

	/**
	 * 把中文修改为 拼音
	 */
	private void convert() {
		for (QueryAllCity.CityBean enty : citylist) {
			// Takes the first character of the trimmed name, so an empty name would throw
			// StringIndexOutOfBoundsException.
			String name = enty.getName().trim().substring(0, 1);
			// 将城市名字 换为 拼音首字母
			String letter = ConvertcharUtil.String2Alpha(name);
			// 最近和热门城市保留原有标记
			if (enty.getFirstLetter() != "2" && enty.getFirstLetter() != "1") {
				enty.setFirstLetter(letter);
			}

		}
		// 把一些特殊字处理
		for (QueryAllCity.CityBean enty : citylist) {
			// For the few first characters matched below, this replaces whatever String2Alpha
			// produced with a fixed letter.
			String name = enty.getName().trim().substring(0, 1);
			// 处理 拼音首字母匹配不正确 修改首字母
			Pattern p1 = null;
			Matcher m1 = null;

			p1 = Pattern.compile("[漯]");
			m1 = p1.matcher(name);
			if (m1.find()) {
				enty.setFirstLetter("L");
			}
			if (enty.getFirstLetter() == "0") {
				enty.setFirstLetter("H");
			}
			p1 = Pattern.compile("[衢]");
			m1 = p1.matcher(name);
			if (m1.find()) {
				enty.setFirstLetter("Q");
			}
			p1 = Pattern.compile("[泸]");
			m1 = p1.matcher(name);
			if (m1.find()) {
				enty.setFirstLetter("L");
			}
			p1 = Pattern.compile("[濮]");
			m1 = p1.matcher(name);
			if (m1.find()) {
				enty.setFirstLetter("P");
			}

			p1 = Pattern.compile("[毫]");
			m1 = p1.matcher(name);
			if (m1.find()) {
				enty.setFirstLetter("B");
			}
		}
		for (QueryAllCity.CityBean enty : citylist) {
			String name = enty.getName().trim().substring(0, 1);
			// 处理 拼音首字母匹配不正确 修改首字母
			Pattern p1 = null;
			Matcher m1 = null;
			p1 = Pattern.compile("[毫]");
			m1 = p1.matcher(enty.getName().trim());
			if (m1.find()) {
				enty.setFirstLetter("B");
			}

			if (enty.getFirstLetter() == "0") {
				enty.setFirstLetter("B");
			}
			if (enty.getCityId() == 341600) {
				enty.setFirstLetter("B");
			}
		}
		// Sorts with CityBean's own ordering; setData records only the first index of each tag, so
		// entries sharing a tag must end up adjacent for side-bar scrolling to land on the right
		// section.
		Collections.sort(citylist);
		setData();
	}


	/**
	 * 匹配首字母
	 */
	private void setData() {
		// 设置索引栏
		ArrayList<String> customLetters = new ArrayList<>();
		CityListWithHeadersAdapter adapter = new CityListWithHeadersAdapter();
		// position counts every entry, so each tag maps to its first city; for example, if the
		// first B city is the 13th item, letters holds B→12, while the recent and hot sections
		// show as 最近 and ☆ but are stored under "1" and "2".
		int position = 0;
		for (QueryAllCity.CityBean city : citylist) {
			String letter = city.getFirstLetter();
			if (!letters.containsKey(letter)) {
				if (letter.equals("1")) {
					customLetters.add("最近");
					letters.put("1", position);
				} else if (letter.equals("2")) {
					customLetters.add("☆");
					letters.put("2", position);
				} else {
					letters.put(letter, position);
					customLetters.add(letter);
				}

			}
			position++;

		}
		quickSideBarView.setLetters(customLetters);
		// 设置列表数据
		adapter.addAll(citylist);
		recyclerView.setAdapter(adapter);
		// Each holder copies the listener when it is built, so the listener has to be set before
		// the first layout pass creates them.
		adapter.setOnItemClickListener(this);
		// 隐藏dialog
		dismissDialog();
		// Headers come from getHeaderId, so rows whose tags start with the same character share
		// one sticky header.
		StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
		recyclerView.addItemDecoration(headersDecor);
		recyclerView.addItemDecoration(new DividerDecoration(this));
	}


	/**
	 * 最近 and ☆ jump to fixed rows 0 and 1 because their map keys are "1" and "2"; a letter such as
	 * B scrolls to the first index that setData stored for it.
	 */
	@Override
	public void onLetterChanged(String letter, int position, float y) {
		quickSideBarTipsView.setText(letter, position, y);
		//有此key则获取位置并滚动到该位置
		if (letter.equals("最近")) {
			recyclerView.scrollToPosition(0);
		}
		if (letter.equals("☆")) {
			recyclerView.scrollToPosition(1);
		}
		if (letters.containsKey(letter)) {
			recyclerView.scrollToPosition(letters.get(letter));
		}
	}

	/**
	 * Shows the tips bubble only while a finger is on the side bar.
	 */
	@Override
	public void onLetterTouching(boolean touching) {
		//可以自己加入动画效果渐显渐隐
		quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
	}


	/**
	 * postion indexes citylist directly, which holds because setData filled the adapter from
	 * citylist in the same order; the result code is 1001 when lay is 1 and 1002 otherwise.
	 */
	@Override
	public void onItemClick(View v, int postion) {
		Intent intent = new Intent();
		intent.putExtra("tid", citylist.get(postion).getCityId());

		intent.putExtra("name", citylist.get(postion).getName());
		//判读是否重新选择城市
		if (lay == 1) {
			setResult(1001, intent);
		} else {
			setResult(1002, intent);
		}
		finish();
	}

	/**
	 * Sticky-header adapter over the sorted city list; both the item and header layouts must have
	 * a TextView as their root, because both bind methods cast itemView.
	 */
	private class CityListWithHeadersAdapter extends CityListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
		MyItemClickListener mItemClickListener;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.view_item, parent, false);
			return new MyViewHolder(view, mItemClickListener) {
			};
		}


		public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
			this.mItemClickListener = mItemClickListener;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			TextView textView = (TextView) holder.itemView;
			textView.setText(getItem(position).getName());
		}

		@Override
		public long getHeaderId(int position) {
			// The header id is the character code of the tag's first character, so "B" gives 66
			// and the hot cities' "2" gives 50, and adjacent rows with equal tags are grouped
			// under one header.
			return getItem(position).getFirstLetter().charAt(0);
		}

		@Override
		public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
			return new RecyclerView.ViewHolder(view) {
			};
		}

		@Override
		public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
			TextView textView = (TextView) holder.itemView;
			String f1 = String.valueOf(getItem(position).getFirstLetter());

			// Tags 1 and 2 get section titles for recent and hot cities; any other tag is shown as
			// it is.
			if (f1.equals("1")) {
				textView.setText("最近访问");
			} else if (f1.equals("2")) {
				textView.setText("热门城市");
			} else {
				textView.setText(String.valueOf(getItem(position).getFirstLetter()));
			}
		}

		private int getRandomColor() {
			// Builds a color with alpha 150 and a random hue from 0 to 358, at full saturation and
			// brightness.
			SecureRandom rgen = new SecureRandom();
			return Color.HSVToColor(150, new float[]{
					rgen.nextInt(359), 1, 1
			});
		}
	}


}
