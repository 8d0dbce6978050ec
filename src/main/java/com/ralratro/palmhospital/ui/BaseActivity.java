package com.ralratro.palmhospital.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Cityinfonew;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.ui.erban.utils.LoadingProgressDialog;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @describe Activity基类
 */
public class BaseActivity extends FragmentActivity {

    protected static final String TAG = BaseActivity.class.getSimpleName();

    // 首页数据（当前城市）
    public static String name;// 当前城市名
    public static boolean isIsuse;// 首页fragment是否在使用中
    public static int count;// 附近体检中心数
    public static int sum;// 体检中心总数
    public static List<HomePage.BannersBean> bannersBeen;
    public static List<HomePage.HospitalsBean> hospitalsBeen;
    public static List<HomePage.ArticlesBean> articlesBeen;

    private LoadingProgressDialog mLoadingProgressDialog;
    protected LocationClient mLocationClient;
    private LocationReceiver mLocationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingProgressDialog = new LoadingProgressDialog(this);
    }

    protected void executeRequest(Request request) {
        RequestManager.addRequest(request, this);
    }

    protected void showDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * 百度定位：定位到的城市存为 "city"，经纬度存为 "lat"/"lon"；没有选择过城市时按定位城市加载首页。
     * 同时接收首页切换到定位城市的 "location" 广播
     */
    protected void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位
        option.setCoorType("bd09ll");// 百度经纬度
        option.setScanSpan(0);// 只定位一次
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationReceiver = new LocationReceiver();
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(mLocationReceiver, new IntentFilter("location"));
    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && !TextUtils.isEmpty(location.getCity())) {
                PreferencesUtils.putString(getApplicationContext(), "city", location.getCity());
                PreferencesUtils.putString(getApplicationContext(), "lat", String.valueOf(location.getLatitude()));
                PreferencesUtils.putString(getApplicationContext(), "lon", String.valueOf(location.getLongitude()));
                // 没有手动选择过城市时显示定位城市
                String chosen = PreferencesUtils.getString(getApplicationContext(), "cityname1");
                name = TextUtils.isEmpty(chosen) ? location.getCity() : chosen;
                if (TextUtils.isEmpty(chosen)) {
                    queryCityByName(location.getCity());
                }
            }
            mLocationClient.stop();
        }
    }

    /**
     * 首页选择切换到定位城市（extra "updatecity" 为定位城市名）
     */
    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String city = intent.getStringExtra("updatecity");
            if (!TextUtils.isEmpty(city)) {
                name = city;
                queryCityByName(city);
            }
        }
    }

    /**
     * 按城市名查询城市id，存为 "cityid" 后加载该城市的首页数据
     *
     * @param cityName 城市名
     */
    protected void queryCityByName(String cityName) {
        GsonRequest<Cityinfonew> request = new GsonRequest<Cityinfonew>(Apis.queryCityByName, Cityinfonew.class,
                new Response.Listener<Cityinfonew>() {
                    @Override
                    public void onResponse(Cityinfonew response) {
                        if (response.status == 200) {
                            PreferencesUtils.putInt(getApplicationContext(), "cityid", response.getCityId());
                            homePage(response.getCityId());
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // 查询不到时首页保持原样，首页列表自会提示网络异常
                    }
                });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", cityName);
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        executeRequest(request);
    }

    /**
     * 加载某城市的首页数据，完成后发送 "updatedata" 广播
     *
     * @param tid 城市id
     */
    protected void homePage(int tid) {
        GsonRequest<HomePage> request = new GsonRequest<HomePage>(Apis.homepage, HomePage.class,
                new Response.Listener<HomePage>() {
                    @Override
                    public void onResponse(HomePage response) {
                        if (response.status == 200) {
                            bannersBeen = response.getBanners();
                            hospitalsBeen = response.getHospitals();
                            articlesBeen = response.getArticles();
                            count = response.getCount();
                            sum = response.getSum();
                            PreferencesUtils.putInt(getApplicationContext(), "count", count);
                            PreferencesUtils.putInt(getApplicationContext(), "sum", sum);
                            Intent intent = new Intent("updatedata");
                            intent.putExtra("key", "update");
                            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络异常");
                    }
                });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cityId", String.valueOf(tid));
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        executeRequest(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancelAll(this);
        if (mLocationReceiver != null) {
            LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(mLocationReceiver);
        }
        dismissDialog();
        mLoadingProgressDialog = null;
    }
}
