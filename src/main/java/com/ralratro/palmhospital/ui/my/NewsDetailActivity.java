/*
 * Shows the title, time and content of one message passed in through the intent.
 */
package com.ralratro.palmhospital.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YouHuiQuanBean;
import com.ralratro.palmhospital.ui.ActivityUtil;

/**
 * 消息详情
 */

public class NewsDetailActivity extends BasicTitleActivity implements View.OnClickListener {
    private TextView tv_title,tv_time,tv_content;
    private TextView tv_current_version;
    //数据
    private Bundle bundle;
    private YouHuiQuanBean.MapBean.YouHuiQuan bundleData;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_news_detail);
        tv_left.setVisibility(View.GONE);
        // 页面标题栏使用父类的标题控件
        super.tv_title.setText("消息详情");
        // Requires a Bundle extra named bundle that holds a YouHuiQuan object under SysReport;
        // without either one, initView or initData fails on a null reference.
        bundle=getIntent().getBundleExtra("bundle");
        bundleData= (YouHuiQuanBean.MapBean.YouHuiQuan) bundle.getSerializable("SysReport");
        // This class's own tv_title hides the parent's field, so an unqualified tv_title is the
        // body title view in this layout, not the header.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time= (TextView) findViewById(R.id.tv_time);
        tv_content= (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having read bundleData and found the views first.
        tv_title.setText(bundleData.title);
        tv_time.setText(bundleData.time);
        tv_content.setText(bundleData.content);
    }

    @Override
    public void onClick(View v) {
        Bundle bundleNew=new Bundle();
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
        }
    }
}
