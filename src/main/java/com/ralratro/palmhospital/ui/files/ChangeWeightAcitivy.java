/*
 * Weight-picking screen in the health-profile flow: a horizontal scale sets the weight shown in
 * cweight, and the other profile values arrive as intent extras. Next returns the weight and
 * height to the caller with result code 20001 and closes. Last saves the complete profile, to
 * plusselfinfo when isplus is 1 and otherwise to updatehealthfileinfo. It then closes the cached
 * SelfinfoActivity and ChangeHightAcitivy screens and opens SelfHealthinfoActivity. Both buttons
 * need a token, read from preferences on each resume, and without one open the login screen.
 */
package com.ralratro.palmhospital.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.BaseScaleView;
import com.ralratro.palmhospital.ui.customview.HorizontalScaleScrollView;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.SelfHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.activity.SelfinfoActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.CacheActivity;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

public class ChangeWeightAcitivy extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;//返回键
    @Bind(R.id.cweight)
    TextView cweight;
    @Bind(R.id.weightview)
    HorizontalScaleScrollView weightview;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.last)
    Button last;
    @Bind(R.id.bg_weight_img)
    ImageView bgWeightImg;
    int sex;
    /**
     * Refreshed in onResume, which runs before the user can click, so it reflects the stored token
     * at the last resume.
     */
    String token;
    String age;
    /**
     * Taken from the "isplus" extra; 1 selects the completion endpoint in plusinfo, and any other
     * value the update endpoint.
     */
    int isplus;
    String hight ;
    int flowType;//集成的逻辑
    String name;
    String idcard, mobile;
    String maritalStatus;
    int phrId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeweight);
        ButterKnife.bind(this);
        // The membership check keeps this instance from being registered twice in the shared
        // activity list that is later used to finish screens by class.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);//添加到Activity栈中管理
        }
        flowType = getIntent().getIntExtra("type",0);
        // Height comes from the "hight" extra key and is kept as the raw string.
        hight = getIntent().getStringExtra("hight");
        cweight.setText(getIntent().getStringExtra("weight"));
        name = getIntent().getStringExtra("name");
        idcard = getIntent().getStringExtra("idcard");
        mobile = getIntent().getStringExtra("mobile");
        maritalStatus = getIntent().getStringExtra("maritalStatus");
        phrId = getIntent().getIntExtra("phrId", 0);
        isplus = getIntent().getIntExtra("isplus",0);
        age = getIntent().getStringExtra("age");
        // Each scroll replaces the displayed weight with the reported scale value, and both save
        // requests send that text as the weight.
        weightview.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            public void onScaleScroll(int scale) {
                cweight.setText(scale + "");
            }
        });
        sex = getIntent().getIntExtra("sex",0);
        if(sex==0){
            bgWeightImg.setImageResource(R.drawable.shengaoxuanzenanbeimian);
        }else{
            bgWeightImg.setImageResource(R.drawable.shengaoxuanzenvbeimian);
        }
        // Position 34 is the default, kept when there is no weight extra or it fails to parse.
        // Otherwise the float is truncated and offset by 50, so "65.5" becomes 65 and then
        // setCurScale(15).
        weightview.setCurScale(34);
        if(getIntent().getStringExtra("weight")!=null) {
            try {
                weightview.setCurScale((int) Float.parseFloat(getIntent().getStringExtra("weight")) - 50);
            } catch (NumberFormatException e) {
            }
        }
    }


    @OnClick({R.id.reuturnimg,R.id.next,R.id.last})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.next:
                // Without a token, neither button saves; both open LoginActivitynew and leave this
                // screen open.
                if(token!=null){
                    Intent intent = new Intent(ChangeWeightAcitivy.this,SelfinfoActivity.class);
                    intent.putExtra("weight",cweight.getText().toString());
                    intent.putExtra("hight",hight);
                    // Result code 20001 carries the weight and height extras; the intent's
                    // component class is not started, it only carries the data back.
                    setResult(20001,intent);
                    finish();
                }else{
                    ActivityUtil.startActivity(this, LoginActivitynew.class);

                }
                break;
            case R.id.last:
                if(token!=null){
                    if(isplus==1){
                        // The save is sent first and its reply is only toasted; the screen stack
                        // is rewound without waiting for it.
                        plusinfo();
                    }else{
                        loadInfo();
                    }
                    CacheActivity.finishSingleActivityByClass(SelfinfoActivity.class);
                    CacheActivity.finishSingleActivityByClass(ChangeHightAcitivy.class);
                    ActivityUtil.startActivity(this, SelfHealthinfoActivity.class);
                    ChangeWeightAcitivy.this.finish();
                }else{
                    ActivityUtil.startActivity(this, LoginActivitynew.class);

                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        token = PreferencesUtils.getString(ChangeWeightAcitivy.this,"token");
        // The health-coin lookup runs only when a token is stored.
        if(token!= null) {
            Jumphealthicon jumphealtipicon = new Jumphealthicon(this);
            jumphealtipicon.getheaithcoin(this);
        }
    }


    public void loadInfo() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updatehealthfileinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
    public void onResponse(BaseResponse response) {
        // Only a non-200 status shows the server message; a successful reply stays silent here.
        if (response.status != 200) {
            ToastUtils.showShort(response.message);
        }
    }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showShort("网络异常");
        }
    });
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses the token field set in onResume, while plusinfo fetches its token through
        // Constant.gettoken.
        params.put("token", token);
        params.put("phrId", String.valueOf(phrId));
        params.put("name", name);
        if (sex == 0) {
            params.put("gender", "m");
        } else {
            params.put("gender", "f");
        }
            // Age is sent as the raw string from the "age" extra, unparsed.
            params.put("age", age);

        params.put("height", hight);
        params.put("weight", cweight.getText().toString());
        params.put("idNumber", idcard);
        params.put("mobile", mobile);
        // A missing marital status is sent as "0".
        if(maritalStatus==null){
            params.put("maritalStatus", "0");
        }else{
            params.put("maritalStatus", maritalStatus);
        }
        // 500 s for the first try and one retry at double that timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * 信息补全判断post
     */
    private void plusinfo(){
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.plusselfinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // Both branches toast the server message, so any parsed reply is shown.
                if (response.status == 200) {
                    ToastUtils.showShort(response.message);
                }else{
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络异常");
            }
        });
        // Unlike loadInfo, no phrId is sent, and maritalStatus is always "0" whatever the extra
        // held.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        params.put("name", name);
        if (sex == 0) {
            params.put("gender", "m");
        } else {
            params.put("gender", "f");
        }

        params.put("age", age);

        params.put("height", hight);
        params.put("weight", cweight.getText().toString());
        params.put("idNumber", idcard);
        params.put("mobile", mobile);
        params.put("maritalStatus", "0");
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
