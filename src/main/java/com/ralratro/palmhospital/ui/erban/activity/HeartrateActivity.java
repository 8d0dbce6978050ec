/*
 * Records a manually entered heart rate and saves it to the server. The user picks a value on a
 * RulerView, either by dragging or with the plus and minus buttons. Each change posts a message to
 * a main-thread Handler, which copies the ruler's value into tv_values. Tapping save sends that
 * text as a POST form and waits for the reply. A 200 status returns the value to the calling
 * activity; any other status, or a network error, shows a failure toast.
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
import java.util.Map;

public class HeartrateActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    RulerView rv_view;
    TextView tv_values;
    @Bind(R.id.edit)
    TextView edit;
    ImageView jia,  jian;
    /**
     * Created while the activity is being built on the main thread, so handleMessage runs there
     * and may update views safely whatever thread the ruler's callback comes from.
     */
    Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tv_values.setText(""+rv_view.getValue());
        };
    };
    /**
     * Both ids come from the launching Intent extras in onCreate; they are null if the caller left
     * them out.
     */
    private String healthId;
    private String phrID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heartrate);
        ButterKnife.bind(this);
        textView.setText("手动记录");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(0xff0398ff);
        // Must run before any ruler change can reach the handler, because it assigns rv_view and
        // tv_values, which handleMessage reads.
        deployRulerView();
        healthId=getIntent().getStringExtra("healthId");
        phrID=getIntent().getStringExtra("phrId");
    }



    private void deployRulerView() {
        rv_view = (RulerView) findViewById(R.id.rl_view);
        jia = (ImageView) findViewById(R.id.jia);
        jian = (ImageView) findViewById(R.id.jian);
        tv_values = (TextView) findViewById(R.id.tv_values);
        rv_view.setValue(85);
        rv_view.initViewParam(0, 240, 10);
        rv_view.setValueChangeListener(new RulerView.OnValueChangeListener() {

            @Override
            public void onValueChange(float value) {
                // The message carries no data; the handler reads the current value back from
                // rv_view itself.
                handler.sendMessage(new Message());

            }
        });
        rv_view.setValueToChange(85);
        // The label is set directly to the starting value rather than read back from the ruler.
        tv_values.setText("85");
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plus and minus buttons each nudge the ruler by one unit.
                rv_view.setValueToChange(1);
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_view.setValueToChange(-1);
            }
        });

    }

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
    /**
     * Sends the displayed heart-rate text, not a value read from the ruler, so it matches whatever
     * the handler last wrote.
     */
    private void updatedata(){
        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.plushealthinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse o) {
                if(o.status==200){
                    Intent intent=new Intent();
                    intent.putExtra("xinlv",tv_values.getText().toString());
                    // Result code 1000 with the "xinlv" extra gives the saved heart rate back to
                    // the caller; any other status leaves the user on this screen.
                    setResult(1000,intent);
                    finish();
                }else{
                    Toast.makeText(HeartrateActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(HeartrateActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("healthId",phrID);
        params.put("phrId",healthId);
        // Only heart rate is filled in; the blood-pressure and glucose fields are sent empty.
        params.put("lowPressure","");
        params.put("highPressure","");
        params.put("glu2","");
        params.put("glu","");
        params.put("heartRate",tv_values.getText().toString());
        params.put("token", Constant.gettoken(this));
        // The initial timeout is 5000 * 100 = 500000 ms, or 500 seconds per attempt, with Volley's
        // default retry count and backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000 * 100, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        request.setPostParams(params);
        executeRequest(request);
    }

}
