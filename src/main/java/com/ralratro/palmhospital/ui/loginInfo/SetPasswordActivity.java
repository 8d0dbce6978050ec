package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 注册第二步：设置登录密码，完成注册后去登录
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText pwd;
    private EditText pwd2;
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        Bundle bundle = getIntent().getBundleExtra("param");
        phone = bundle.getString("phone");
        code = bundle.getString("code");
        pwd = (EditText) findViewById(R.id.pwd);
        pwd2 = (EditText) findViewById(R.id.pwd2);
        Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(this);
        findViewById(R.id.quit1).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quit1:
                finish();
                break;
            case R.id.next:
                if (pwd.getText().toString().length() < 6) {
                    ToastUtils.showShort("密码至少6位！");
                } else if (!pwd.getText().toString().equals(pwd2.getText().toString())) {
                    ToastUtils.showShort("密码输入不一致");
                } else {
                    register();
                }
                break;
        }
    }

    private void register() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Api.register, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        ToastUtils.showShort(response.message);
                        if (response.code == 1) {
                            startActivity(new Intent(SetPasswordActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("注册失败");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("password", pwd.getText().toString());
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
