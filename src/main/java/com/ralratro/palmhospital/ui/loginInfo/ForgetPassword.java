/*
 * Forgotten-password screen where the user enters a mobile number. The number is checked against a
 * pattern and then posted to the phone-check endpoint. ButterKnife routes clicks on the back image
 * and the submit button into one handler, and submit runs next(). A reply with code 1 opens
 * SetNewPasswordActivity with the number. Validation failures and other reply codes show a short
 * toast.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.RegisterResponse;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPassword extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.submit)
    Button submit;

    /**
     * Binding must come after setContentView, because ButterKnife looks up the annotated views in
     * the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        reuturnimg.setImageResource(R.drawable.fanhui);
        textView.setText("忘记密码");
    }

    /**
     * 点击事件监听
     * @param view
     */
    @OnClick({R.id.reuturnimg, R.id.submit})
    public void onclick(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.reuturnimg:
                this.finish();
                break;
            case R.id.submit:
                next();
                break;
        }
    }

    /**
     * 判别输入的是否是手机号码，如果是，请求数据，进入到下一层
     */
    private void next() {
        // Empty input gets its own prompt before the format check runs.
        if (!phone.getText().toString().equals("")) {
            // Accepts exactly 11 digits that start with 1 followed by 3–9; a number beginning 12,
            // or one with only 10 digits, fails and just shows a toast.
            Pattern p = Pattern.compile("^1[3-9]\\d{9}$");
            Matcher m = p.matcher(phone.getText().toString());
            if(!m.matches()){
                ToastUtils.showShort("请输入正确手机号！");
            }else{
                GsonRequest<RegisterResponse> request = new GsonRequest<RegisterResponse>(Api.checkphone, RegisterResponse.class, new Response.Listener<RegisterResponse>() {
                    @Override
                    public void onResponse(RegisterResponse registerResponse) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // and stays on this screen.
                        if (registerResponse.code != 1) {
                            ToastUtils.showShort(registerResponse.message);
                        } else {
                            Intent intent = new Intent(ForgetPassword.this, SetNewPasswordActivity.class);
                            intent.putExtra("islogin", true);
                            // The number is read from the field again when the reply arrives, not
                            // captured from the request.
                            intent.putExtra("phone", phone.getText().toString());
                            startActivity(intent);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mobile", phone.getText().toString());
                // Volley policy with a 5-minute initial timeout (1000*5*60 ms), one retry and
                // backoff multiplier 1.
                request.setRetryPolicy(new DefaultRetryPolicy(1000 * 5 * 60, 1, 1f));
                request.setPostParams(params);
                executeRequest(request);
            }
        } else {
            ToastUtils.showShort("请输入手机号！");
        }
    }

}
