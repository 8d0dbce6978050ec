/*
 * Lets a user set a new password after a mobile verification code. onCreate reads the phone number
 * and a login flag from the launching Intent and shows the number masked. click routes taps: the
 * code link starts a request for a code, and on success a background Runnable counts down through
 * a Handler that relabels the link. The submit button picks one of two submit paths by the login
 * flag. Each path checks the new password and its confirmation, then posts the form with Volley
 * and reports the outcome in a TSnackbar.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.Commonutil;
import com.ralratro.palmhospital.ui.erban.utils.mysnackbar.TSnackbar;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetNewPasswordActivity extends BaseActivity {
    @Bind(R.id.newpwd)
    EditText newpwd;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.updatepwd)
    Button updatepwd;
    @Bind(R.id.getnumber)
    TextView getnumber;
    @Bind(R.id.ispwd)
    EditText ispwd;
    @Bind(R.id.phone)
    TextView phone1;
    /**
     * This is the gate for requesting a code. MyThread clears it while the countdown runs, and the
     * handler sets it back when time reaches zero.
     */
    boolean reset = true;
    /**
     * Seconds left in the resend countdown. The background thread decrements it and the handler
     * reads it and puts it back to 60.
     */
    int time = 60;
    /**
     * Chooses the submit path in click: true calls setSubmit1, false calls setSubmit.
     */
    boolean islogin = false;
    private int APP_DOWn=0;
    /**
     * Taken unchanged from the Intent extra and put as the mobile parameter in all three requests,
     * even when it is null.
     */
    private String phone;
    /**
     * The root view that every TSnackbar in this class is attached to.
     */
    ViewGroup viewGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        ButterKnife.bind(this);
        islogin = getIntent().getBooleanExtra("islogin",false);
        reuturnimg.setImageResource(R.drawable.fanhui);
        textView.setText("设置新密码");
        phone=getIntent().getStringExtra("phone");
        // mask the four digits after the prefix
        if (phone != null && phone.length() >= 7) {
            // Example: "12345678901" shows as "123****8901". Characters 0 to 2 and from 7 onward
            // are kept.
            phone1.setText("验证码将发送到"+phone.substring(0,3)+"****"+phone.substring(7));
        }
        viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
    }

    /**
     * Each case is chosen by view id. Ids not listed here fall through the switch and do nothing.
     */
    @OnClick({R.id.reuturnimg, R.id.updatepwd, R.id.getnumber})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.getnumber:
                // A code is requested only while no countdown is running and
                // Commonutil.isFastDoublenumber() returns false.
                if (reset) {
                    if (!Commonutil.isFastDoublenumber()) {
                        getnumber();
                    }

                }
                break;
            case R.id.updatepwd:
                if (islogin) {
                    setSubmit1();
                } else {
                    setSubmit();
                }

                break;
        }
    }
    /**
     * Posts the phone number to Apis.getmobilecode. The countdown starts only when the response
     * status is 200. Any other status shows the server message, and a Volley error shows a fixed
     * message.
     */
    private void getnumber() {
        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.getmobilecode,
                BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse registerResponse) {
                if (registerResponse.status != 200) {
                    TSnackbar.make(viewGroup, registerResponse.message, -1,APP_DOWn)
                            .messageCenter().info()
                            .messageColor(0xFFFF9001)
                            .show();
                } else {
                    new Thread(new MyThread()).start();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                TSnackbar.make(viewGroup, "验证码获取失败", -1,APP_DOWn)
                        .messageCenter().info()
                        .messageColor(0xFFFF9001)
                        .show();
            }
        });
        HashMap<String,String> params=new HashMap<>();
        params.put("mobile",phone);
        // Volley DefaultRetryPolicy with a 300000 ms initial timeout, one retry and a backoff
        // multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
    /**
     * Ticks once a second off the main thread and posts what=1 to the handler after each
     * decrement, so the label is changed only on the handler side.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            reset = false;
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time--;
                // With time starting at 60, this posts 60 messages, the last one carrying time 0.
                if (time >= 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Shows the remaining seconds on the code link for each what=1 message. The final message,
     * with time at 0, restores the link label and reopens the gate for another request.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    reset = false;
                    getnumber.setText(time + "秒后重发");
                    if (time == 0) {
                        getnumber.setText("获取验证码");
                        time = 60;
                        reset = true;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Password reset for the path where islogin is false. It runs the checks in order: too short,
     * too long, confirmation mismatch, then the character pattern. Only a password that passes all
     * four is posted to Apis.updatePassword.
     */
    public void setSubmit(){
        // Alphanumeric only, 6 to 20 characters. The length checks run first, so a miss here means
        // some other character, as in "abc12!", which is six long but fails the pattern.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,20}$");
        Matcher matcher = pattern.matcher(newpwd.getText().toString());
        if (newpwd.getText().toString().length()<6) {
            TSnackbar.make(viewGroup, "密码小于6位", -1,APP_DOWn)
                    .messageCenter().info()
                    .messageColor(0xFFFF9001)
                    .show();
        } else if (newpwd.getText().toString().length()>20) {
            TSnackbar.make(viewGroup, "密码大于20位", -1,APP_DOWn)
                    .messageCenter().info()
                    .messageColor(0xFFFF9001)
                    .show();
        }else if(!newpwd.getText().toString().equals(ispwd.getText().toString())){
            // The confirmation field ispwd must equal the new password exactly.
            TSnackbar.make(viewGroup,"输入密码不一致！", -1,APP_DOWn)
                    .messageCenter().info()
                    .messageColor(0xFFFF9001)
                    .show();
        }
        else {
            if (matcher.find()) {
                GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.updatePassword,
                        BaseResponse.class, new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse  registerResponse) {
                        if (registerResponse.status != 200) {
                            TSnackbar.make(viewGroup, registerResponse.message, -1,APP_DOWn)
                                    .messageCenter().info()
                                    .messageColor(0xFFFF9001)
                                    .show();
                        } else {
                            // On status 200 it opens MainActivity with a jump extra of 3, shows
                            // the server message and closes this screen.
                            Intent intent=new Intent(SetNewPasswordActivity.this,MainActivity.class);
                            intent.putExtra("jump",3);
                            startActivity(intent);
                            TSnackbar.make(viewGroup, registerResponse.message, -1,APP_DOWn)
                                    .messageCenter().info()
                                    .messageColor(0xFFFF9001)
                                    .show();
                            finish();


                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        TSnackbar.make(viewGroup, "验证码获取失败", -1,APP_DOWn)
                                .messageCenter().info()
                                .messageColor(0xFFFF9001)
                                .show();
                    }
                });
                // The post carries the phone, the typed code, the new password, the ispwd field
                // under oldPassword, and the stored token from Constant.gettoken.
                HashMap<String,String> params=new HashMap<>();
                params.put("mobile",phone);
                params.put("code",number.getText().toString());
                params.put("newPassword",newpwd.getText().toString());
                params.put("oldPassword",ispwd.getText().toString());
                params.put("token", Constant.gettoken(this));
                request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                request.setPostParams(params);
                executeRequest(request);

            } else {
                TSnackbar.make(viewGroup, "不能输入非法字符", -1,APP_DOWn)
                        .messageCenter().info()
                        .messageColor(0xFFFF9001)
                        .show();
            }
        }

    }
    /**
     * Same checks and order as setSubmit, used when islogin is true. It posts to
     * Apis.updateLoginPassword instead, with no token and with a type parameter.
     */
    public void setSubmit1(){
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,20}$");
        Matcher matcher = pattern.matcher(newpwd.getText().toString());
        if (newpwd.getText().toString().length()<6) {
            TSnackbar.make(viewGroup, "密码小于6位", -1,APP_DOWn)
                    .messageCenter().info()
                    .messageColor(0xFFFF9001)
                    .show();
        } else if (newpwd.getText().toString().length()>20) {
            TSnackbar.make(viewGroup, "密码大于20位", -1,APP_DOWn)
                    .messageCenter().info()
                    .messageColor(0xFFFF9001)
                    .show();
        }else if(!newpwd.getText().toString().equals(ispwd.getText().toString())){
            TSnackbar.make(viewGroup,"输入密码不一致！", -1,APP_DOWn)
                    .messageCenter().info()
                    .messageColor(0xFFFF9001)
                    .show();
        }
        else {
            if (matcher.find()) {
                GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.updateLoginPassword,
                        BaseResponse.class, new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse  registerResponse) {
                        if (registerResponse.status != 200) {
                            TSnackbar.make(viewGroup, registerResponse.message, -1,APP_DOWn)
                                    .messageCenter().info()
                                    .messageColor(0xFFFF9001)
                                    .show();
                        } else {
                            // On status 200 it only shows the server message and finishes; unlike
                            // setSubmit, it does not open MainActivity.
                            TSnackbar.make(viewGroup, registerResponse.message, -1,APP_DOWn)
                                    .messageCenter().info()
                                    .messageColor(0xFFFF9001)
                                    .show();
                            finish();


                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A Volley error on this path shows a fixed message, and this screen stays
                        // open.
                        TSnackbar.make(viewGroup, "网络异常", -1,APP_DOWn)
                                .messageCenter().info()
                                .messageColor(0xFFFF9001)
                                .show();
                    }
                });
                HashMap<String,String> params=new HashMap<>();
                params.put("mobile",phone);
                params.put("code",number.getText().toString());
                params.put("newPassword",newpwd.getText().toString());
                params.put("oldPassword",ispwd.getText().toString());
                // The type parameter is always sent as the literal "0" on this path.
                params.put("type","0");
                request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                request.setPostParams(params);
                executeRequest(request);

            } else {
                TSnackbar.make(viewGroup, "不能输入非法字符", -1,APP_DOWn)
                        .messageCenter().info()
                        .messageColor(0xFFFF9001)
                        .show();
            }
        }

    }
}
