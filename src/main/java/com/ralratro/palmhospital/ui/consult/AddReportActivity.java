package com.ralratro.palmhospital.ui.consult;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.calendar.CalendarFragment;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 添加报告：type 1 体检报告，type 2 健康报告
 */
public class AddReportActivity extends BaseActivity implements View.OnClickListener {
    private String type;
    private EditText et_name;
    private EditText et_reportname;
    private TextView tv_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_consult_addreport);
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.textView)).setText("1".equals(type) ? "添加体检报告" : "添加健康报告");
        et_name = (EditText) findViewById(R.id.et_name);
        et_reportname = (EditText) findViewById(R.id.et_reportname);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setOnClickListener(this);
        findViewById(R.id.reuturnimg).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.tv_date:
                DialogFragment calendarFragment = new CalendarFragment("报告日期", new Date()) {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        super.onDateSet(view, year, monthOfYear, dayOfMonth);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        tv_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()));
                    }
                };
                calendarFragment.show(getFragmentManager(), "calendarPcker");
                break;
            case R.id.submit:
                if (et_name.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请填写姓名");
                } else if (et_reportname.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请填写报告名称");
                } else {
                    save();
                }
                break;
        }
    }

    private void save() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>("1".equals(type) ? Api.savetjreport : Api.savejkreport,
                BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(response.message);
                if (response.code == 1) {
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        params.put("name", et_name.getText().toString().trim());
        params.put("reportName", et_reportname.getText().toString().trim());
        params.put("reportTime", tv_date.getText().toString());
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
