/*
 * Lets the user edit the person's name, then passes it on to ChangeAgeAcitivy along with the other
 * profile values it received: age, sex, height, weight, ID number, mobile, marital status and
 * record id. Pressing next posts the whole profile to the health-file update endpoint through
 * loadInfo and, in the same click, opens the next screen for a result. Toasts report the server
 * message or a network failure. When a returned activity reports result code 20001, this screen
 * closes too.
 */
package com.ralratro.palmhospital.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 修改姓名
 */
public class ChangeNameActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;//返回键
    @Bind(R.id.rename)
    EditText rename;//输入新名字
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.next)
    Button next;

    /**
     * Read from the "type" extra with default 0, and forwarded to the next screen only when it
     * equals 1.
     */
    int flowType;//集成的逻辑
    int sex;
    int age;
    String heightnum, weightnum, cname;
    String idcard, mobile;
    String maritalStatus;
    int phrId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        ButterKnife.bind(this);
        flowType = getIntent().getIntExtra("type",0);
        next.setText("下一步");
        // An empty "age" extra becomes 0; otherwise the string is parsed, so "42" gives 42, which
        // is later forwarded as an int extra.
        if(getIntent().getStringExtra("age").equals("")){
            age=0;
        }else{
            age = Integer.parseInt(getIntent().getStringExtra("age"));
        }

        sex = getIntent().getIntExtra("sex",0);
        heightnum = getIntent().getStringExtra("height");
        weightnum = getIntent().getStringExtra("weight");
        idcard = getIntent().getStringExtra("idcard");
        mobile = getIntent().getStringExtra("mobile");
        maritalStatus = getIntent().getStringExtra("maritalStatus");
        phrId = getIntent().getIntExtra("phrId", 0);
        cname = getIntent().getStringExtra("name");
        // Prefills the editor with the current name and puts the cursor after its last character,
        // so a four-character name sets the selection to 4.
        rename.setText(cname);
        rename.setSelection(cname.length());
    }


    @OnClick({R.id.reuturnimg,R.id.next,})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.next:
                // An empty field only shows a toast and stays on this screen; any non-empty text,
                // including spaces, proceeds.
                if (rename.getText().toString() != null && !rename.getText().toString().equals("")) {
                            // The update is issued with the edited name before navigating. Its
                            // outcome is only reported by toast and does not hold back the next
                            // screen.
                            loadInfo();
                    Intent intent = new Intent(ChangeNameActivity.this,ChangeAgeAcitivy.class);
                    if(flowType == 1){
                        intent.putExtra("type",flowType);
                    }
                    intent.putExtra("age",age);
                    intent.putExtra("sex",sex);
                    intent.putExtra("name", rename.getText().toString());
                    intent.putExtra("height",heightnum);
                    intent.putExtra("weight",weightnum);
                    intent.putExtra("idcard", idcard);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("maritalStatus", maritalStatus);
                    intent.putExtra("phrId", phrId);
                    // Uses request code 20001, but onActivityResult below compares the result
                    // code, not this request code.
                    startActivityForResult(intent, 20001);
                } else {
                    ToastUtils.showShort("姓名不能为空！");
                }
                break;
        }
    }

    public void loadInfo() {
        String token = PreferencesUtils.getString(ChangeNameActivity.this, "token");
        if (token == null || token.equals("")) {
            ToastUtils.showShort("请先登录");
        }

        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updatehealthfileinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // Both branches show the server's message, so every parsed reply produces a toast
                // whatever its status.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        params.put("phrId", String.valueOf(phrId));
        params.put("name", rename.getText().toString());
        // A sex of 0 is sent as "m" and any other value as "f".
        if (sex == 0) {
            params.put("gender", "m");
        } else {
            params.put("gender", "f");
        }

            params.put("age", String.valueOf(age));

        params.put("height", heightnum);
        params.put("weight", weightnum);
        params.put("idNumber", idcard);
        params.put("mobile", mobile);
        params.put("maritalStatus", maritalStatus);
        // Volley's DefaultRetryPolicy takes initial timeout in milliseconds, max retries and
        // backoff multiplier. Here that is 500 s for the first try and, with multiplier 1.0, a
        // doubled 1000 s for the single retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity that sets result code 20001 closes this screen as well, so the
        // chain unwinds past it.
        if (resultCode == 20001) {
            finish();
        }
    }

}
