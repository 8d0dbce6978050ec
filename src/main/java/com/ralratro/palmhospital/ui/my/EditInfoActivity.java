/*
 * Nickname editor, opened for result from CompleteInfoActivity: it prefills the field from the
 * cached nickname and, when the finish button is pressed, posts the text with the user token. Only
 * a response status of 200 returns the text under the "Name" extra with result code 10001, caches
 * it as "nickname" and closes the screen. Other statuses and network errors show a toast and leave
 * the screen open so the user can retry.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

public class EditInfoActivity extends BasicTitleActivity {
    private EditText et_content;
    public int resultCode;
    public  String content;
    private ImageView iv_cancel_content;
    private String title;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_edit_info);

        iv_cancel_content = (ImageView) findViewById(R.id.iv_cancel_content);
        et_content = (EditText) findViewById(R.id.et_content);

        iv_cancel_content.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        et_content.setText(PreferencesUtils.getString(this, "nickname"));
        // Puts the cursor after the prefilled text.
        et_content.setSelection(et_content.getText().length());
        // The title bar is reused: the left text cancels, the left icon is hidden, and the right
        // text submits.
        tv_left.setText(R.string.cancel);
        iv_left.setVisibility(View.GONE);
        tv_right.setText(R.string.finish);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_left:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.tv_right:
                // Rejects only an exactly empty string, so whitespace-only names are still sent.
                if (et_content.getText().toString().equals("")) {
                    ToastUtils.showShort("昵称不能为空");
                    return;
                }
                //修改name


                updataname();


            break;
            case R.id.iv_cancel_content:
                et_content.setText("");
                break;
        }
    }


    private void updataname() {
        // Uses Apis and BaseResponse, so success is judged by status 200 rather than by code 1.
        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.updateinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                if (baseResponse.status == 200) {
                    Intent intent = new Intent();
                    // The text is read again when the response arrives, so it reflects the field
                    // at that moment.
                    intent.putExtra("Name", et_content.getText().toString());
                    // 10001 is the result code that CompleteInfoActivity's onActivityResult
                    // matches.
                    setResult(10001, intent);
                    PreferencesUtils.putString(EditInfoActivity.this, "nickname", et_content.getText().toString());
                    ActivityUtil.finishActivity(EditInfoActivity.this);
                }else {
                    ToastUtils.showShort(baseResponse.message);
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
        params.put("nickname", et_content.getText().toString());
        //设置请求超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);


    }

}
