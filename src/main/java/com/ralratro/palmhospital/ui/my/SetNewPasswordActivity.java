/*
 * Collects a verification code and a new password entered twice, then posts them to one of two
 * endpoints chosen by the "type" string in the launching intent's "bundle" extra: "2" resets the
 * login password and "5" sets a payment password. initView reads the mobile number from
 * preferences, and both the code request and the final submission reuse it. onClick handles every
 * tap: it rereads all three input fields first and then dispatches by view id. On success the
 * activity returns result code 3001 and finishes, and a server error shows the response message as
 * a toast.
 */
package com.ralratro.palmhospital.ui.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.CodeBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.TimeButton;

import java.util.HashMap;

/**
 * 忘记密码
 */
public class SetNewPasswordActivity extends BasicTitleActivity {

    private TextView tv_confirm;
    private TimeButton tv_receivecode;
    /**
     * Verification code as typed. It is refreshed from et_verifycode on every click.
     */
    private String code;
    private EditText et_verifycode;
    /**
     * Trimmed text of the two password fields. They must be equal before anything is submitted.
     */
    private String password, password_again;
    /**
     * Purpose code from the launching bundle. onClick branches on it, and getCode sends it
     * unchanged as the request's "type".
     */
    private String type;
    private EditText et_password;
    private String mobile;
    private EditText et_password_again;
    private TextView tv_mobile;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_set_new_password);

        tv_left.setVisibility(View.GONE);

        tv_title.setText("设置新密码");

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_receivecode = (TimeButton) findViewById(R.id.tv_receivecode);
        et_password = (EditText) findViewById(R.id.et_password);
        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        et_password_again = (EditText) findViewById(R.id.et_password_again);
        // The launching intent must carry a "bundle" extra holding "type". Without it
        // getBundleExtra returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");

        // The stored mobile number is shown on screen and also kept in a field for both requests.
        tv_mobile.setText(PreferencesUtils.getString(this, "mobile"));
        mobile = PreferencesUtils.getString(this, "mobile");
        Log.e(TAG, "initView:App.userInfo.getMobile():--->>   " + mobile);

        tv_confirm.setOnClickListener(this);
        tv_receivecode.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The fields are read before the switch, so every branch sees the current input.
        password = et_password.getText().toString().trim();
        password_again = et_password_again.getText().toString().trim();
        code = et_verifycode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;

            case R.id.tv_confirm:
                if (code == null || code.isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Matching passwords go straight to submission. Only the type values "2" and "5"
                // trigger a request; any other value does nothing here.
                if (password.equals(password_again)) {

                    if (type.equals("2")) {
                        resetNewPwdByCode(mobile, code, password);
                    } else if (type.equals("5")) {
                        setPayPassword(mobile, code, password);
                    }
                } else if (password != password_again) {
                    ToastUtils.showShort("密码输入不一致");
                } else {
                    ToastUtils.showShort("请输入完整信息");

                }


                break;
            case R.id.tv_receivecode:
                // The 60-second countdown starts before the mobile check, so it runs even when the
                // number is rejected and no request is sent.
                tv_receivecode.begin(60);
                // A usable number must be exactly 11 characters long. Null or any other length
                // stops here with a prompt to bind a phone first.
                if (mobile == null || mobile.length() != 11) {
                    ToastUtils.showShort("获取手机号失败,请先绑定手机号");
                    return;
                } else {
                    getCode(mobile, type);
                }
                break;
        }
    }

    /**
     * Posts mobile, code and newPwd to the reset endpoint. A response code of 1 means success; it
     * sets result 3001 for the caller and closes the page.
     */
    private void resetNewPwdByCode(final String mobile, String code, String password) {
        GsonRequest<BaseResponse> request = new GsonRequest<>(
                Api.resetNewPwdByCode, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        Log.d(TAG, "onResponse:  " + response);
                        if (response.code == 1) {
                            ToastUtils.showShort("设置密码成功");
                            setResult(3001);
                            ActivityUtil.finishActivity( SetNewPasswordActivity.this);

                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("newPwd", password);

        // 300 000 ms timeout with one retry. A backoff multiplier of 1.0 makes Volley add the
        // current timeout again, so the retry waits up to 600 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300 * 1000, 1, 1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * After the default back handling, the exit is also routed through ActivityUtil.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtil.finishActivity(this);
    }

    /**
     * Requests a code for phone with purpose ctype. On success the number is shown again in
     * tv_mobile; the countdown on tv_receivecode was started by the caller and is not changed
     * here.
     */
    private void getCode(final String phone, String ctype) {
        GsonRequest<BaseResponse> request = new GsonRequest<>(Api.getcode, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        Log.d(TAG, "onResponse:  " + response);
                        if (response.code == 1) {
                            tv_mobile.setVisibility(View.VISIBLE);
                            tv_mobile.setText(phone);
                        } else {
                            ToastUtils.showShort((response.message));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", ctype);

        request.setRetryPolicy(new DefaultRetryPolicy(
                300 * 1000, 1, 1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Sets the payment password. It sends the stored token along with mobile, code and password,
     * and on code 1 returns 3001 and finishes, as the login reset does.
     */
    private void setPayPassword(String mobile, String code, String password) {
        GsonRequest<CodeBean> request = new GsonRequest<>(Api.setPayPassword, CodeBean.class,
                new Response.Listener<CodeBean>() {
                    @Override
                    public void onResponse(CodeBean response) {
                        Log.d(TAG, "onResponse:  " + response);
                        if (response.code == 1) {
                            ToastUtils.showShort("设置密码成功");
                            setResult(3001);
                            ActivityUtil.finishActivity(SetNewPasswordActivity.this);

                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        // 500 000 ms timeout with one retry. With multiplier 1.0 the retry waits up to 1 000 000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                500 * 1000, 1, 1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }


}
