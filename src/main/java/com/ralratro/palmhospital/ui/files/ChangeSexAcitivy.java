/*
 * Screen where the user picks a sex before moving on to the age screen. ButterKnife.bind in
 * onCreate fills the image fields and sends every tap on back, next, male or female to click.
 * Tapping male or female only records 0 or 1 in sex, and next passes that value on, so the choice
 * must be made before next is pressed. loadInfo separately posts a save request for the stored
 * user id and closes the screen if the reply reports success.
 */
package com.ralratro.palmhospital.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Base1;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别选择
 */
public class ChangeSexAcitivy extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;//返回键
    @Bind(R.id.male)
    ImageView male;
    @Bind(R.id.female)
    ImageView female;
    /**
     * Starts at 0, so pressing next without a tap sends 0, the male value.
     */
    int sex;//0 男 1 女
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changesex);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.reuturnimg,R.id.next,R.id.male,R.id.female})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.next:
                Intent intent = new Intent(ChangeSexAcitivy.this,ChangeAgeAcitivy.class);
                // The receiving activity reads the choice under the key "sex" as an int.
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
            case R.id.male:
                sex = 0;
                break;
            case R.id.female:
                sex = 1;
                break;

        }

    }


    public void loadInfo() {
        String token = PreferencesUtils.getString(ChangeSexAcitivy.this, "token");
        // A null or empty token only shows a toast; the request below is still built and sent.
        if (token == null || token.equals("")) {
            ToastUtils.showShort("请先登录");
        }

        // Volley calls back with the raw reply text, which is parsed into Base1 here.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Api.docip, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                try {
                    Base1 base1 = new Gson().fromJson(s, Base1.class);
                    // A failed parse, a null result or a missing status throws into the catch
                    // below and is ignored, leaving the screen open.
                    if (base1.status.equals("ok")) {
                        ChangeSexAcitivy.this.finish();
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("md", "apisave");
                params.put("object", "consumer");
                // The user id is read from preferences when Volley asks for the body, not when the
                // request is created.
                params.put("id", PreferencesUtils.getString(ChangeSexAcitivy.this.getApplicationContext(), "user_id"));
                return params;
            }
        };
        // The timeout is 300000 ms (300 s), with one retry, and a backoff multiplier of 1.0, so
        // the retry keeps the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        executeRequest(stringRequest);

    }





}
