/*
 * Shows a height on a vertical scale, beside a figure image chosen by sex, and hands every
 * received profile value on to ChangeWeightAcitivy. The ruler's scroll callback writes the scale
 * into the height label. next sends that label text onward under the key "hight". loadInfo posts
 * the profile with the label's height and the token read in onResume. A result code of 20001 from
 * the following screen is passed back with its data, and this screen then closes.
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
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.BaseScaleView;
import com.ralratro.palmhospital.ui.customview.VerticalScaleScrollView;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.CacheActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

public class ChangeHightAcitivy extends BaseActivity {


    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.rulerview)
    VerticalScaleScrollView rulerview;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.last)
    Button last;
    @Bind(R.id.height)
    TextView height;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changehight);
        ButterKnife.bind(this);
        // The contains check keeps this instance from being added to the shared list twice.
        if(!CacheActivity.activityList.contains(this)){
            CacheActivity.addActivity(this);
        }

        name = getIntent().getStringExtra("name");
        // The age arrives as a String because ChangeAgeAcitivy puts in the label text.
        age = getIntent().getStringExtra("age");

        idcard = getIntent().getStringExtra("idcard");
        mobile = getIntent().getStringExtra("mobile");
        maritalStatus = getIntent().getStringExtra("maritalStatus");
        phrId = getIntent().getIntExtra("phrId", 0);
        isplus = getIntent().getIntExtra("isplus", 0);
        heightnum = getIntent().getStringExtra("height");
        height.setText(heightnum);
        flowType = getIntent().getIntExtra("type", 0);
        sex = getIntent().getIntExtra("sex", 0);

        // From here on the label shows the ruler's current scale, so height.getText() is what next
        // and loadInfo send.
        rulerview.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                height.setText(scale + "");
            }
        });
        next.setText("下一步");
        weightnum = getIntent().getStringExtra("weight");

        // Sex 0 here pairs with gender "m" in loadInfo.
        if (sex == 0) {
            bgImg.setImageResource(R.drawable.shengaoxuanzenan);
        } else {
            bgImg.setImageResource(R.drawable.shengaoxuanzenv);
        }
        // Scale 8 is the fallback. A numeric height replaces it with 160 minus the height: "170"
        // gives -10 and "152" gives 8. A null or non-numeric height keeps 8 because the catch does
        // nothing.
        rulerview.setCurScale(8);
        if (heightnum != null) {
            try {
                rulerview.setCurScale(160 - Integer.parseInt(heightnum));
            } catch (NumberFormatException e) {

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so loadInfo uses the token that was current when the screen
        // last came to the front.
        token =  PreferencesUtils.getString(this,"token");
    }

    int flowType;
    String name;
    int sex;
    String age;
    String idcard;
    String mobile;
    String maritalStatus;
    int phrId;
    String heightnum;
    @Bind(R.id.bg_img)
    ImageView bgImg;
    String weightnum;
    int isplus = 0;

    @OnClick({R.id.reuturnimg, R.id.next, R.id.last})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.next:
                Intent intent = new Intent(ChangeHightAcitivy.this, ChangeWeightAcitivy.class);
                intent.putExtra("name", name);
                intent.putExtra("idcard", idcard);
                intent.putExtra("mobile", mobile);
                intent.putExtra("maritalStatus", maritalStatus);
                intent.putExtra("phrId", phrId);
                intent.putExtra("age", age);
                intent.putExtra("sex", sex);
                intent.putExtra("weight", weightnum);
                // The ruler-driven label goes out under "hight"; the incoming weight passes
                // through unchanged.
                intent.putExtra("hight", height.getText().toString());
                intent.putExtra("isplus", isplus);
                startActivityForResult(intent, 20001);


                break;
            case R.id.last:
                // The last button and the return image both just close this screen.
                finish();
                break;
        }
    }

    String token;
    public void loadInfo() {

        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updatehealthfileinfo, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status== 200) {
                            ToastUtils.showShort(response.message);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络异常");

                    }
                }

        );


        final HashMap<String, String> params = new HashMap<>();
        // Uses the token field filled in onResume rather than a fresh read.
        params.put("token", token);
        params.put("phrId", String.valueOf(phrId));
        params.put("name", name);
        // The gender follows the sex extra, not any choice made on this screen.
        if (sex == 0) {
            params.put("gender", "m");
        } else {
            params.put("gender", "f");
        }
        params.put("age", age);
        params.put("height", height.getText().toString());
        params.put("weight", weightnum);
        params.put("idNumber", idcard);
        params.put("mobile", mobile);
        params.put("maritalStatus", maritalStatus);


        // The timeout is 500000 ms, with one retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(50 * 10000,
                1,
                1.0f));
        request.setPostParams(params);

        executeRequest(request);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the received data along with result code 20001 before closing, where
        // ChangeAgeAcitivy passes null.
        if (resultCode == 20001) {
            setResult(20001, data);
            finish();
        }
    }
}
