/*
 * Builds a doctor-finder screen with three parts: a grid of eight fixed department shortcuts, a
 * panel that opens the user's own doctor screen, and tabs filled from a server response.
 * onCreateView binds the views and fills data_list from the parallel icon and iconName arrays for
 * a SimpleAdapter. It then sends the request. When the response arrives, tabIndicators and
 * tabFragments are rebuilt together, and ContentPagerAdapter reads both lists by the same index.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.DepartDoctorActivity;
import com.ralratro.palmhospital.ui.erban.activity.DepartmentActivity;
import com.ralratro.palmhospital.ui.erban.activity.MydoctorActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Doctorhomepage;
import com.ralratro.palmhospital.ui.erban.utils.SuspendButtonLayout;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinddoctorFragment extends BaseFragment {
    @Bind(R.id.lldoc)
    LinearLayout lldoc;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tv_redcbg)
    TextView tvRedcbg;
    @Bind(R.id.jieshao)
    TextView jieshao;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.baiweijiankang)
    RelativeLayout baiweijiankang;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ContentPagerAdapter contentAdapter;
    @Bind(R.id.keshi)
    GridView keshi;
    /**
     * One map per grid cell, with keys "image" (a drawable id) and "text" (its title), built by
     * getData.
     */
    private List<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    //图片素材
    private int[] icon = {R.drawable.jizheng, R.drawable.fuke, R.drawable.erke,
            R.drawable.pifuke, R.drawable.neike, R.drawable.nanke, R.drawable.chanke, R.drawable.genduofuwu};
    //图片标题
    private String[] iconName = {"急诊", "妇科", "儿科", "皮肤性病科", "内科", "男科", "产科","更多服务"};
    @Bind(R.id.layout)
    SuspendButtonLayout suspendButtonLayout;
    private List<String> tabIndicators=new ArrayList<>();
    private List<Fragment> tabFragments=new ArrayList<>();
    private List<Doctorhomepage.DtoListBeanX.DtoListBean> dtoListBeen=new ArrayList<>();
    /**
     * name and labelId are replaced by fresh lists for every tab in the response, so each
     * TabContentFragment receives its own pair.
     */
    private List<String> name;
    private List<Integer> labelId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finddoctor, container, false);
        // Binding must come before any use of keshi or suspendButtonLayout below.
        ButterKnife.bind(this, view);
        // data_list must exist before getData, which appends to it. SimpleAdapter then maps each
        // "image" value to R.id.image and each "text" value to R.id.text in an item_doctorfuwu
        // row.
        data_list = new ArrayList<Map<String, Object>>();
        getData();
        //数组参数意义：第一个参数为上下文，第二个为数据源 ，第三个为显示布局, 第四个为数据源的键，第五个为布局控件ID
        String[] from={"image","text"};
        int[] to={R.id.image,R.id.text};
        sim_adapter = new SimpleAdapter(getContext(), data_list, R.layout.item_doctorfuwu,from, to);
        //配置适配器
        keshi.setAdapter(sim_adapter);
        suspendButtonLayout.setPosition(true,50);
        keshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 7 is the last of the eight cells and opens DepartmentActivity.
                // Positions 0 to 6 pass their own title as "departname"; for example, position 2
                // sends iconName[2].
                if(position==7){
                    Intent i=new Intent(getContext(), DepartmentActivity.class);
                    startActivity(i);
                }else {
                    Intent intent=new Intent(getContext(), DepartDoctorActivity.class);
                    intent.putExtra("departname",iconName[position]);
                    startActivity(intent);
                }
            }
        });
        // Volley delivers the response on the main thread after onCreateView has returned, so
        // tabLayout and viewPager are found below before the handler uses them.
        getdata();
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layou);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Appends one map per icon to data_list and returns that same list. A second call would add
     * the eight cells again.
     */
    public List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image",icon[i]);
            map.put("text",iconName[i]);
            data_list.add(map);
        }
        return data_list;
    }

    @OnClick(R.id.baiweijiankang)
    public void onClick(View view) {
        // Only baiweijiankang is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.baiweijiankang:
                Intent intent=new Intent(getContext(), MydoctorActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds a new pager adapter over the current tabFragments and tabIndicators, then links the
     * tab strip to the pager so the tab titles come from getPageTitle.
     */
    private void initContent(){
        contentAdapter = new ContentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(contentAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
    private void getdata(){
        GsonRequest<Doctorhomepage> request=new GsonRequest<Doctorhomepage>(Apis.getDoctor, Doctorhomepage.class, new Response.Listener<Doctorhomepage>() {
            @Override
            public void onResponse(Doctorhomepage response) {
                // Any status other than 200 shows the server's message and leaves the tabs as they
                // were.
                if (response.status==200){
                    tabIndicators.clear();
                    tabFragments.clear();
                    // Each top-level entry becomes one tab. Its getApplyTo text is the title, and
                    // its inner list's label names and ids go to a new TabContentFragment. For
                    // example, two entries with three labels each give two tabs of three labels.
                    // initContent runs after every entry, so the last adapter sees all the tabs.
                    for (int i=0;i<response.getDtoList().size();i++){
                        name =new ArrayList<>();
                        labelId =new ArrayList<>();
                        tabIndicators.add(response.getDtoList().get(i).getApplyTo());
                        for (int j=0;j<response.getDtoList().get(i).getDtoList().size();j++){
                            name.add(response.getDtoList().get(i).getDtoList().get(j).getLabelNmae());
                            labelId.add(response.getDtoList().get(i).getDtoList().get(j).getLabelId());
                        }
                        tabFragments.add(TabContentFragment.newInstance(name,labelId));
                        initContent();
                    }
                }else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络错误!");
            }
        });
        // The request is posted with an empty parameter map.
        HashMap<String, String> params = new HashMap<String, String>();
        // Timeout 500000 ms with one retry. A backoff multiplier of 1.0 adds the whole timeout
        // again, so the retry waits 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                1,
                1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request,this);
    }
    /**
     * getCount uses tabIndicators while getItem uses tabFragments, so the two lists must stay the
     * same size.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }
        @Override
        public int getCount() {
            return tabIndicators.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }


}
