/*
 * Shows the name and ID number from an IDCodeBean.ObjectBean passed as the serializable "idInfo"
 * entry of the intent's "bundle" extra. initView stores it, and initData writes it to the text
 * views when present.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.IDCodeBean;
import com.ralratro.palmhospital.ui.ActivityUtil;

/**
 * 身份证信息
 */
public class IDInfoActivity extends BasicTitleActivity {

    private ImageView iv_head;
    private TextView tv_or_perfect;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_notice_up;
    private TextView tv_notice_down;
    private IDCodeBean.ObjectBean idInfo;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_id_info);
        tv_title.setText(R.string.id_info);
        tv_left.setVisibility(View.GONE);

        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_or_perfect = (TextView) findViewById(R.id.tv_or_perfect);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_notice_up = (TextView) findViewById(R.id.tv_notice_up);
        tv_notice_down = (TextView) findViewById(R.id.tv_notice_down);
        // The "bundle" extra is read without a check; a missing "idInfo" entry leaves idInfo null,
        // which initData allows for.
        idInfo = (IDCodeBean.ObjectBean) getIntent().getBundleExtra("bundle").getSerializable("idInfo");

    }


    @Override
    public void initData() {
        super.initData();
        // With no idInfo the name and ID views keep whatever the layout gives them.
        if(idInfo!=null){
            tv_name.setText(idInfo.getName());
            // The ID number is shown after a fixed identity-info label.
            tv_id.setText("身份信息："+idInfo.getIdCode());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // The back icon closes the screen through ActivityUtil.
                ActivityUtil.finishActivity(this);
                break;
            default:
                break;
        }
    }
}
