/*
 * Screen where a user enters a phone number to begin changing the login password. Tapping the
 * login button checks the number locally, then posts it to the checkUser endpoint. When the server
 * answers status 200, the screen opens SetNewPasswordActivity with the phone and an islogin flag,
 * and closes itself. Local validation failures and network errors appear as snackbars on
 * viewGroup, while server rejections show the server's message as a toast.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.mysnackbar.TSnackbar;
import com.ralratro.palmhospital.ui.loginInfo.SetNewPasswordActivity;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdaphoneActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    /**
     * Captured in onCreate rather than bound by ButterKnife, and used as the host for every
     * snackbar on this screen.
     */
    ViewGroup viewGroup;
    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.activity_updaphone)
    RelativeLayout activityUpdaphone;

    /**
     * Set to true here and never changed in this class; it is forwarded to SetNewPasswordActivity
     * as the "islogin" extra.
     */
    boolean islogin = true;
    private int APP_DOWn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updaphone);
        // Binding must follow setContentView, because the binder looks up views in the layout just
        // inflated, and the field uses below depend on it.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("修改登录密码");
        // Taking the root of the content view gives the snackbars the window's top-level view as
        // their parent.
        viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
    }

    /**
     * 检查手机号是否为本人
     */
    private void checkuser() {
        // Accepts exactly eleven digits starting with 1 and then 3–9. "13812345678" matches,
        // "12812345678" fails on its second digit, and "1381234567" fails for having only ten
        // digits.
        String phone = "^1[3-9]\\d{9}$";
        Pattern regex = Pattern.compile(phone);
        Matcher matcher = regex.matcher(username.getText().toString());
        // A number that fails the pattern stops here, so no request is sent.
        if (!matcher.matches()) {

            TSnackbar.make(viewGroup, "请输入正确的手机号码！", -1, APP_DOWn)
                    .messageCenter()
                    .info()
                    .messageColor(-28671)
                    .show();
        } else {
            final GsonRequest<BaseResponse> gsonrequest = new GsonRequest<>(Apis.checkUser, BaseResponse.class,
                    new Response.Listener<BaseResponse>() {

                        @Override
                        public void onResponse(BaseResponse loginbase) {
                            // Only status 200 moves on; any other status shows the server's
                            // message and keeps the user here to try again.
                            if (loginbase.status == 200) {
                                TSnackbar.make(viewGroup, loginbase.message, -1, APP_DOWn)
                                        .messageCenter()
                                        .info()
                                        .messageColor(-28671)
                                        .show();
                                Intent retrpassIntent = new Intent(UpdaphoneActivity.this, SetNewPasswordActivity.class);
                                retrpassIntent.putExtra("islogin", islogin);
                                // The phone passed to the next screen is read from the field again
                                // when the response arrives, not captured when the request was
                                // built.
                                retrpassIntent.putExtra("phone", username.getText().toString());
                                startActivity(retrpassIntent);
                                // Finishing removes this screen, so going back from the password
                                // screen does not land here.
                                UpdaphoneActivity.this.finish();
                            } else {
                                ToastUtils.newshowshort(UpdaphoneActivity.this, loginbase.message);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    TSnackbar.make(viewGroup, "网络异常！", -1, APP_DOWn)
                            .messageCenter()
                            .info()
                            .messageColor(-28671)
                            .show();
                }
            });

            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", username.getText().toString());
            map.put("type", "0");
            // Volley timeout of 300000 ms with one retry; with multiplier 1.0 the retry's timeout
            // grows by 300000 × 1.0 to 600000 ms.
            gsonrequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
            gsonrequest.setPostParams(map);
            // Lets Volley keep this response in its cache.
            gsonrequest.setShouldCache(true);
            executeRequest(gsonrequest);
        }
    }

    @OnClick({R.id.reuturnimg, R.id.login})
    public void onClick(View view) {
        // Only the two ids bound to this method are handled; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.login:
                checkuser();
                break;
        }
    }
}
