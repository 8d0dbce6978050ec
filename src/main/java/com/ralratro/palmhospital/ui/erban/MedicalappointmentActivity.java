/*
 * Hosts a two-page tab screen, hospital first and package second, and loads the filter conditions
 * that the pages offer. onCreate inflates the layout, binds views, builds the tabs and pager, then
 * posts one request for conditions. The response fills four name lists and four id maps kept as
 * fields, which the pages read through the public getters. onResume can switch to the package tab
 * when the launching intent asks for it, and selecting a tab moves the pager to the same page.
 */
package com.ralratro.palmhospital.ui.erban;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.MyViewPagerAdapter;
import com.ralratro.palmhospital.ui.erban.fragment.ComboFragment;
import com.ralratro.palmhospital.ui.erban.fragment.HospitalFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Pacagekind;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedicalappointmentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @Bind(R.id.radioGroup1)
    LinearLayout radioGroup1;
    @Bind(R.id.activity_medicalappointment)
    LinearLayout activityMedicalappointment;
    @Bind(R.id.return1)
    ImageView return1;
    @Bind(R.id.search)
    ImageView search;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Page titles for the pager adapter, in the same order as the fragments list: hospital at 0,
     * package at 1.
     */
    private String[] titles = new String[]{"医院", "套餐"};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;
    /**
     * Copied from the launching intent's "jump" extra on each resume; the value 1 selects the
     * package tab.
     */
    int jump;
    /**
     * Holds one listener set through registerMyOnclickListener; a later registration replaces the
     * earlier one.
     */
    Callback callback;
    /**
     * Filter names for the pages; after a successful response each list starts with a fixed header
     * label.
     */
    List<String> districts = new ArrayList<>();
    List<String> configs = new ArrayList<>();
    List<String> labelTypes = new ArrayList<>();
    List<String> productTypes = new ArrayList<>();
    /**
     * Condition ids from the response, keyed by the loop index at which each condition was read.
     */
    HashMap<Integer, Integer> configsids = new HashMap<>();
    HashMap<Integer, Integer> districtsids = new HashMap<>();
    HashMap<Integer, Integer> labelTypesids = new HashMap<>();
    HashMap<Integer, Integer> productTypesids = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalappointment);
        // Binding has to follow setContentView so that the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        init();
        // The request is asynchronous, so the filter lists are still empty when onCreate returns
        // and fill later when Volley delivers the response.
        getdata();
    }

    @OnClick({R.id.return1, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                break;
            case R.id.return1:
                break;
        }
    }

    private void init() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layou);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText("医院"));
        // The second argument selects this tab as it is added, so the package tab starts selected.
        tabLayout.addTab(tabLayout.newTab().setText("套餐"), true);
        tabLayout.setOnTabSelectedListener(this);
        fragments.add(new HospitalFragment());
        fragments.add(new ComboFragment());
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only at creation, so the intent's value applies each time the
        // screen returns; a missing extra gives 0 and leaves the current tab unchanged.
        jump = getIntent().getIntExtra("jump", 0);
        if (jump == 1) {
            //跳转到套餐的fragment
            TabLayout.Tab comboTab = tabLayout.getTabAt(1);
            // getTabAt returns null for a position past the last tab, and the guard skips
            // selection in that case.
            if (comboTab != null) {
                comboTab.select();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with the tab bar: selecting tab n shows page n.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 请求筛选条件接口
     */
    private void getdata() {
        // On status 200 the header labels and a 0 to 0 id entry are written first, then the four
        // condition lists are copied in order. Any other status only shows the server message, and
        // a network failure shows a fixed notice, so in both cases the lists stay empty.
        GsonRequest<Pacagekind> request = new GsonRequest<Pacagekind>(Apis.homeComCondition, Pacagekind.class, new Response.Listener<Pacagekind>() {
            @Override
            public void onResponse(Pacagekind response) {
                if (response.status == 200) {
                    configs.add("机构类型");
                    districts.add("区域");
                    labelTypes.add("筛选");
                    productTypes.add("体检类型");
                    districtsids.put(0, 0);
                    configsids.put(0, 0);
                    labelTypesids.put(0, 0);
                    productTypesids.put(0, 0);
                    int i;
                    for (i = 0; i < response.getConfigComConditions().size(); i++) {
                        configs.add(response.getConfigComConditions().get(i).getName());
                        configsids.put(i, response.getConfigComConditions().get(i).getCommonId());
                    }
                    for (i = 0; i < response.getDistrictComConditions().size(); i++) {
                        districts.add(response.getDistrictComConditions().get(i).getName());
                        districtsids.put(i, response.getDistrictComConditions().get(i).getCommonId());
                    }
                    for (i = 0; i < response.getLabelTypeComConditions().size(); i++) {
                        labelTypes.add(response.getLabelTypeComConditions().get(i).getName());
                        labelTypesids.put(i, response.getLabelTypeComConditions().get(i).getCommonId());
                    }
                    for (i = 0; i < response.getProductTypeComConditions().size(); i++) {
                        productTypes.add(response.getProductTypeComConditions().get(i).getName());
                        productTypesids.put(i, response.getProductTypeComConditions().get(i).getCommonId());
                    }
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
        // The city id is read from preferences under "cityid" and is sent as 0 when none is
        // stored.
        params.put("cityId", String.valueOf(PreferencesUtils.getInt(this, "cityid", 0)));
        // Volley retry policy: a timeout of 300000 ms (5 × 60 × 1000), one retry, and a backoff
        // multiplier of 1.0, so the retry uses the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, (float) 1.0));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * 接口筛选条件集合
     */
    public List<String> getdistricts() {
        // Returns the field itself, not a copy, so callers share the list that the response later
        // fills.
        return districts;
    }

    public List<String> getConfigs() {
        return configs;
    }

    public List<String> getLabelTypes() {
        return labelTypes;
    }

    public List<String> getProductTypes() {
        return productTypes;
    }

    //筛选条件的id
    public HashMap<Integer, Integer> getDistrictsids() {
        return districtsids;
    }

    public HashMap<Integer, Integer> getConfigsids() {
        return configsids;
    }

    public HashMap<Integer, Integer> getLabelTypesids() {
        return labelTypesids;
    }

    public HashMap<Integer, Integer> getProductTypesids() {
        return productTypesids;
    }

    //接口回调
    public void registerMyOnclickListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implementations receive a View; the activity keeps at most one of them through
     * registerMyOnclickListener.
     */
    public interface Callback {
        void onclicklistner(View v);
    }
}
