/*
 * Hosts a three-tab pager whose tabs "血压", "血糖" and "心率" show BloodpressureFragment,
 * BloodsugarFragment and HeartrateFragment, in that order. onCreate binds the views and builds the
 * tabs and pager through init. It then reads five reading extras from the launching Intent,
 * turning the placeholder "--" into "0", and stores healthId and phrId exactly as passed. These
 * values are held in fields and handed out only through the public getters. Selecting a tab moves
 * the pager to the same index, and tapping return1 finishes the activity.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.MyViewPagerAdapter;
import com.ralratro.palmhospital.ui.erban.fragment.BloodpressureFragment;
import com.ralratro.palmhospital.ui.erban.fragment.BloodsugarFragment;
import com.ralratro.palmhospital.ui.erban.fragment.HeartrateFragment;

import java.util.ArrayList;
import java.util.List;

public class NewHealthinfoActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.return1)
    ImageView return1;
    @Bind(R.id.tab_layou)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Position in this array must match the position of the fragment added in init, because both
     * are passed to the pager adapter by index.
     */
    private String[] titles = new String[]{"血压", "血糖","心率"};
    private List<Fragment> fragments = new ArrayList<>();
    private  String xuetangzhi;
    private String xinlv ;
    private String canhouzhi;
    private  String healthId;
    private  String phrId;
    private String shousuoya;
    private String shuzhangya;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_healthinfo);
        ButterKnife.bind(this);
        // The tabs and pager are built before the extras are read, so the fragments can exist
        // while the value fields are still null.
        init();
        // Precondition: the launching Intent must carry "shousuoya", "shuzhangya", "xuetang",
        // "xinlv" and "canhou", because equals is called on each returned string. For example,
        // shousuoya "--" is stored as "0", and "120" is stored as "120".
        if(getIntent().getStringExtra("shousuoya").equals("--"))
        {
            shousuoya="0";
        }else
        {
            shousuoya=getIntent().getStringExtra("shousuoya");
        }
        if(getIntent().getStringExtra("shuzhangya").equals("--"))
        {
            shuzhangya="0";
        }else
        {
            shuzhangya=getIntent().getStringExtra("shuzhangya");
        }
        if(getIntent().getStringExtra("xuetang").equals("--"))
        {
            xuetangzhi="0";
        }else
        {
            xuetangzhi=getIntent().getStringExtra("xuetang");
        }
        if(getIntent().getStringExtra("xinlv").equals("--"))
        {
            xinlv="0";
        }else
        {
            xinlv=getIntent().getStringExtra("xinlv");
        }
        if(getIntent().getStringExtra("canhou").equals("--"))
        {
            canhouzhi="0";
        }else
        {
            canhouzhi=getIntent().getStringExtra("canhou");
        }
        // These two are stored without any "--" check, so whatever the caller passed, including
        // null, is returned unchanged by the getters.
        healthId=getIntent().getStringExtra("healthId");
        phrId=getIntent().getStringExtra("phrId");


    }

    @OnClick(R.id.return1)
    public void onClick() {
        finish();
    }
    private void init() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layou);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // MODE_FIXED spreads the three tabs across the full width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式

        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));//添加tab选项卡
        }
        tabLayout.setOnTabSelectedListener(this);
        // Fragment order here must follow titles: index 0 is the blood pressure page, 1 the blood
        // sugar page and 2 the heart rate page.
        fragments.add(new BloodpressureFragment());
        fragments.add(new BloodsugarFragment());
        fragments.add(new HeartrateFragment());
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // Links the tab strip to the pager so that swiping the pager also moves the selected tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index and page index are the same because both come from the same three-entry order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Each accessor returns the field set in onCreate, with "--" already turned into "0" for the
     * five reading values; healthId and phrId are returned exactly as received.
     */
    public String getxueya1()
    {
        return shousuoya;
    }
    public String getxueya2()
    {
        return shuzhangya;
    }
    public String getxuetang()
    {
        return xuetangzhi;
    }
    public String getxinlv()
    {
        return xinlv;
    }
    public String getcanhou()
    {
        return canhouzhi;
    }
    public  String gethealthId()
    {
       return healthId;
    }
    public String getPhrId()
    {
      return phrId;
    }
}
