/*
 * Records one blood glucose reading that the user picks on a ruler widget and tags as fasting or
 * post-meal. onCreate binds the views, builds the ruler and reads two ids from the launching
 * Intent. Each ruler change is passed through a Handler to the value label. The save button posts
 * the label text, the ids and a token to the server. On status 200 it returns the reading to the
 * caller under a key chosen by the current tag, then closes.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.RulerView1;

import java.util.HashMap;

public class BloodsugarActivity extends BaseActivity{

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    /**
     * Looked up in deployRulerView rather than bound by ButterKnife, and read by the Handler on
     * each change notification.
     */
    RulerView1 rv_view;
    String healthId;
    ImageView jia,jian;
    TextView tv_values;
    /**
     * updatedata checks phrID for null, but it passes healthId on as it is.
     */
    String phrID;
    @Bind(R.id.kongfu)
    ImageView kongfu;
    @Bind(R.id.canhou)
    ImageView canhou;
    private int sel=0; //0 空腹   1 餐后


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_heartrate);
        ButterKnife.bind(this);
        textView.setText("手动记录");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(0xFF0398FF);
        deployRulerView();
        healthId = getIntent().getStringExtra("healthId");
        phrID = getIntent().getStringExtra("phrId");
        sel=0;
    }

    private void deployRulerView() {
        rv_view = (RulerView1) findViewById(R.id.rl_view);
        jia = (ImageView) findViewById(R.id.jia);
        jian = (ImageView) findViewById(R.id.jian);
        tv_values = (TextView) findViewById(R.id.tv_values);
        // Starts at 54 on a 0 to 320 range. The label is set to "54" directly because the listener
        // only updates it later, through the Handler.
        rv_view.setValue(54);
        rv_view.initViewParam(0, 320, 10);
        rv_view.setValueChangeListener(new RulerView1.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // An empty message is enough because handleMessage ignores its contents and
                // rereads the ruler. The label is therefore updated on a later main-loop pass, not
                // inside the ruler's callback.
                handler.sendMessage(new Message());
            }
        });

        rv_view.setValueToChange(54);
        tv_values.setText(54 + "");
        // The plus and minus images pass +1 and -1 to setValueToChange, and the label follows
        // through the change listener.
        jia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rv_view.setValueToChange(1);
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rv_view.setValueToChange(-1);
            }
        });
    }

    /**
     * The no-argument constructor ties this Handler to the looper of the thread creating the
     * activity. Formatting a float gives text such as "54.0", and that exact string is what
     * updatedata sends and returns.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            float f = rv_view.getValue();
            tv_values.setText("" + f);

        }
    };

    @OnClick({R.id.reuturnimg, R.id.edit,R.id.kongfu,R.id.canhou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.edit:
                updatedata();
                break;
            // Swaps the two tag images so only one shows as selected, and sel records which one.
            case R.id.kongfu:
                sel=0;
                kongfu.setImageResource(R.drawable.xinbienanselect);
                canhou.setImageResource(R.drawable.xinbienan);
                break;
            case R.id.canhou:
                sel=1;
                canhou.setImageResource(R.drawable.xinbienanselect);
                kongfu.setImageResource(R.drawable.xinbienan);

                break;
        }
    }
    /**
     * The response listener reads sel and the label when the response arrives. Changing either
     * while the request is in flight changes what is returned to the caller.
     */
    private void updatedata(){
        GsonRequest<BaseResponse> request=new GsonRequest<BaseResponse>(Apis.plushealthinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                if(baseResponse.status==200){
                    Intent intent=new Intent();
                    // Returns result code 1000, with the reading under glu for fasting or glu2 for
                    // post-meal, matching the form fields sent below.
                    intent.putExtra(sel==0?"glu":"glu2",tv_values.getText().toString());
                    setResult(1000,intent);
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        HashMap< String,String> params = new HashMap();
        // Without a phrId extra, the healthId field is sent as "0".
        if(phrID!=null){
            params.put("healthId",phrID);//phrid
        }else{
            params.put("healthId",String.valueOf(0));//phrid

        }
        params.put("phrId",healthId);
        // Only one glucose field carries the reading, and the pressure, heart rate and other
        // glucose fields are sent empty.
        params.put("lowPressure","");
        params.put("highPressure","");
        params.put("glu",sel==0?tv_values.getText().toString():"");
        params.put("glu2",sel==1?tv_values.getText().toString():"");

        params.put("heartRate","");


        params.put("token", Constant.gettoken(this));
        // Sets a 500000 ms timeout with one retry. The backoff multiplier of 1.0 keeps the same
        // timeout for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
