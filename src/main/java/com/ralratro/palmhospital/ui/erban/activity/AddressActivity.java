/*
 * Lets the user change their postal address by choosing a province, city and district from a
 * three-level picker and typing a street address and postcode. On creation it fetches the region
 * tree and flattens it into parallel name and id lists that share the same index positions.
 * Picking an area sets the visible area text and three region ids. Saving validates the form and
 * posts those ids with the typed fields. On success it returns the combined address to the caller
 * with result code 5001, stores it in preferences and closes.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.QueryRegion;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.tv_choose_area)
    TextView tvChooseArea;
    @Bind(R.id.tr_choose_area)
    TableRow trChooseArea;
    @Bind(R.id.et_detail_area)
    EditText etDetailArea;
    @Bind(R.id.tr_detail_area)
    TableRow trDetailArea;
    @Bind(R.id.et_area_code)
    EditText etAreaCode;
    @Bind(R.id.tr_area_code)
    TableRow trAreaCode;
    /**
     * Province beans for the first picker column; each province's index here is also its index in
     * the four nested lists below.
     */
    private ArrayList<QueryRegion.ProvincesBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the district names of city c in that province.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    // 封装省市区的id
    private ArrayList<ArrayList<Integer>> option2id = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Integer>>> options3id = new ArrayList<>();
    /**
     * Province, city and district ids of the last confirmed picker choice; they stay at Java's
     * default 0 until the picker listener runs.
     */
    private int id;
    private int id1;
    private int id2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("修改地址");
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(0xFF0398FF);
        // Starts loading regions as soon as the screen opens, so the picker has data by the time
        // the area row is tapped.
        getaddress();
    }

    @OnClick({R.id.tr_choose_area, R.id.edit, R.id.reuturnimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tr_choose_area:
                showPickerView();
                break;
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.edit:
                // Save checks the area first and then the detail address, showing one toast per
                // missing field; the postcode is not checked and may be sent empty.
                if (tvChooseArea.getText().toString().equals("")) {
                    ToastUtils.showShort("请选择地区");
                } else if (etDetailArea.getText().toString().equals("")) {
                    ToastUtils.showShort("请填写详细地址");
                } else {
                    updateInfo();
                }

                break;
        }
    }

    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For the selection (0, 1, 2) the text is province 0's picker text, then city 1 of
                // that province, then district 2 of that city, joined with no separator; a city
                // without districts contributes an empty string.
                String tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2) + options3Items.get(options1).get(options2).get(options3);
                // The ids come from the id lists at the same indices as the names, so label and id
                // stay in step.
                id = options1Items.get(options1).getProvinceId();
                id1 = option2id.get(options1).get(options2);
                id2 = options3id.get(options1).get(options2).get(options3);
                tvChooseArea.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(13)
                .setOutSideCancelable(false)
                .build();
        // If the region request has not finished or has failed, the lists are empty and tapping
        // the row does nothing.
        if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
            pvOptions.show();
        }

    }

    private void getaddress() {
        GsonRequest<QueryRegion> request = new GsonRequest<QueryRegion>(Apis.queryRegion, QueryRegion.class, new Response.Listener<QueryRegion>() {
            @Override
            public void onResponse(QueryRegion response) {
                if (response.status == 200) {
                    // For each province, one city list and one district list are appended to both
                    // the name and id structures in province order, keeping every index aligned
                    // with options1Items.
                    options1Items = response.getProvinces();
                    for (int i = 0; i < response.getProvinces().size(); i++) {
                        //遍历省下面的所有市
                        ArrayList<String> CityList = new ArrayList<>();
                        ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                        ArrayList<Integer> CityListid = new ArrayList<>();
                        ArrayList<ArrayList<Integer>> Province_AreaListid = new ArrayList<>();
                        for (int c = 0; c < response.getProvinces().get(i).getCitys().size(); c++) {
                            String CityName = response.getProvinces().get(i).getCitys().get(c).getName();
                            CityList.add(CityName);//添加市。
                            ArrayList<String> City_AreaList = new ArrayList<>();//该城市的 所有地区列表
                            int Cityid = response.getProvinces().get(i).getCitys().get(c).getCityId();
                            CityListid.add(Cityid);
                            ArrayList<Integer> City_AreaListid = new ArrayList<>();
                            //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                            if (response.getProvinces().get(i).getCitys().get(c).getDistricts() == null || response.getProvinces().get(i).getCitys().get(c).getDistricts().size() == 0) {
                                City_AreaList.add("");
                                City_AreaListid.add(0);


                            } else {
                                for (int d = 0; d < response.getProvinces().get(i).getCitys().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                                    String AreaName = response.getProvinces().get(i).getCitys().get(c).getDistricts().get(d).getName();

                                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                                    int Areaid = response.getProvinces().get(i).getCitys().get(c).getDistricts().get(d).getDistrictId();
                                    City_AreaListid.add(Areaid);
                                }
                            }
                            // Each city's district list is added at the same position as its name
                            // in CityList, giving a per-province list indexed by city.
                            Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                            Province_AreaListid.add(City_AreaListid);
                        }

                        /**
                         * 添加城市数据
                         */
                        options2Items.add(CityList);
                        option2id.add(CityListid);
                        /**
                         * 添加地区数据
                         */
                        options3Items.add(Province_AreaList);
                        options3id.add(Province_AreaListid);

                    }
                } else {
                    // A non-200 status shows the server's message and leaves the lists empty,
                    // which disables the picker.
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });

        HashMap<String, String> params = new HashMap<>();
        // Volley timeout of 500000 ms with one retry and a backoff multiplier of 1.0, so the retry
        // also waits 500000 ms; the region query is sent with an empty parameter map.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void updateInfo() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updateinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.status == 200) {
                    Intent intent = new Intent();
                    // The returned address is the picked area text followed directly by the detail
                    // text; the same string is saved under the "address" preference key.
                    intent.putExtra("address", tvChooseArea.getText().toString() + etDetailArea.getText().toString());
                    // Result code 5001 is how the calling screen recognises that an updated
                    // address came back in the "address" extra.
                    setResult(5001, intent);
                    PreferencesUtils.putString(AddressActivity.this, "address", tvChooseArea.getText().toString() + etDetailArea.getText().toString());
                    ActivityUtil.finishActivity(AddressActivity.this);

                } else {
                    // On a non-200 status the screen stays open so the user can retry.
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });

        HashMap<String, String> params = new HashMap<>();
        // The region ids are sent as decimal strings taken from the last picker choice, next to
        // the token and the raw text of both input fields.
        params.put("token", Constant.gettoken(this));
        params.put("province", String.valueOf(id));
        params.put("city", String.valueOf(id1));
        params.put("district", String.valueOf(id2));
        params.put("address", etDetailArea.getText().toString());
        params.put("postcode", etAreaCode.getText().toString());
        // Uses the same long timeout and single retry as the region query.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

}
