/*
 * Hosts a two-page screen: a ViewPager shows a HospitalFragment and a ComboFragment under a
 * CaterpillarIndicator titled 医院 and 套餐. It also loads filter options and exposes them through
 * public getters. onCreate builds the pages, then getdata posts the city id and fills four label
 * lists and four id maps from the Pacagekind reply. getpostion returns the incoming name extra and
 * isback() returns the back-key flag. The search icon opens SearchnewActivity, the back arrow is
 * handed to a registered Callback, and the hardware back key is gated by isback.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.fragment.ComboFragment;
import com.ralratro.palmhospital.ui.erban.fragment.HospitalFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Pacagekind;
import com.ralratro.palmhospital.ui.erban.utils.weibotab.CaterpillarIndicator;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedicalappointmentActivity1 extends BaseActivity {
    @Bind(R.id.return1)
    ImageView return1;
    @Bind(R.id.tab_layou)
    CaterpillarIndicator tabLayou;
    @Bind(R.id.search)
    ImageView search;
    @Bind(R.id.view_pager)
    ViewPager viewpage;
    //区域
    List<String> districts = new ArrayList<>();
    //机构类型
    List<String> configs = new ArrayList<>();
    //服务类型
    List<String> labelTypes = new ArrayList<>();
    //体检类型
    List<String> productTypes = new ArrayList<>();
    /**
     * Each ids map pairs a loop index with the commonId of the condition at that position in the
     * reply, while the labels go into the list of the same kind.
     */
    HashMap<Integer, Integer> configsids = new HashMap<>();
    HashMap<Integer, Integer> districtsids = new HashMap<>();
    HashMap<Integer, Integer> labelTypesids = new HashMap<>();
    HashMap<Integer, Integer> productTypesids = new HashMap<>();
    /**
     * The pages backing the adapter, in tab order: index 0 is the hospital page and index 1 the
     * combo page.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    List<CaterpillarIndicator.TitleInfo> titleInfos = new ArrayList<>();
    /**
     * The name extra from the launching Intent; when it is non-null, onResume repeats the
     * indicator setup with 1.
     */
    String name = null;

    public void setIsback(boolean isback) {
        this.isback = isback;
    }

    public void getIsback(boolean isback) {
    }

    /**
     * Read by onKeyDown, where false swallows the back key; changed through setIsback.
     */
    public boolean isback=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalappointment1);
        ButterKnife.bind(this);
        fragmentList.add(new HospitalFragment());
        fragmentList.add(new ComboFragment());
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        viewpage.setAdapter(fragmentAdapter);
        viewpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        titleInfos.add(new CaterpillarIndicator.TitleInfo("医院"));
        titleInfos.add(new CaterpillarIndicator.TitleInfo("套餐"));
        tabLayou.init(0, titleInfos, this.viewpage);
        // Read in onCreate, so the first onResume, which follows onCreate, already sees it.
        name = getIntent().getStringExtra("name");
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so with a name extra the indicator is re-initialised with 1 each
        // time the screen returns, not just once.
        if (name != null) {
            tabLayou.init(1, titleInfos, this.viewpage);
        }
    }

    /**
     * Serves the pre-built fragments from fragmentList by position instead of creating a new one
     * in getItem.
     */
    private class BaseFragmentAdapter extends FragmentStatePagerAdapter {

        public BaseFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The field is initialised non-null and given two fragments in onCreate, so this
            // normally reports two pages.
            return fragmentList != null ? fragmentList.size() : 0;
        }
    }

    private void getdata() {

        GsonRequest<Pacagekind> request = new GsonRequest<Pacagekind>(Apis.homeComCondition, Pacagekind.class, new Response.Listener<Pacagekind>() {
            @Override
            public void onResponse(Pacagekind response) {
                // Each list first gets a prompt at index 0, so the server's entry i lands at list
                // index i + 1. For example, two districts A and B give [选择区域, A, B].
                if (response.status==200){
                    // Nothing clears these lists first; getdata is only called from onCreate, so
                    // they are filled once per activity instance.
                    configs.add("机构类型");
                    districts.add("选择区域");
                    labelTypes.add("筛选服务");
                    productTypes.add("体检类型");
                    // Key 0 is seeded with id 0, then the loops put keys from 0 upward. With two
                    // districts whose ids are 7 and 9, districtsids ends as {0: 7, 1: 9}.
                    districtsids.put(0, 0);
                    configsids.put(0, 0);
                    labelTypesids.put(0, 0);
                    productTypesids.put(0, 0);
                    for (int i = 0; i < response.getConfigComConditions().size(); i++) {
                        configs.add(response.getConfigComConditions().get(i).getName());
                        configsids.put(i, response.getConfigComConditions().get(i).getCommonId());
                    }
                    for (int i = 0; i < response.getDistrictComConditions().size(); i++) {
                        districts.add(response.getDistrictComConditions().get(i).getName());
                        districtsids.put(i, response.getDistrictComConditions().get(i).getCommonId());
                    }
                    for (int i = 0; i < response.getLabelTypeComConditions().size(); i++) {
                        labelTypes.add(response.getLabelTypeComConditions().get(i).getName());
                        labelTypesids.put(i, response.getLabelTypeComConditions().get(i).getCommonId());
                    }
                    for (int i = 0; i < response.getProductTypeComConditions().size(); i++) {
                        productTypes.add(response.getProductTypeComConditions().get(i).getName());
                        productTypesids.put(i, response.getProductTypeComConditions().get(i).getCommonId());
                    }

                } else {
                    // Any status other than 200 shows the server's message and leaves the lists
                    // empty.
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
        // The stored city id is sent as its decimal string, e.g. 12 becomes "12".
        params.put("cityId", String.valueOf(PreferencesUtils.getInt(this, "cityid", 0)));
        // Sets a 300000 ms timeout with one retry; the 1.0 backoff multiplier raises the retry's
        // timeout to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        // Lets Volley keep this response in its cache.
        request.setShouldCache(true);
        executeRequest(request);
    }

    public List<String> getdistricts() {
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

    public String getpostion() {
        return name;
    }

    public boolean isback() {
        return isback;
    }

    @OnClick({R.id.search, R.id.return1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                Intent intent = new Intent(this, SearchnewActivity.class);
                startActivity(intent);
                break;
            case R.id.return1:
                // Delegates to the Callback set by registerMyOnclickListener; the activity does
                // not finish itself here.
                callback.onclicklistner(view);
                break;
        }
    }

    public interface Callback {
        void onclicklistner(View view);
    }

    /**
     * Stays null until registerMyOnclickListener is called.
     */
    Callback callback;

    public void registerMyOnclickListener(Callback callback) {
        this.callback = callback;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isback false the back press is consumed and the activity stays. Otherwise finish()
        // runs and the event still goes to the superclass.
        if(keyCode == event.KEYCODE_BACK){
            if (!isback)
                return true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
