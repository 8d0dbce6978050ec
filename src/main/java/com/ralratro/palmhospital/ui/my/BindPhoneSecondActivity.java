/*
 * Second bind step, for a number the server reported as unregistered: it collects a password and
 * posts it with the mobile and code from the "bundle" extra, plus the login type and tid from
 * preferences. On a code 1 reply it sets result 200, which BindPhoneActivity relays to its own
 * caller as 1003. It also caches the returned token and profile fields, sets login type "1" and
 * starts MainActivity.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.erban.BindsecondBean;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

public class BindPhoneSecondActivity extends BasicTitleActivity {
    private TextView tv_confirm;
    private EditText et_password;
    private String mobile;
    private String code;
    /**
     * Only assigned for stored login types "2" and "3"; otherwise it is posted as null.
     */
    private String type;
    private String tid;
    private String password;

    private String logintype;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_my_second_bindphone);
        tv_left.setVisibility(View.GONE);
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setImageResource(R.drawable.chacha);
        tv_title.setText("设置密码");

        tv_confirm= (TextView) findViewById(R.id.tv_confirm);
        et_password= (EditText) findViewById(R.id.et_password);

        tv_confirm.setOnClickListener(this);
        // Same mapping as the first screen: "2" becomes "1" and "3" becomes "2".
        logintype=    PreferencesUtils.getString(this,"logintype");
        if (logintype.equals("2")){
            type="1";
        }else if (logintype.equals("3")){
           type="2";
        }
        tid=    PreferencesUtils.getString(this,"tid");

         // mobile and code are the values the first screen submitted, read from the Bundle extra
         // under the key "bundle".
         mobile = getIntent().getBundleExtra("bundle").getString("mobile");
        code = getIntent().getBundleExtra("bundle").getString("code");

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.tv_confirm:
                // The password is read and trimmed only on confirm; an empty value shows a toast
                // and sends nothing.
                password = et_password.getText().toString().trim();
               if(password.equals("")){
                   ToastUtils.showShort("密码不能为空");
                   break;
               }
                bindPhoneFirstStep(mobile, code,type,tid,password);

                break;
        }
    }

    /**
     * Posts five fields to Api.bindphonesecond; the mobile, code and tid sent are the values
     * captured in initView.
     */
    private void bindPhoneFirstStep(String mobile, String code, String type, String tid, String password) {

        GsonRequest<BindsecondBean> request =new GsonRequest<BindsecondBean>(Api.bindphonesecond, BindsecondBean.class, new Response.Listener<BindsecondBean>() {
            @Override
            public void onResponse(BindsecondBean response) {
                // Only code 1 is handled; any other reply, or a network error, shows nothing.
                if (response.code==1){
                    // The result is set before MainActivity starts. Since this activity is not
                    // finished here, the 200 reaches BindPhoneActivity only when this screen later
                    // closes.
                    BindPhoneSecondActivity.this.setResult(200);
                    PreferencesUtils.putString(getApplication(),"token",response.getMap().getToken());

                    PreferencesUtils.putString(getApplicationContext(), "user_id", ""+response.getMap().getObject().getTid());
                    PreferencesUtils.putString(getApplication(),"tid", String.valueOf(response.getMap().getObject().getTid()));
                    PreferencesUtils.putInt(getApplication(),"helathCoin",response.getMap().getObject().getHelathCoin());
                    // balance is converted with String.valueOf before storing, whereas the first
                    // screen stores the getter's value directly.
                    PreferencesUtils.putString(getApplication(),"balance",String.valueOf(response.getMap().getObject().getBalance()));
                    PreferencesUtils.putString(getApplication(),"name",response.getMap().getObject().getName());
                    PreferencesUtils.putString(getApplication(),"sex",response.getMap().getObject().getSex());
                    PreferencesUtils.putString(getApplication(),"mobile",response.getMap().getObject().getMobile());
                    PreferencesUtils.putString(getApplication(),"youhuiquan", ""+response.getMap().getObject().getCouponNum());
                    // Marks the session as login type "1", matching what
                    // BindPhoneActivity.updateInfo stores.
                    PreferencesUtils.putString(getApplication(),"logintype","1");

                    Intent intent =new Intent(BindPhoneSecondActivity.this, MainActivity.class);
                    startActivity(intent);

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        HashMap<String,String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("type", type);
        params.put("tid", tid);
        params.put("password", password);
        // Same one-retry policy as the first screen: 500000 ms first, then 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

}
