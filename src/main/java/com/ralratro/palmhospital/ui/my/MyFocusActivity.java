/*
 * Hosts two tabs, tv_taocan and tv_yiyuan, and each one swaps a fragment into container R.id.c12
 * and moves an indicator view and the highlight colour to the chosen label. onCreate binds the
 * back image through ButterKnife, looks up the tab views, then clicks the first tab so a fragment
 * shows from the start. goFragment reuses a fragment already on the back stack by its tag and only
 * creates one when none exists.
 */
package com.ralratro.palmhospital.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.fragment.FocusHospitalFragment;
import com.ralratro.palmhospital.ui.erban.fragment.FocuscomboFragment;
import com.ralratro.palmhospital.utils.FragmentOperateUtil;

public class MyFocusActivity extends BaseActivity implements View.OnClickListener {
    private View vpersonproj,vottherproj;
    @Bind(R.id.quitfocus)
    ImageView return1;
    private TextView tv_taocan, tv_yiyuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfocus);
        ButterKnife.bind(this);
        initView();
        // Must come after initView, which sets the click listener; this runs the tv_taocan branch
        // of onClick and shows FocuscomboFragment.
        tv_taocan.performClick();
        return1.setOnClickListener(this);
    }

    /**
     * Returns the new fragment only when replace created it; when the tag already exists, the
     * stack is popped back to that fragment and null is returned.
     */
    public Fragment goFragment(Class<? extends Fragment> clazz, String tag) {
        Fragment fragment = null;
        if (FragmentOperateUtil.isExistFragment(getSupportFragmentManager(), tag)) {
            FragmentOperateUtil.popFragmentBackStack(
                    getSupportFragmentManager(), tag, 0);
        } else {
            fragment = FragmentOperateUtil.replaceFragment(
                    getSupportFragmentManager(), clazz,
                   R.id.c12, tag, null, false);
        }
        return fragment;
    }
    public void initView() {
        tv_taocan = (TextView) findViewById(R.id.tv_taocan);
        tv_yiyuan = (TextView) findViewById(R.id.tv_yiyuan);
        vpersonproj= findViewById(R.id.tools_iit_personproj);
        vottherproj= findViewById(R.id.tools_iit_otherproj);
        tv_yiyuan.setOnClickListener(this);
        tv_taocan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return1:
                ActivityUtil.finishActivity(this);
                break;
            // return1 carries R.id.quitfocus, so tapping the back image lands here and closes the
            // activity.
            case R.id.quitfocus:
                finish();
                break;
            case R.id.tv_taocan:
                goFragment(FocuscomboFragment.class,"TAOCAN");
                // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab row
                // does not shift.
                vpersonproj.setVisibility(View.VISIBLE);
                vottherproj.setVisibility(View.INVISIBLE);
                tv_taocan.setTextColor(Color.parseColor("#0398FF"));
                tv_yiyuan.setTextColor(getResources().getColor(R.color.medicalappointtextnormal));
                break;
            case R.id.tv_yiyuan:
                goFragment(FocusHospitalFragment.class,"YIYUAN");
                vpersonproj.setVisibility(View.INVISIBLE);
                vottherproj.setVisibility(View.VISIBLE);
                tv_yiyuan.setTextColor(Color.parseColor("#0398FF"));
                tv_taocan.setTextColor(getResources().getColor(R.color.medicalappointtextnormal));
                break;
        }
    }
}
