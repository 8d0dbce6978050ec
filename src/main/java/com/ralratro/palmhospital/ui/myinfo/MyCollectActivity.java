/*
 * Shows the user's collected items in a paged pull-to-refresh list and starts the Baidu location
 * client. Tapping an item opens the groupon detail screen with the current coordinates. Requests
 * carry the page field and code 44, and onSuccess merges each page into the list that the adapter
 * wraps. The location listener writes lon and lat, which the item click handler reads. If no
 * position has arrived yet, the click only shows a toast.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.text.TextUtils;
import android.util.Log;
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
import com.ralratro.palmhospital.adapter.MyCollectAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MycollectVo;
import com.ralratro.palmhospital.ui.groupon.GrouponDetatilActivity;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MyCollectActivity extends BaseInteractActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private PullToRefreshView lv_pull;
    private ListView lv_list;
    private MyCollectAdapter adapter;
    private ArrayList<MycollectVo> list;
    private int page;
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    public String lon, lat;

    public MyCollectActivity() {
        super(R.layout.act_mycollect);
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {

            // Page 0 replaces the list and later pages append to it. An empty later page steps
            // page back, so the next footer pull asks for the same page again: if page 2 comes
            // back empty, page returns to 1 and the next pull requests page 2.
            case 44: {
                ArrayList<MycollectVo> tObjs = (ArrayList<MycollectVo>) res.getObject();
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
            }

        }

    }

    @Override
    protected void getData() {
        // The first page is requested before location starts, so the list does not wait for a
        // position; the listener is registered before start so the first fix is not missed.
        findMycollectList();
        mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
        initLocation();
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 0 makes onSuccess replace the list, so returning to this screen
        // reloads from the first page.
        page = 0;
        findMycollectList();
    }

    @Override
    protected void findView() {
        tv_title.setText("我的收藏");

        list = new ArrayList<MycollectVo>();
        lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
        lv_pull.setOnHeaderRefreshListener(this);
        lv_pull.setOnFooterRefreshListener(this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        adapter = new MyCollectAdapter(this, list);
        lv_list.setAdapter(adapter);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lon stays empty until a fix with province, city and district arrives, and lat is
                // set together with it, so checking lon alone is enough.
                if (TextUtils.isEmpty(lon)) {
                    showToast("没有获取到您的当前位置");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("lon", lon);
                    map.put("lat", lat);
                    // position indexes the same list the adapter was built on, so list rows and
                    // clicks stay aligned.
                    map.put("tid", list.get(position).getMedicialSetId());
                    startActivity(GrouponDetatilActivity.class, map);
                }
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    /**
     * 我的收藏列表
     */
    private void findMycollectList() {
        // The TypeToken keeps the generic type for parsing the response into
        // BaseModel<ArrayList<MycollectVo>>; code 44 routes the result to the matching case in
        // onSuccess.
        Type t = new TypeToken<BaseModel<ArrayList<MycollectVo>>>() {
        }.getType();
        BaseAsyncTask<ArrayList<MycollectVo>> task = new BaseAsyncTask<ArrayList<MycollectVo>>(this, t, 44);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        // nextPage sends the current page counter as text, starting from "0".
        datas.put("nextPage", page + "");
        datas.put("consumerId", getUserData().getTid()+"");
        task.execute(datas);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The counter is raised before the request; onSuccess lowers it again if the page is
        // empty.
        page++;
        findMycollectList();
        // The footer indicator is cleared right after the request starts, not when onSuccess runs.
        lv_pull.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page = 0;
        findMycollectList();
        lv_pull.onHeaderRefreshComplete();
    }

    /**
     * High-accuracy mode with bd09ll coordinates and address lookup. The scan span is 0, so the
     * client does not repeat requests on a timer. For that reason the listener restarts it itself
     * when a fix is unusable.
     */
    private void initLocation() {
        LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
        String tempcoor = "bd09ll";
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);// 设置定位模式
        option.setCoorType(tempcoor);// 设置返回的定位结果坐标系
        option.setScanSpan(0);// 设置发起定位请求的间隔
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setOpenGps(true);// 设置是否使用gps
        option.setLocationNotify(true);// 设置是否当GPS有效时输出GPS结果
        option.setIgnoreKillProcess(true);// 设置stop时是否保留定位SDK的进程
        mLocationClient.setLocOption(option);
    }

    /**
     * A fix is accepted only when province, district and city are all non-empty. Otherwise the
     * client is stopped and started again to request a new one, and this repeats until such a fix
     * arrives. A null location is ignored and triggers no retry.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (!TextUtils.isEmpty(location.getProvince())
                        && !TextUtils.isEmpty(location.getDistrict())
                        && !TextUtils.isEmpty(location.getCity())) {
                    // Coordinates are kept as strings because they are passed straight into the
                    // detail screen's parameter map.
                    lon = location.getLongitude() + "";
                    lat = location.getLatitude() + "";
                    Log.e("dsa", lon + "-" + lat);
                } else {
                    mLocationClient.stop();
                    mLocationClient.start();
                }
            }

        }
    }
}
