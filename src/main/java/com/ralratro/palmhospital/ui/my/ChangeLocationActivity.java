/*
 * Lets the user edit a saved address made of a region chosen on three linked wheels, a free-text
 * detail and a postal code. initData fills the fields from the preference keys "region", "address"
 * and "postCode". Tapping the region text opens a dialog from dialogm, whose wheel listeners keep
 * cityTxt in step with the selection; Save copies it into the region text. The finish button
 * checks all three inputs, then calls updataadress, which posts to the server and, on status 200,
 * writes the widget texts back to preferences and closes the screen. The fields cityTxt,
 * detailArea and postCode carry values between the click handler, the dialog and the request.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.UpdateInfoBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.dialog.MyAlertDialog;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.AbstractWheelTextAdapter;
import com.ralratro.palmhospital.widget.AddressData;
import com.ralratro.palmhospital.widget.ArrayWheelAdapter;
import com.ralratro.palmhospital.widget.OnWheelChangedListener;
import com.ralratro.palmhospital.widget.WheelView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 根据地址更新资料的页面
 */
public class ChangeLocationActivity extends BasicTitleActivity {

	/**
	 * Its text is both the shown region and the value the finish handler checks to decide whether
	 * a region was chosen.
	 */
	private TextView tv_choose_area;
	private EditText et_detail_area;
	private EditText et_area_code;
	private TableRow tr_choose_area;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_my_change_location);
		tv_left.setText(R.string.cancel);
		tv_right.setText(R.string.finish);
		tv_title.setText(R.string.change_location);
		iv_left.setVisibility(View.GONE);


		// The lookups run after addContentView so they search the layout it adds.
		tv_choose_area = (TextView) findViewById(R.id.tv_choose_area);
		et_detail_area = (EditText) findViewById(R.id.et_detail_area);
		et_area_code = (EditText) findViewById(R.id.et_area_code);
		tr_choose_area = (TableRow) findViewById(R.id.tr_choose_area);
		
	}

	@Override
	public void initData() {
		super.initData();
		
		// Echoes the stored values; a region saved from this screen has the "province | city |
		// county" form built by the wheel listeners.
		tv_choose_area.setOnClickListener(this);
		//回显数据
		tv_choose_area.setText(PreferencesUtils.getString(this, "region"));
		et_detail_area.setText(PreferencesUtils.getString(this, "address"));
		et_area_code.setText(PreferencesUtils.getString(this, "postCode"));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_choose_area:
			// The wheel view is inflated anew on each tap, so the wheels start from the positions
			// set at the end of dialogm, not from the last choice.
			View view8=dialogm();
			MyAlertDialog dialog=new MyAlertDialog(this).builder().setTitle("选择地区").setView(view8).setNegativeButton("取消", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			
			// Save copies whatever cityTxt the wheel listeners last wrote; Cancel does nothing, so
			// the region text keeps its earlier value.
			dialog.setPositiveButton("保存", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {	
					tv_choose_area.setText(cityTxt);
				}
			});
			dialog.show();
			break;
		case R.id.tv_left:
			ActivityUtil.finishActivity(this);
			break;
		case R.id.tv_right:
			// Kept in fields so the request call and the result intent below use the same values.
			detailArea = et_detail_area.getText().toString();
			postCode = et_area_code.getText().toString();
				// Six digits with a non-zero first digit; matches() needs the whole string to fit,
				// so "100000" passes while "012345" and "1000001" fail.
				Pattern pattern = Pattern.compile("^[1-9][0-9]{5}");
		        Matcher matcher = pattern.matcher(postCode);
		        // 判断邮政编码是否匹配
		        
		        if (!matcher.matches()) {
		        	ToastUtils.showShort("请输入正确的邮政编码");
		        } else {				
		        	
			if (tv_choose_area.getText().toString() != null&&!tv_choose_area.getText().toString().equals("") ) {
				// A detail of only spaces fails, since its trimmed form is empty.
				if (detailArea != null&&!detailArea.equals("")&&!detailArea.trim().isEmpty()&&detailArea.trim().length()>0 ) {
					//正则表达式 判断输入中是否有特殊字符
					String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
				      Pattern p = Pattern.compile(regEx);
				      
				      Matcher m = p.matcher(detailArea);
				      if (m.find()) {
				    	 ToastUtils.showShort("地址不能包含特殊字符！");
				      } else {
					// The request is only queued here; the result is set at once, before any
					// response, and the screen closes later in the success callback, so the caller
					// receives code 1002 with cityTxt and detailArea.
					updataadress(cityTxt, detailArea, postCode);
					Intent intent = new Intent();
					intent.putExtra("cityTxt", cityTxt);
					intent.putExtra("detailArea", detailArea);
					setResult(1002, intent);
				}}else {
					ToastUtils.showShort("请填写详细地址");
				}

			} else {
				ToastUtils.showShort("请选择地区");
			}
		        }
			break;
		}
	}

	/**
	 * 选择地区的对话框
	 * 
	 * @return
	 */
	private View dialogm() {
		// Three wheels: province, city and county. A province change rebuilds the city list from
		// CITIES[p] and the county list from COUNTIES[p][0]; a city change rebuilds counties from
		// COUNTIES[p][c]. Each listener then rebuilds cityTxt, e.g. indices 2, 0, 1 give
		// PROVINCES[2] + " | " + CITIES[2][0] + " | " + COUNTIES[2][0][1].
		View outerView = LayoutInflater.from(this).inflate(
				R.layout.wheelcity_cities_layout, null);
		final WheelView country = (WheelView) outerView
				.findViewById(R.id.wheelcity_country);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(this));

		final String cities[][] = AddressData.CITIES;
		final String ccities[][][] = AddressData.COUNTIES;
		final WheelView city = (WheelView) outerView
				.findViewById(R.id.wheelcity_city);
		city.setVisibleItems(0);
		final WheelView ccity = (WheelView) outerView
				.findViewById(R.id.wheelcity_ccity);
		ccity.setVisibleItems(0);
		country.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCities(city, cities, newValue);
				updatecCities(ccity, ccities, newValue, 0);
				cityTxt = AddressData.PROVINCES[country.getCurrentItem()]+" | "
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ " | "
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()];
			}
		});

		city.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updatecCities(ccity, ccities, country.getCurrentItem(),
						newValue);
				cityTxt = AddressData.PROVINCES[country.getCurrentItem()]+" | "
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ " | "
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()];
			}
		});
		ccity.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

				cityTxt = AddressData.PROVINCES[country.getCurrentItem()]+" | "
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ " | "
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()];
			}

		});
		// Starts each wheel at its second entry.
		country.setCurrentItem(1);
		city.setCurrentItem(1);

		ccity.setCurrentItem(1);

		return outerView;
	}

	/**
	 * Supplies province names from PROVINCES, one per row of the country layout's text view; the
	 * item count is that array's length.
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		// Country names
		private String countries[] = AddressData.PROVINCES;

		protected CountryAdapter(Context context) {
			super(context, R.layout.wheelcity_country_layout, 0);
			setItemTextResource(R.id.wheelcity_country_name);

		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}

		@Override
		public int getItemsCount() {
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}

	/**
	 * Swaps in the city list for province index and rewinds to the first entry, so an index kept
	 * from a longer list cannot point past the new one.
	 */
	private void updateCities(WheelView city, String cities[][], int index) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(0);
	}

	/**
	 * ccities[index][ccid] is the county list for province index and city ccid; it rewinds to
	 * entry 0 for the same reason as updateCities.
	 */
	private void updatecCities(WheelView city, String ccities[][][], int index,
			int ccid) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				ccities[index][ccid]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(0);
	}
	/**
	 * Written only by the wheel listeners in dialogm; read by the Save button and the finish
	 * handler.
	 */
	private String cityTxt;
	private String detailArea;
	private String postCode;

	/**
	 * 跟新资料
	 * @param name
	 * @param sex
	 * @param region
	 * @param address
	 * @param postCode
	 */
	private void updateInfo(final String icon,final String name,
			final String sex, final String region,
			final String address, final String postCode) {
		// Posts the token, region, address and postCode to Api.updateinfo; icon, name and sex are
		// not sent. On code 1 it closes the screen and stores each of the three values that is
		// non-empty.
		GsonRequest<UpdateInfoBean> request=new GsonRequest<UpdateInfoBean>(Api.updateinfo, UpdateInfoBean.class, new Response.Listener<UpdateInfoBean>() {

			@Override
			public void onResponse(UpdateInfoBean response) {
				Log.d(TAG, "onResponse:  "+response);
				if (response.code==1) {
					
					ActivityUtil.finishActivity(ChangeLocationActivity.this);
					if (address != null&&!address.equals("")) {
						PreferencesUtils.putString(getApplication(), "address",
								address);
					}
					if (postCode != null&&!postCode.equals("")) {
						PreferencesUtils.putString(getApplication(), "postCode",
								postCode);
					}
					if (region != null&&!region.equals("")) {
						PreferencesUtils.putString(getApplication(), "region",
								region);
					}
				} else {
					ToastUtils.showShort("上传地址失败");
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				
			}
		});
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", Constant.gettoken(this));
		params.put("region", region );
		params.put("address", address);
		params.put("postCode", postCode);
		// 500000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setPostParams(params);
		executeRequest(request);
	}
	
	/**
	 * 跟新地址
	 * @param region
	 * @param address
	 * @param postCode
	 */
	private void updataadress(final String region,
			final String address, final String postCode) {
		// The posted address and postcode are read from the edit texts when this runs, not from
		// the arguments, and the region is not sent at all.
		GsonRequest<BaseResponse> request=new GsonRequest<BaseResponse>(Apis.updateinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {

			@Override
			public void onResponse(BaseResponse response) {
				
				if (response.status==200) {
					
					// Each argument only gates its write; the stored value is the widget text when
					// the response arrives, which may differ from what was sent if edited
					// meanwhile.
					if (region != null&&!region.equals("")) {
						PreferencesUtils.putString(getApplication(), "region",
								tv_choose_area.getText().toString());
					}
					if (address != null&&!address.equals("")) {
						PreferencesUtils.putString(getApplication(), "address",
								et_detail_area.getText().toString());
					}
					if (postCode != null&&!postCode.equals("")) {
						PreferencesUtils.putString(getApplication(), "postCode",
								et_area_code.getText().toString());
					}
				ActivityUtil.finishActivity(ChangeLocationActivity.this);
					
				} else {
					// On a non-200 status the server's own message is shown and the screen stays
					// open.
					ToastUtils.showShort(response.message);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort("网络异常");
			}
		});
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", Constant.gettoken(this));
		params.put("address", et_detail_area.getText().toString());
		params.put("postcode", et_area_code.getText().toString());
		request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setPostParams(params);
		executeRequest(request);
	}
	
	
	/**
	 * 获取地址
	 */
	private void getaddress() {
		// Posts to Apis.queryRegion with no parameters, not even a token; a non-200 status shows
		// the server message, and a 200 body is not read.
		GsonRequest<BaseResponse> request=new GsonRequest<BaseResponse>(Apis.queryRegion, BaseResponse.class, new Response.Listener<BaseResponse>() {

			@Override
			public void onResponse(BaseResponse response) {
				
				if (response.status!=200) {
					ToastUtils.showShort(response.message);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort("网络异常");
			}
		});
		final HashMap<String, String> params = new HashMap<String, String>();
		
		request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setPostParams(params);
		executeRequest(request);
	}
	
}
