package com.ralratro.palmhospital.ui.loginInfo;

import android.os.Bundle;

import com.ralratro.palmhospital.ui.my.SetNewPasswordActivity;

/**
 * 设置支付密码：即设置新密码界面的支付密码类型（type 5）
 */
public class SetPayPasswordActivity extends SetNewPasswordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "5");
        getIntent().putExtra("bundle", bundle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("设置支付密码");
    }
}
