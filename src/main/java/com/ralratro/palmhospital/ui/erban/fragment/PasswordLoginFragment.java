package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.NewquickregisterActivity;
import com.ralratro.palmhospital.ui.erban.activity.UpdaphoneActivity;
import com.ralratro.palmhospital.ui.erban.model.Quicklogin;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 密码登录
 */
public class PasswordLoginFragment extends BaseFragment implements View.OnClickListener {
    EditText phone;
    EditText pwd;
    Button login;
    TextView forget;
    TextView register;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_login, container, false);
        phone = (EditText) view.findViewById(R.id.phone);
        pwd = (EditText) view.findViewById(R.id.pwd);
        login = (Button) view.findViewById(R.id.login);
        forget = (TextView) view.findViewById(R.id.forget);
        register = (TextView) view.findViewById(R.id.register);
        login.setOnClickListener(this);
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                passwordlogin();
                break;
            case R.id.forget://忘记密码
                startActivity(new Intent(getActivity(), UpdaphoneActivity.class));
                break;
            case R.id.register://注册
                startActivity(new Intent(getActivity(), NewquickregisterActivity.class));
                break;
        }
    }

    /**
     * 密码登录
     */
    private void passwordlogin() {
        final String mobile = phone.getText().toString();
        if (mobile.equals("")) {
            ToastUtils.showShort("请输入手机号！");
            return;
        }
        if (pwd.getText().toString().equals("")) {
            ToastUtils.showShort("密码不能为空！");
            return;
        }
        GsonRequest<Quicklogin> request = PhoneLoginFragment.loginRequest(getActivity(), mobile);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("password", pwd.getText().toString());
        params.put("loginPath", "p");
        params.put("type", "0");
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }
}
