/*
 * Shows a password field and a confirm button. Confirming opens SalfCenterActivity for a result
 * with the title "salfcenter", without reading or sending the entered password.
 */
package com.ralratro.palmhospital.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;

/**
 * 设置登录密码
 */
public class SettingLoginPasswordActivity extends BasicTitleActivity implements View.OnClickListener {
    private TextView tv_confirm;
    private EditText et_password;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_setting_login_password);

        tv_left.setVisibility(View.GONE);

        tv_title.setText(R.string.setting_login_password);

        et_password = (EditText) findViewById(R.id.et_password);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.tv_confirm:
                // The "salfcenter" title is the only data handed to the next screen; et_password's
                // text stays here.
                bundle.putString("title", "salfcenter");
                ActivityUtil.startActivityForResult(this, SalfCenterActivity.class,  bundle);
                break;

            default:
                break;
        }
    }
}
