/*
 * Lets the user set two blood pressure readings on two ruler widgets and posts them to a
 * health-record endpoint. onCreate sets up the header, reads two ids from the launching intent,
 * and then calls deployRulerView, which wires each ruler to its label and its plus and minus
 * buttons. Changes on either ruler go through one shared Handler that rewrites both labels, and
 * those label texts are what get sent. The save text runs updatedata, which posts the labels and,
 * on status 200, returns them to the caller as extras with result code 1000.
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
import com.ralratro.palmhospital.ui.erban.utils.RulerView;

import java.util.HashMap;

public class BloospresureActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;

    /**
     * First ruler with its plus and minus images and value label; its label text is sent as
     * lowPressure.
     */
    RulerView rv_view;
    ImageView jia, jian;
    TextView tv_values;

    /**
     * Second ruler set, mirroring the first; its label text is sent as highPressure.
     */
    RulerView rv_view1;
    ImageView jia1, jian1;
    TextView tv_values1;
    /**
     * Both come from the launching intent's extras and are null if the caller left them out; only
     * updatedata reads them.
     */
    private String healthId;
    private String phrID;

    /**
     * Gets an empty Message from either ruler's listener and refreshes both labels together, so it
     * makes no difference which ruler moved. The no-argument constructor binds it to the looper of
     * the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tv_values.setText(rv_view.getValue() + "");

            tv_values1.setText(rv_view1.getValue() + "");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloospresure);
        ButterKnife.bind(this);
        textView.setText("手动记录");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(0xff0398FF);
        healthId = getIntent().getStringExtra("healthId");
        phrID = getIntent().getStringExtra("phrId");

        deployRulerView();
    }

    private void deployRulerView() {
        //规尺1
        rv_view = (RulerView) findViewById(R.id.rl_view);
        jia = (ImageView) findViewById(R.id.jia);
        jian = (ImageView) findViewById(R.id.jian);
        tv_values = (TextView) findViewById(R.id.tv_values);

        //规尺2
        rv_view1 = (RulerView) findViewById(R.id.rl_view1);
        jia1 = (ImageView) findViewById(R.id.jia1);
        jian1 = (ImageView) findViewById(R.id.jian1);
        tv_values1 = (TextView) findViewById(R.id.tv_values1);

        // The rulers start at 60 and 120 on a 0 to 320 scale, with the lower default on the first
        // ruler.
        rv_view.setValue(60);
        rv_view1.setValue(120);
        rv_view.initViewParam(0, 320, 10);//设置最小刻度0，最大刻度320
        rv_view1.initViewParam(0, 320, 10);

        //取值回调函数
        rv_view.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                handler.sendMessage(new Message());
            }
        });
        rv_view1.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                handler.sendMessage(new Message());
            }
        });

        //赋值
        rv_view.setValueToChange(60);
        // The start labels are written as literals here; later text comes from the handler, which
        // builds it by string concatenation of getValue() and so may have a different form.
        tv_values.setText("60");

        //赋值
        rv_view1.setValueToChange(120);
        tv_values1.setText("120");

        // Each plus or minus button only calls setValueToChange; the label changes only through
        // the listener and handler set up above.
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_view.setValueToChange(+1);
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_view.setValueToChange(-1);
            }
        });

        jia1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_view1.setValueToChange(+1);
            }
        });
        jian1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_view1.setValueToChange(-1);
            }
        });

    }


    /**
     * The back image closes the screen without saving, and the save text starts the upload.
     */
    @OnClick({R.id.reuturnimg, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.edit:
                updatedata();
                break;
        }
    }


    private void updatedata() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.plushealthinfo, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse s) {
                        // Only status 200 counts as saved. Any other status, or a network error,
                        // shows the same failure toast and leaves the screen open.
                        if (s.status == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("lowPressure", tv_values.getText().toString());
                            intent.putExtra("highPressure", tv_values1.getText().toString());
                            // The caller gets result code 1000 and the same two label texts that
                            // were posted.
                            setResult(1000, intent);
                            finish();
                        } else {
                            Toast.makeText(BloospresureActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(BloospresureActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        final HashMap<String, String> params = new HashMap<>();
        params.put("healthId", phrID);
        params.put("phrId", healthId);
        params.put("lowPressure", tv_values.getText().toString());
        params.put("highPressure", tv_values1.getText().toString());
        // glu, glu2 and heartRate go out as empty strings because this screen records only
        // pressure.
        params.put("glu", "");
        params.put("glu2", "");
        params.put("heartRate", "");
        params.put("token", Constant.gettoken(this));
        // This Volley policy gives a 500000 ms first timeout and one retry. With a multiplier of
        // 1.0, the retry's timeout doubles to 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        // The callbacks above run later, so nothing after this call can rely on the result of the
        // save.
        executeRequest(request);
    }
}
