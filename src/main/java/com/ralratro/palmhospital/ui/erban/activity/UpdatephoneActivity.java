/*
 * Screen that collects a phone number and an SMS code, then either binds the phone to the current
 * account or completes a quick login, depending on the islogin flag from the starting intent. The
 * receive-code button asks the server for a code. The confirm button sends the phone and code to
 * updateinfo, which returns result 3001 to the caller, or to quicklogin together with the
 * third-party fields read in onCreate. A successful quick login stores the returned profile in
 * preferences, connects to RongIM, registers a JPush alias through mHandler and mAliasCallback,
 * and opens MainActivity.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Quicklogin;
import com.ralratro.palmhospital.ui.erban.utils.mysnackbar.TSnackbar;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.TimeButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Set;

public class UpdatephoneActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.et_phonenumber)
    EditText etPhonenumber;
    @Bind(R.id.tv_receivecode)
    TimeButton tvReceivecode;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Window root captured in onCreate; every snackbar on this screen is shown on it.
     */
    ViewGroup viewGroup;
    /**
     * Chooses the confirm path in onClick; it stays false unless the starting bundle carries
     * islogin = true.
     */
    boolean islogin = false;
    /**
     * Filled only when islogin is true, and sent unchanged in the quick-login request.
     */
    String opendId, loginPath, img, nickname;
    private int APP_DOWn = 0;
    TextView textView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatephone);
        ButterKnife.bind(this);
        viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        // The starting intent must carry a Bundle extra named "bundle"; otherwise getBundleExtra
        // returns null and the getBoolean call throws. A missing key inside the bundle gives
        // false.
        islogin = getIntent().getBundleExtra("bundle").getBoolean("islogin", false);
        // The third-party fields are read only on the login path, the only path that uses them;
        // with islogin false they stay null.
        if (islogin) {
            opendId = getIntent().getBundleExtra("bundle").getString("opendId");
            loginPath = getIntent().getBundleExtra("bundle").getString("loginPath");
            img = getIntent().getBundleExtra("bundle").getString("img");
            nickname = getIntent().getBundleExtra("bundle").getString("nickname");
        }
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("绑定手机号");
    }

    @OnClick({R.id.reuturnimg, R.id.tv_receivecode, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm splits on islogin: true runs the quick login, false binds the phone to the
            // logged-in account.
            case R.id.tv_confirm:
                if (islogin) {
                    login();
                } else {
                    updateInfo();
                }
                break;
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.tv_receivecode:
                getmoblecode();
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void updateInfo() {
        // Binding posts the token with the phone and the code; status 200 returns the phone to the
        // caller and closes the screen, and any other status shows the server's message.
        final GsonRequest<BaseResponse> gsonrequest = new GsonRequest<>(Apis.updateinfo, BaseResponse.class,
                new Response.Listener<BaseResponse>() {

                    @Override
                    public void onResponse(BaseResponse okrightbean) {
                        if (okrightbean.status == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("mobile", phone.getText().toString());
                            // The caller receives result code 3001 with the bound number under
                            // "mobile", read from the field when the response arrives.
                            UpdatephoneActivity.this.setResult(3001, intent);
                            ActivityUtil.finishActivity(UpdatephoneActivity.this);
                        } else {
                            ToastUtils.newshowshort(UpdatephoneActivity.this, okrightbean.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                TSnackbar.make(viewGroup, "网络异常", -1, APP_DOWn)
                        .messageCenter()
                        .info()
                        .messageColor(-28671)
                        .show();
            }
        });

        HashMap<String, String> map = new HashMap<>();
        // The token comes from Constant.gettoken; with mobile and code it makes up the whole
        // request body.
        map.put("token", Constant.gettoken(this));
        map.put("mobile", phone.getText().toString());
        map.put("code", etPhonenumber.getText().toString());
        // Timeout of 500000 ms with one retry; multiplier 1.0 doubles the retry's timeout to
        // 1000000 ms.
        gsonrequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        gsonrequest.setPostParams(map);
        executeRequest(gsonrequest);
    }

    /**
     * 获取验证码
     */
    private void getmoblecode() {
        // Only an empty field blocks the request; the number's format is not checked here.
        if (!phone.getText().toString().equals("")) {
            final GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.getmobilecode, BaseResponse.class,
                    new Response.Listener<BaseResponse>() {

                        @Override
                        public void onResponse(BaseResponse okrightbean) {
                            if (okrightbean.status == 200) {
                                // begin(60) runs only after the server accepts the request, so a
                                // rejected or failed request leaves the button as it was.
                                tvReceivecode.begin(60);
                            } else {
                                TSnackbar.make(viewGroup, okrightbean.message, -1, APP_DOWn)
                                        .messageCenter()
                                        .info()
                                        .messageColor(-28671)
                                        .show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    TSnackbar.make(viewGroup, "网络异常", -1, APP_DOWn)
                            .messageCenter()
                            .info()
                            .messageColor(-28671)
                            .show();

                }
            });
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone.getText().toString());
            // Timeout of 300000 ms with one retry; with multiplier 1.0 the retry waits up to
            // 600000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
            request.setPostParams(map);
            executeRequest(request);
        } else {
            TSnackbar.make(viewGroup, "请输入手机号！", -1, APP_DOWn)
                    .messageCenter()
                    .info()
                    .messageColor(-28671)
                    .show();
        }
    }

    /**
     * Posts the phone, the code and the third-party fields from onCreate to quicklogin. On status
     * 200 it stores the profile, connects messaging, schedules the push alias and opens
     * MainActivity; otherwise it shows the server's message.
     */
    private void login() {
        final GsonRequest<Quicklogin> gsonrequest = new GsonRequest<>(Apis.quicklogin, Quicklogin.class,
                new Response.Listener<Quicklogin>() {
                    @Override
                    public void onResponse(Quicklogin quicklogin) {
                        if (quicklogin.status == 200) {
                            TSnackbar.make(viewGroup, quicklogin.message, -1, APP_DOWn)
                                    .messageCenter()
                                    .info()
                                    .messageColor(-28671)
                                    .show();
                            //保存用户信息
                            PreferencesUtils.putString(getApplication(), "token", quicklogin.getInfo().getToken());
                            // Each profile value is written under its own preference key;
                            // logintype is fixed at "1", and the numeric user id is stored as text
                            // under "tid".
                            PreferencesUtils.putString(getApplication(), "mobile", quicklogin.getInfo().getMobile());
                            PreferencesUtils.putString(getApplication(), "logintype", "1");
                            PreferencesUtils.putString(getApplication(), "tid", String.valueOf(quicklogin.getInfo().getUserId()));
                            PreferencesUtils.putString(getApplication(), "rongToken", quicklogin.getInfo().getRongToken());
                            PreferencesUtils.putString(getApplication(), "icon", quicklogin.getInfo().getAvatar());
                            PreferencesUtils.putString(getApplication(), "nickname", quicklogin.getInfo().getNickname());
                            // Called after rongToken has been written and before this screen
                            // finishes.
                            connectRongcloud();
                            final Message message = mHandler.obtainMessage();
                            message.what = MSG_SET_ALIAS;
                            // The alias wraps the user id, so user id 42 gives "bw_42_c".
                            message.obj = String.valueOf("bw_" + quicklogin.getInfo().getUserId() + "_c");
                            // Registration goes through mHandler so that mAliasCallback can post
                            // the same MSG_SET_ALIAS message again after a timeout.
                            mHandler.sendMessage(message);
                            Intent intent = new Intent(UpdatephoneActivity.this, MainActivity.class);
                            intent.putExtra("jump", 3);
                            startActivity(intent);
                            // Finishing after starting MainActivity with jump = 3 takes this
                            // screen off the back stack.
                            UpdatephoneActivity.this.finish();
                        } else {
                            TSnackbar.make(viewGroup, quicklogin.message, -1, APP_DOWn)
                                    .messageCenter()
                                    .info()
                                    .messageColor(-28671)
                                    .show();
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
        map.put("mobile", phone.getText().toString());
        // login runs only when islogin is true, so loginPath, opendId, nickname and img were read
        // from the bundle in onCreate; any key missing there sends null.
        map.put("loginPath", loginPath);
        map.put("type", "0");
        map.put("code", etPhonenumber.getText().toString());
        map.put("opendId", opendId);
        map.put("nickname", nickname);
        map.put("avatar", img);
        gsonrequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        gsonrequest.setPostParams(map);
        executeRequest(gsonrequest);
    }

    /**
     * On MSG_SET_ALIAS it registers the alias in msg.obj with JPush, passing null tags and
     * mAliasCallback for the result; other message codes are only logged.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("JPushInterface", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(UpdatephoneActivity.this.getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Declared after mHandler but read only when a message or callback runs, by which time
     * instance setup is complete; MSG_SET_ALIAS is a compile-time constant, so its position does
     * not matter.
     */
    String TAG = "JPushInterface";
    private final static int MSG_SET_ALIAS = 1001;
    /**
     * Code 0 logs success. Code 6002 clears the stored "jpush" preference and posts the same alias
     * back to mHandler after 1000 × 60 = 60000 ms. Any other code is only logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    PreferencesUtils.putString(getApplicationContext(), "jpush", null);
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // Each 6002 result schedules one more attempt a minute later, using the alias
                    // JPush passed back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * 连接融云服务器
     */
    private void connectRongcloud() {
        // Connects to RongIM with the token from Constant.getRongtoken; the three callbacks take
        // no action, so the result does not change this screen's flow.
        RongIM.connect(Constant.getRongtoken(this), new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
