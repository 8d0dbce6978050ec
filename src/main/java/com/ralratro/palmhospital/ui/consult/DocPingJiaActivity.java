/*
 * Shows a screen where the user gives a doctor a star rating and a written comment, and posts both
 * to the server. onCreate reads the doctor and order ids from the launching Intent, sets up the
 * header's back and submit controls, and the submit tap calls getdata. getdata builds a POST with
 * the token, ids, rating and text, and closes the screen only when the reply's code is 1.
 */
package com.ralratro.palmhospital.ui.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价医生
 */
public class DocPingJiaActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.doc_ratingbar)
    RatingBar docRatingbar;
    @Bind(R.id.comments)
    EditText comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docpj);
        // Binding must follow setContentView so the ids exist in the view tree; every field used
        // below is null before this call.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fanhui);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView.setText("评价");
        // Either extra is null when the caller did not put it; only docid is checked before
        // submitting, and orderid is sent as it is.
        final String docid = getIntent().getStringExtra("docid");
        final String orderid = getIntent().getStringExtra("orderid");
        edit.setText("提交");
        edit.setVisibility(View.VISIBLE);
        edit.setTextColor(getResources().getColor(R.color.app_blue));
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no doctor id, tapping submit does nothing.
                if (docid != null) {
                    getdata(docid, orderid);
                }
            }
        });
    }

    //评价医生
    private void getdata(String docId, String orderid) {
        // When the reply's code is 1 the screen finishes; any other code leaves it open with no
        // message, and the error listener does nothing.
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Api.wenzlog, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.code == 1) {
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        params.put("orderId", orderid); //	订单ID
        params.put("doctorId", docId); //	医生ID
        // The rating is the RatingBar's float written as text, so four and a half stars is sent as
        // "4.5".
        params.put("serviceRate", String.valueOf(docRatingbar.getRating()));//	服务评分
        params.put("content", comments.getText().toString());//	评价内容
        // Each attempt may wait 300000 ms, with one retry; under Volley's backoff the 1.0
        // multiplier raises the retry's timeout to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
}
