package com.ralratro.palmhospital.ui.erban.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Quicklogin;
import com.ralratro.palmhospital.ui.erban.utils.Jpushregister;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 快速登录：手机号 + 短信验证码
 */
public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {
    EditText phone;
    EditText number;
    TextView getnumber;
    Button login;
    /**
     * reset is true while a new code may be requested. time is the countdown in seconds.
     */
    boolean reset = true;
    int time = 60;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        phone = (EditText) view.findViewById(R.id.phone);
        number = (EditText) view.findViewById(R.id.number);
        getnumber = (TextView) view.findViewById(R.id.getnumber);
        login = (Button) view.findViewById(R.id.login);
        getnumber.setOnClickListener(this);
        login.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getnumber:
                if (reset) {
                    // 11 digits starting with 1 and then 3–9. 13812345678 passes; 12812345678 and
                    // 1381234567 fail.
                    String regExp = "^1[3-9]\\d{9}$";
                    if (Pattern.compile(regExp).matcher(phone.getText().toString()).matches()) {
                        getmoblecode();
                    } else {
                        ToastUtils.showShort("请输入正确的手机号码！");
                    }
                }
                break;
            case R.id.login:
                login();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getmoblecode() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.getmobilecode, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.status == 200) {
                    // The reset check makes a second success reply during a countdown start no
                    // extra thread.
                    if (reset) {
                        reset = false;
                        new Thread(new MyThread()).start();
                    }
                } else {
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
        params.put("mobile", phone.getText().toString());
        // 300000 ms timeout with the default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    //------倒计时------
    public class MyThread implements Runnable {
        @Override
        public void run() {
            reset = false;
            // Ticks once per second and posts message 1 after each decrement, including the one
            // that reaches 0. That gives 60 ticks from 60.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time--;
                if (time >= 0) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that created the fragment. The null check covers a
            // view that is not created.
            if (msg.what == 1 && getnumber != null) {
                getnumber.setText(time + "秒后重发");
                // At 0 the label is restored, time goes back to 60 and reset allows a new request.
                if (time == 0) {
                    getnumber.setText("获取验证码");
                    time = 60;
                    reset = true;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 验证码登录
     */
    private void login() {
        final String mobile = phone.getText().toString();
        // Only emptiness is checked here; the number is not matched against the phone pattern.
        if (mobile.equals("")) {
            ToastUtils.showShort("请输入手机号！");
            return;
        }
        if (number.getText().toString().equals("")) {
            ToastUtils.showShort("请输入验证码！");
            return;
        }
        GsonRequest<Quicklogin> request = loginRequest(getActivity(), mobile);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("code", number.getText().toString());
        params.put("type", "0");
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * 登录请求：成功后保存凭证、用户信息，连接融云、注册极光别名并关闭登录页（密码登录与验证码登录共用）
     */
    static GsonRequest<Quicklogin> loginRequest(final Activity activity, final String mobile) {
        // Static and bound to the given activity, so password and code login can share it.
        return new GsonRequest<Quicklogin>(Apis.quicklogin, Quicklogin.class, new Response.Listener<Quicklogin>() {
            @Override
            public void onResponse(Quicklogin response) {
                if (response.status == 200) {
                    ToastUtils.showShort(response.message);
                    PreferencesUtils.putString(activity, "token", response.getInfo().getToken());//凭证
                    // Falls back to the typed number when the reply has no mobile.
                    if (response.getInfo().getMobile() == null || response.getInfo().getMobile().equals(""))
                        PreferencesUtils.putString(activity, "mobile", mobile);
                    else
                        PreferencesUtils.putString(activity, "mobile", response.getInfo().getMobile());
                    PreferencesUtils.putString(activity, "logintype", "1");
                    PreferencesUtils.putString(activity, "tid", String.valueOf(response.getInfo().getUserId()));//用户ID
                    PreferencesUtils.putString(activity, "rongToken", response.getInfo().getRongToken());//融云Token
                    PreferencesUtils.putString(activity, "icon", response.getInfo().getAvatar());//头像
                    PreferencesUtils.putString(activity, "nickname", response.getInfo().getNickname());//昵称
                    // Comes after the preference writes because the token is taken from
                    // Constant.getRongtoken, not from the reply.
                    connectRongcloud(activity);
                    // Alias format: user 42 gives "bw_42_c".
                    new Jpushregister(activity, "bw_" + response.getInfo().getUserId() + "_c");
                    activity.finish();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络异常！");
            }
        });
    }

    /**
     * 连接融云
     */
    private static void connectRongcloud(Activity activity) {
        RongIM.connect(Constant.getRongtoken(activity), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
