/*
 * Runs a quick-login screen: the user types a phone number, requests an SMS code, then logs in
 * with phone and code, or logs in through QQ or WeChat via ShareSDK. A successful code request
 * starts MyThread, which counts time down once a second and posts to handler; handler updates the
 * getnumber text and sets reset back to true at zero, re-enabling further requests. Every
 * successful login stores profile data in PreferencesUtils and posts MSG_SET_ALIAS to mHandler,
 * which registers the user's tid as the JPush alias. mAliasCallback re-posts that message after 60
 * s when JPush reports code 6002.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.LoginInfo;
import com.ralratro.palmhospital.http.entity.QQLoginInfo;
import com.ralratro.palmhospital.http.entity.WXLoginInfo;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuicklLoginActivity extends BaseActivity {

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.getnumber)
    TextView getnumber;
    @Bind(R.id.user_login)
    TextView userLogin;
    @Bind(R.id.qq)
    ImageView qq;
    @Bind(R.id.weixin)
    ImageView weixin;
    /**
     * Gates the getnumber click. It starts true, MyThread sets it false when the countdown begins,
     * and handler sets it true again when time reaches 0.
     */
    boolean reset = true;
    /**
     * Read from the "type" intent extra, defaulting to 0. Only the value 2 makes the phone-code
     * login open MainActivity before this screen finishes.
     */
    int type=0;
    private IWXAPI mApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickl_login);
        ButterKnife.bind(this);
        // quit1 is shown with a close icon; its click finishes the activity through ActivityUtil.
        quit1.setVisibility(View.VISIBLE);
        quit1.setImageResource(R.drawable.chacha);

        type=getIntent().getIntExtra("type",0);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Posts mobile plus type "2" to Api.yanzhengma. A response code of 1 starts the 60-second
     * countdown; any other code shows the server's message, and a network failure shows a "code
     * request failed" toast.
     */
    private void getnumber() {
        if(phone.toString().equals("")){
            ToastUtils.showShort("请输入手机号！");
            return;
        }
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Api.yanzhengma, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse registerResponse) {
                if (registerResponse.code != 1) {
                    ToastUtils.showShort(registerResponse.message);
                } else {
                    new Thread(new MyThread()).start();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showLong("验证码获取失败");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone.getText().toString());
        params.put("type", "2");
        // Volley's timeout starts at 300000 ms (5 min) with one retry. Because the backoff
        // multiplier is 1.0, the retry's timeout grows by 300000 × 1.0, to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);

    }

    /**
     * Sleeps one second per step and decrements time, sending a what=1 message to handler after
     * each step while time is still 0 or more.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            reset = false;
            while (time > 0) {
                try {
                    // An interrupt only shortens that step; the count is still decremented and the
                    // loop carries on.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
                time--;
                // The message is also sent when time has just become 0. For example, with time at
                // 1 the thread sleeps, time becomes 0, a message goes out, and the loop ends. That
                // last message is what lets handler restore the button.
                if (time >= 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

        }

    }

    /**
     * Seconds left in the resend countdown. It starts at 60 and is put back to 60 by handler once
     * a countdown finishes.
     */
    int time = 60;
    /**
     * Created with the no-argument constructor in a field initializer, so it binds to the thread
     * that builds the activity. The countdown's text updates therefore run there rather than on
     * MyThread.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With time at 59 the text reads "59秒后重发" (resend in 59 s). At 0 it is
                    // replaced with "获取验证码" (get code), and the counter and reset flag are
                    // restored for the next request.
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
     * Rejects an empty phone or an empty code with a toast, then posts mobile and code to
     * Api.quicklogin using the same 5-minute, one-retry policy as the code request.
     */
    public void login() {
        final String name = phone.getText().toString();
        final String Psd = number.getText().toString();

        if (name.equals("")) {
            ToastUtils.showShort("请输入用户名！");
            return;
        }
        if (Psd.equals("")) {
            ToastUtils.showShort("请输入验证吗！");
            return;
        }
        GsonRequest<LoginInfo> request = new GsonRequest<LoginInfo>(Api.quicklogin, LoginInfo.class, new Response.Listener<LoginInfo>() {
            @Override
            public void onResponse(LoginInfo response) {
                if (response.code != 1) {
                    ToastUtils.showShort(response.message);
                } else {
                    // Saves the token and the profile fields from the response. user_id and tid
                    // are both taken from getTid(), couponNum is stored as text under
                    // "youhuiquan", and logintype "1" marks a phone-code login (WeChat stores "2",
                    // QQ stores "3").
                    PreferencesUtils.putString(getApplication(), "token", response.getMap().getToken());
                    Log.d("LoginActivity", "----->>" + "token" + " saved");
                    PreferencesUtils.putString(getApplicationContext(), "user_id", String.valueOf(response.getMap().getObject().getTid()));
                    PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getObject().getTid()));
                    PreferencesUtils.putString(getApplication(), "icon", response.getMap().getObject().getIcon());
                    PreferencesUtils.putString(getApplication(), "address", response.getMap().getObject().getAddress());
                    PreferencesUtils.putInt(getApplication(), "helathCoin", response.getMap().getObject().getHelathCoin());
                    PreferencesUtils.putString(getApplication(), "balance", response.getMap().getObject().getBalance());
                    PreferencesUtils.putString(getApplication(), "name", response.getMap().getObject().getName());
                    PreferencesUtils.putString(getApplication(), "sex", response.getMap().getObject().getSex());
                    PreferencesUtils.putString(getApplication(), "rongToken", response.getMap().getObject().getRongToken());
                    PreferencesUtils.putString(getApplication(), "mobile", response.getMap().getObject().getMobile());
                    PreferencesUtils.putString(getApplication(), "youhuiquan", response.getMap().getObject().getCouponNum() + "");
                    PreferencesUtils.putString(getApplication(), "logintype", "1");
                    PreferencesUtils.putString(getApplication(), "postCode", response.getMap().getObject().getPostCode());
                    PreferencesUtils.putString(getApplication(), "region", response.getMap().getObject().getRegion());
                    // Called only after the preferences writes above, on the success path.
                    connectRongcloud();
                    // The alias registration goes through mHandler's MSG_SET_ALIAS case, with the
                    // tid as a string in msg.obj.
                    Message msg = mHandler.obtainMessage();
                    msg.what = MSG_SET_ALIAS;
                    msg.obj = String.valueOf(response.getMap().getObject().getTid());
                    mHandler.sendMessage(msg);
                    // For any type other than 2 the activity simply finishes and returns to
                    // whatever screen is beneath it.
                    if(type==2){
                        Intent intent=new Intent(QuicklLoginActivity.this,MainActivity.class);
                        startActivity(intent);
                    }
                    QuicklLoginActivity.this.finish();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showLong("登录失败");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", name);
        params.put("code", Psd);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);

    }

    /**
     * 建立与融云服务器的连接
     */
    private void connectRongcloud() {
        // Connects to RongIM with the token from Constant.getRongtoken. All three callbacks are
        // empty, so the connection's outcome changes nothing on this screen.
        RongIM.connect(Constant.getRongtoken(this), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * A single handler for the six bound ids. quit1 and user_login both just finish this activity.
     */
    @OnClick({R.id.quit1, R.id.next, R.id.weixin, R.id.qq, R.id.getnumber,R.id.user_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quit1:
                ActivityUtil.finishActivity(QuicklLoginActivity.this);
                break;
            case R.id.next:
                login();
                break;
            case R.id.weixin:
                login("Wechat");
                break;
            case R.id.qq:
                login("QQ");
                break;
           case R.id.getnumber:
                // While a countdown runs, reset is false, so taps on getnumber do nothing and show
                // no message.
                if (reset) {
                    // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more
                    // digits. "13812345678" matches; "12812345678" fails on its second digit;
                    // "1381234567" fails because it has only 10 digits.
                    String regExp = "^1[3-9]\\d{9}$";
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(phone.getText().toString());
                    if (m.matches()) {
                        getnumber();
                    } else {
                        ToastUtils.showShort("手机号错误！");
                    }

                }
                break;
            case R.id.user_login:
                ActivityUtil.finishActivity(QuicklLoginActivity.this);
                break;
            default:
                break;
        }

    }

    /**
     * Sends a WeChat SendAuth request with scope snsapi_userinfo when mApi exists and the WeChat
     * app is installed; otherwise it shows a "WeChat not installed" toast.
     */
    private void loginByWeixin() {

        if (mApi != null && mApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a third-party login through LoginApi and ShareSDK. platformName is "Wechat" or "QQ"
     * here, matching the two branches in onLogin.
     */
    private void login(final String platformName) {
        LoginApi api = new LoginApi();
        //设置登陆的平台后执行登陆的方法
        api.setPlatform(platformName);
        Platform plat = ShareSDK.getPlatform(platformName);
        String name = plat.getName();
        if (name.equals("Wechat")) {
            // This only shows a toast; the method does not return, so the listener is still set
            // and api.login still runs.
            if(!plat.isClientValid()) {
                ToastUtils.showShort( "未安装微信！");
            }
        }

        api.setOnLoginListener(new OnLoginListener() {
            public boolean onRegister(UserInfo info) {
                return true;
            }
            // res is the profile map returned by the platform. Each branch stores icon, address,
            // name and sex in preferences before calling the server, and each toString() call
            // expects its key to be present in res.
            public boolean onLogin(String platform, final HashMap<String, Object> res) {

                if(platform.equals("QQ")){

                    PreferencesUtils.putString(getApplication(), "icon", res.get("figureurl_qq_1").toString());
                    // The address is province and city joined with no separator, for example "X" +
                    // "Y" gives "XY".
                    PreferencesUtils.putString(getApplication(), "address", res.get("province").toString() + res.get("city").toString());
                    PreferencesUtils.putString(getApplication(), "name", res.get("nickname").toString());
                    PreferencesUtils.putString(getApplication(), "sex", res.get("gender").toString());

                    GsonRequest<QQLoginInfo> request = new GsonRequest<QQLoginInfo>(Api.qqlogin, QQLoginInfo.class, new Response.Listener<QQLoginInfo>() {
                        @Override
                        public void onResponse(QQLoginInfo response) {
                            if (response.code != 1) {
                                ToastUtils.showShort(response.message);
                            } else {

                                PreferencesUtils.putString(getApplicationContext(), "user_id", response.getMap().getTid() + "");

                                PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getTid()));
                                PreferencesUtils.putString(getApplication(), "logintype", "3");
                                Message msg = mHandler.obtainMessage();
                                msg.what = MSG_SET_ALIAS;
                                msg.obj = String.valueOf(response.getMap().getTid());
                                mHandler.sendMessage(msg);
                                QuicklLoginActivity.this.finish();
                            }

                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showLong("登录失败");
                        }
                    });
                    HashMap<String, String> params = new HashMap<>();
                    // QQ's usid is taken from the "ret" entry of res, and unionid is sent as an
                    // empty string.
                    params.put("usid", res.get("ret").toString());
                    params.put("nickname", res.get("nickname").toString());
                    params.put("unionid","");
                    params.put("headimgurl", res.get("figureurl_qq_1").toString());
                    params.put("gender",  res.get("gender").toString());
                    params.put("province", res.get("province").toString());
                    params.put("city", res.get("city").toString());
                    request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                    request.setPostParams(params);
                    executeRequest(request);
                }

                if(platform.equals("Wechat")) {
                    PreferencesUtils.putString(getApplication(), "icon", res.get("headimgurl").toString());
                    PreferencesUtils.putString(getApplication(), "address", res.get("province").toString() + res.get("city").toString());
                    PreferencesUtils.putString(getApplication(), "name", res.get("nickname").toString());
                    PreferencesUtils.putString(getApplication(), "sex", res.get("sex").toString());

                    // The WeChat branch mirrors the QQ branch, but sends openid, unionid, sex and
                    // country and stores logintype "2" on success.
                    GsonRequest<WXLoginInfo> request = new GsonRequest<WXLoginInfo>(Api.wxlogin, WXLoginInfo.class, new Response.Listener<WXLoginInfo>() {
                        @Override
                        public void onResponse(WXLoginInfo response) {
                            if (response.code != 1) {
                                ToastUtils.showShort(response.message);
                            } else {

                                PreferencesUtils.putString(getApplicationContext(), "user_id", response.getMap().getTid() + "");

                                PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getTid()));
                                PreferencesUtils.putString(getApplication(), "logintype", "2");
                                Message msg = mHandler.obtainMessage();
                                msg.what = MSG_SET_ALIAS;
                                msg.obj = String.valueOf(response.getMap().getTid());
                                mHandler.sendMessage(msg);
                                QuicklLoginActivity.this.finish();
                            }

                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showLong("登录失败");
                        }
                    });
                    HashMap<String, String> params = new HashMap<>();
                    params.put("openid", res.get("openid").toString());
                    params.put("nickname", res.get("nickname").toString());
                    params.put("unionid", res.get("unionid").toString());
                    params.put("headimgurl", res.get("headimgurl").toString());
                    params.put("sex", res.get("sex").toString());
                    params.put("city", res.get("city").toString());
                    params.put("province", res.get("province").toString());
                    params.put("country", res.get("country").toString());
                    request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                    request.setPostParams(params);
                    executeRequest(request);

                }
                // MainActivity is started right after the request is queued, before any server
                // reply, for either platform. Returning true tells the caller the login was
                // handled.
                Intent intent=new Intent(QuicklLoginActivity.this,MainActivity.class);
                startActivity(intent);
                return true;

            }
        });
        api.login(this);
    }

    /**
     * The value 1001 is only compared in mHandler, which is separate from the countdown handler
     * that uses what = 1.
     */
    private static final int MSG_SET_ALIAS = 1001;
    String TAG = "JPushInterface";
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Registers the tid string in msg.obj as the JPush alias, with null tags. The
                    // outcome arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * Code 0 stores "jpush" = "1". Code 6002 clears "jpush" and schedules the same alias again.
     * Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    PreferencesUtils.putString(getApplication(), "jpush", "1");
                    break;
                case 6002:
                    PreferencesUtils.putString(getApplication(), "jpush", null);
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 1000 * 60 = 60000 ms. This retry is scheduled again each time JPush reports
                    // 6002, so a timeout that keeps recurring keeps retrying once a minute.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

}
