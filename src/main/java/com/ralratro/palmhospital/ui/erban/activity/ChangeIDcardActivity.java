/*
 * Lets the user enter a real name and ID number. onCreate inflates and binds the views and sets up
 * a back arrow and a title. A confirm tap sends both values, with the token from
 * Constant.gettoken, to Apis.updateinfo. On status 200 it stores the name in preferences, returns
 * the number under result code 4001 and finishes; any other status or a network error only shows a
 * toast.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

public class ChangeIDcardActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.idcard)
    EditText idcard;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_idcard);
        // Must follow setContentView, since the generated binder throws if any of the five ids is
        // not yet in the view hierarchy.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("身份信息");
    }

    /**
     * Views with other ids fall through the switch and do nothing.
     */
    @OnClick({R.id.tv_confirm, R.id.reuturnimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                updateInfo();
                break;
            case R.id.reuturnimg:
                ActivityUtil
                        .finishActivity(this);
                break;
        }
    }

    private void updateInfo() {
        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.updateinfo, BaseResponse.class, new Response
                .Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // Name and number are read from the fields again when the response arrives, not
                // taken from the sent params.
                if (response.status == 200) {
                    PreferencesUtils.putString(getApplicationContext(), "realname", name.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("number", idcard.getText().toString());
                    // setResult is called before finishActivity, so code 4001 and the number extra
                    // are set when the activity ends.
                    setResult(4001, intent);
                    ActivityUtil
                            .finishActivity(ChangeIDcardActivity.this);
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String,String>params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("realname", name.getText().toString());
        params.put("number", idcard.getText().toString());
        // The first timeout is 500000 ms, with one retry and a multiplier of 1.0. Volley adds
        // timeout × multiplier before retrying, so the second attempt waits 1000000 ms, for up to
        // about 25 minutes in total.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
