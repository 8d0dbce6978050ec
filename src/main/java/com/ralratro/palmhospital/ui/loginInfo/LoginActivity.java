/*
 * Drives the login screen: the mobile-and-password form posts credentials to Api.login, while the
 * QQ and Wechat buttons hand off to LoginApi and then post the returned third-party profile to
 * Api.qqlogin or Api.wxlogin. Each successful reply (code 1) writes the session into
 * PreferencesUtils, including the token, tid, rongToken and a logintype of 1, 2 or 3. It also
 * posts MSG_SET_ALIAS to mHandler, which registers the tid as the JPush alias and re-posts itself
 * after 60 seconds on a timeout. Social logins then call getData to check bind status, which may
 * call updateInfo to pull the full profile before MainActivity opens. The token field carries the
 * server token from a social reply into those follow-up requests, so it must be set before getData
 * runs.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralratro.palmhospital.bean.BindQQBean;
import com.ralratro.palmhospital.bean.UpdateInfoBean;
import com.ralratro.palmhospital.http.entity.LoginInfo;
import com.ralratro.palmhospital.http.entity.QQLoginInfo;
import com.ralratro.palmhospital.http.entity.WXLoginInfo;
import com.ralratro.palmhospital.http.request.GsonRequest;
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

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Close button; onCreate makes it visible with the chacha image, and a tap finishes the
     * activity through ActivityUtil.
     */
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.qq)
    ImageView qq;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.weixin)
    ImageView weixin;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.forget)
    TextView forget;
    @Bind(R.id.la)
    LinearLayout la;
    @Bind(R.id.quick_login)
    TextView quick_login;
    /**
     * Hidden in onCreate, so the header shows quit1 instead of a back arrow.
     */
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    /**
     * Tracks whether pwd currently shows plain text; it starts false, so the first showpwd tap
     * reveals the password.
     */
    private boolean visible = false;
    @Bind(R.id.showpwd)
    ImageView showpwd;
    /**
     * Copied from the "type" intent extra in onCreate, default 0; a value of 1 makes a successful
     * password login open MainActivity before finishing.
     */
    int type = 0;
    private IWXAPI mApi;//微信登录api
    /**
     * Server token from the latest QQ or Wechat login reply; getData sends it, and getData's bind
     * check passes it on to updateInfo. Password login stores its token in preferences but does
     * not set this field.
     */
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        quit1.setVisibility(View.VISIBLE);
        quit1.setImageResource(R.drawable.chacha);
        reuturnimg.setVisibility(View.GONE);
        // This is the only place type is assigned, so it stays fixed for the lifetime of this
        // activity.
        type = getIntent().getIntExtra("type", 0);
        // The same app id string is given to createWXAPI and registerApp; the true argument asks
        // the WeChat SDK to check the app signature.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @NonNull
    @OnClick({R.id.quit1, R.id.register, R.id.login, R.id.forget, R.id.qq, R.id.weixin, R.id.showpwd, R.id.quick_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quit1:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.login://正常登录
                login();
                break;
            case R.id.forget:
                Intent intent1 = new Intent(this, ForgetPassword.class);
                startActivity(intent1);
                break;
            case R.id.weixin://微信登录
                // "Wechat" and "QQ" are passed to ShareSDK.getPlatform and are compared with the
                // same literals in onLogin, so both spellings must match exactly.
                login("Wechat");
                break;
            case R.id.qq://qq登录
                login("QQ");
                break;
            case R.id.register:
                Intent intent = new Intent(this,RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.quick_login:
                Intent intent2 = new Intent(this,QuicklLoginActivity.class);
                // Passes 2 under the same "type" extra key that this activity reads for its own
                // type.
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.showpwd:
                // Each tap flips visible and swaps icon and input type together, so the yan icon
                // goes with plain text and yan1 with the masked field.
                if (!visible) {
                    showpwd.setImageResource(R.drawable.yan);
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    visible = true;
                } else {
                    visible = false;
                    showpwd.setImageResource(R.drawable.yan1);
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 社交登录
     *
     * @param platformName 平台名称
     */
    private void login(String platformName) {
        // Runs a ShareSDK third-party login: LoginApi performs the authorization and hands the
        // profile map to onLogin, which stores display fields locally and then exchanges the
        // profile with the server for a session.
        LoginApi api = new LoginApi();
        //设置登陆的平台后执行登陆的方法
        api.setPlatform(platformName);
        Platform plat = ShareSDK.getPlatform(platformName);
        // For Wechat without the client installed this shows a toast; execution still continues to
        // api.login below.
        if (plat.getName().equals("Wechat") && !plat.isClientValid()) {
            ToastUtils.showShort("未安装微信！");
        }
        // onLogin receives the platform name and the raw profile map; each res.get key read below
        // must be present, because calling toString() on a missing entry throws
        // NullPointerException.
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                if (platform.equals("QQ")) {
                    //保存用户信息
                    PreferencesUtils.putString(getApplication(), "icon", res.get("figureurl_qq_1").toString());
                    // address joins province and city with no separator, e.g. province "A" and
                    // city "B" are stored as "AB".
                    PreferencesUtils.putString(getApplication(), "address", res.get("province").toString() + res.get("city").toString());
                    PreferencesUtils.putString(getApplication(), "name", res.get("nickname").toString());
                    PreferencesUtils.putString(getApplication(), "sex", res.get("gender").toString());

                    GsonRequest<QQLoginInfo> request = new GsonRequest<QQLoginInfo>(Api.qqlogin, QQLoginInfo.class, new Response.Listener<QQLoginInfo>() {
                        @Override
                        public void onResponse(QQLoginInfo response) {
                            // Code 1 is the success value; any other code shows the server's
                            // message and stores no session data.
                            if (response.code == 1) {
                                //保存token
                                PreferencesUtils.putString(getApplicationContext(), "user_id", response.getMap().getTid() + "");
                                PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getTid()));
                                // logintype records how the session began: 1 for password login
                                // and updateInfo, 2 for Wechat, 3 for QQ.
                                PreferencesUtils.putString(getApplication(), "logintype", "3");
                                PreferencesUtils.putString(getApplication(), "token", response.getMap().getToken());
                                PreferencesUtils.putString(getApplication(), "rongToken", response.getMap().getRongToken());
                                token = response.getMap().getToken();
                                //设置别名
                                Message message = mHandler.obtainMessage();
                                // The alias goes through mHandler rather than straight to JPush so
                                // a timeout retry can re-post the same message. getData and
                                // finish() follow; getData only sends a request, and its callback,
                                // which may start MainActivity, runs when Volley delivers the
                                // reply.
                                message.what = MSG_SET_ALIAS;
                                message.obj = String.valueOf(response.getMap().getTid());
                                mHandler.sendMessage(message);
                                //获取绑定信息
                                getData();
                                //销毁activity
                                finish();

                            } else {
                                ToastUtils.showShort(response.message);

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showLong("登录失败");
                        }
                    });

                    HashMap<String, String> params = new HashMap<String, String>();
                    // QQ's userID is posted under usid; Api.qqlogin receives these keys rather
                    // than the raw profile map.
                    params.put("usid", res.get("userID").toString());
                    params.put("nickname", res.get("nickname").toString());
                    params.put("unionid", "");
                    params.put("headimgurl", res.get("figureurl_qq_1").toString());
                    params.put("gender", res.get("gender").toString());
                    params.put("province", res.get("province").toString());
                    params.put("city", res.get("city").toString());

                    // 5 * 60 * 1000 = 300000 ms first timeout, one retry, and a backoff multiplier
                    // of 1.0, under which Volley adds the current timeout to itself, so the retry
                    // waits 600000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy(
                            5 * 60 * 1000,
                            1,
                            1.0F));
                    request.setPostParams(params);
                    executeRequest(request);
                }

                // Tested separately from the QQ branch; one platform name cannot equal both
                // literals, so at most one branch runs per callback.
                if (platform.equals("Wechat")) {
                    //保存用户信息
                    PreferencesUtils.putString(getApplication(), "icon", res.get("headimgurl").toString());
                    PreferencesUtils.putString(getApplication(), "address", res.get("province").toString() + res.get("city").toString());
                    PreferencesUtils.putString(getApplication(), "name", res.get("nickname").toString());
                    // Wechat reports gender under sex while QQ uses gender; both end up in the
                    // same sex preference.
                    PreferencesUtils.putString(getApplication(), "sex", res.get("sex").toString());

                    GsonRequest<WXLoginInfo> request = new GsonRequest<WXLoginInfo>(Api.wxlogin, WXLoginInfo.class, new Response.Listener<WXLoginInfo>() {
                        @Override
                        public void onResponse(WXLoginInfo response) {
                            if (response.code == 1) {
                                //success code = 1
                                //保存token
                                PreferencesUtils.putString(getApplicationContext(), "user_id", response.getMap().getTid() + "");
                                PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getTid()));
                                // Same session keys as the QQ branch, differing only in logintype
                                // 2.
                                PreferencesUtils.putString(getApplication(), "logintype", "2");
                                PreferencesUtils.putString(getApplication(), "token", response.getMap().getToken());
                                PreferencesUtils.putString(getApplication(), "rongToken", response.getMap().getRongToken());
                                token = response.getMap().getToken();

                                //设置别名
                                Message message = mHandler.obtainMessage();
                                // Same alias-then-getData-then-finish order as the QQ branch,
                                // keyed by the tid from the Wechat reply.
                                message.what = MSG_SET_ALIAS;
                                message.obj = String.valueOf(response.getMap().getTid());
                                mHandler.sendMessage(message);
                                //获取绑定信息
                                getData();
                                //销毁activity
                                finish();

                            } else {
                                ToastUtils.showShort(response.message);

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showLong("登录失败");
                        }
                    });

                    HashMap<String, String> params = new HashMap<String, String>();
                    // Unlike the QQ request, this one sends openid, the profile's unionid and
                    // country.
                    params.put("openid", res.get("openid").toString());
                    params.put("nickname", res.get("nickname").toString());
                    params.put("unionid", res.get("unionid").toString());
                    params.put("headimgurl", res.get("headimgurl").toString());
                    params.put("sex", res.get("sex").toString());
                    params.put("city", res.get("city").toString());
                    params.put("province", res.get("province").toString());
                    params.put("country", res.get("country").toString());

                    request.setRetryPolicy(new DefaultRetryPolicy(
                            5 * 60 * 1000,
                            1,
                            1.0F));
                    request.setPostParams(params);
                    executeRequest(request);

                }

                // onLogin returns true whether or not either platform branch matched.
                return true;
            }

            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }
        });
        // Starts the third-party authorization; everything above only configures the LoginApi and
        // its listener.
        api.login(this);

    }

    /**
     * 使用微信登录
     */
    private void loginByWeixin() {
        // send oauth request
        if (null != mApi && mApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);

        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 正常登录
     */
    public void login() {
        // Only an exact empty string is rejected below; a name or password made of spaces is sent
        // as typed.
        final String name = username.getText().toString();
        final String password = pwd.getText().toString();
        if (name.equals("")) {
            ToastUtils.showShort("请输入用户名！");
        } else if (password.equals("")) {
            ToastUtils.showShort("请输入密码！");
        } else {
            //普通方式
            GsonRequest<LoginInfo> request = new GsonRequest<>(Api.login,
                    LoginInfo.class,
                    new Response.Listener<LoginInfo>() {
                        @Override
                        public void onResponse(LoginInfo response) {
                            // Any code other than 1 shows the server message and leaves
                            // preferences untouched.
                            if (response.code != 1) {
                                ToastUtils.showShort(response.message);
                            } else {
                                //保存token
                                PreferencesUtils.putString(getApplication(), "token", response.getMap().getToken());
                                Log.d("LoginActivity", "----->>token saved");
                                PreferencesUtils.putString(getApplicationContext(), "user_id", response.getMap().getObject().getTid() + "");
                                PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getObject().getTid()));
                                PreferencesUtils.putString(getApplication(), "icon", response.getMap().getObject().getIcon());
                                PreferencesUtils.putString(getApplication(), "address", response.getMap().getObject().getAddress());
                                PreferencesUtils.putInt(getApplication(), "helathCoin", response.getMap().getObject().getHelathCoin());
                                PreferencesUtils.putString(getApplication(), "balance", response.getMap().getObject().getBalance());
                                PreferencesUtils.putString(getApplication(), "name", response.getMap().getObject().getName());
                                PreferencesUtils.putString(getApplication(), "sex", response.getMap().getObject().getSex());
                                PreferencesUtils.putString(getApplication(), "rongToken", response.getMap().getObject().getRongToken());
                                PreferencesUtils.putString(getApplication(), "mobile", response.getMap().getObject().getMobile());
                                // The coupon count is stored as a string under youhuiquan, e.g. 3
                                // becomes "3", while helathCoin is stored as an int.
                                PreferencesUtils.putString(getApplication(), "youhuiquan", response.getMap().getObject().getCouponNum() + "");
                                PreferencesUtils.putString(getApplication(), "logintype", "1");
                                PreferencesUtils.putString(getApplication(), "postCode", response.getMap().getObject().getPostCode());
                                PreferencesUtils.putString(getApplication(), "region", response.getMap().getObject().getRegion());
                                //进行融云连接
                                connectRongcloud();
                                //设置别名
                                Message message = mHandler.obtainMessage();
                                // The alias is the user's tid as a string, handed to JPush by
                                // mHandler.
                                message.what = MSG_SET_ALIAS;
                                message.obj = String.valueOf(response.getMap().getObject().getTid());
                                mHandler.sendMessage(message);
                                //进行跳转
                                if (type == 1) {
                                    // Only type 1 opens MainActivity; for any other type finish()
                                    // simply returns to the screen that started this one.
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                                finish();

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtils.showLong("登录失败");
                }
            });
            // The username field is posted as mobile, next to the password exactly as typed.
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", name);
            params.put("password", password);

            // Same policy as the social logins: 300000 ms first timeout and one retry at 600000 ms
            // under the 1.0 multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5 * 60 * 1000,
                    1,
                    1.0F));

            request.setPostParams(params);
            executeRequest(request);
        }
    }

    /**
     * 连接融云服务器
     */
    private void connectRongcloud() {
        /**
         * 建立与服务器的连接
         */
        RongIM.connect(Constant.getRongtoken(LoginActivity.this), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /* 获取登录用户的信息
     */
    private void updateInfo(String token) {
        // Fetches the full profile for the given token from Api.updateinfo and, on code 1, stores
        // it as password login does, including logintype 1, then connects Rong, sets the alias,
        // opens MainActivity and finishes. The parameter shadows the token field; getData passes
        // that field in.
        GsonRequest<UpdateInfoBean> request = new GsonRequest<UpdateInfoBean>(Api.updateinfo, UpdateInfoBean.class, new Response.Listener<UpdateInfoBean>() {
            @Override
            public void onResponse(UpdateInfoBean response) {
                Log.d(TAG, "onResponse:  " + response);
                if (response.code == 1) {
                    PreferencesUtils.putString(getApplicationContext(), "user_id", response.getMap().getConsumer().getTid() + "");
                    PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getMap().getConsumer().getTid()));
                    PreferencesUtils.putString(getApplication(), "icon", response.getMap().getConsumer().getIcon());
                    PreferencesUtils.putString(getApplication(), "address", response.getMap().getConsumer().getAddress());
                    PreferencesUtils.putInt(getApplication(), "helathCoin", response.getMap().getConsumer().getHelathCoin());
                    PreferencesUtils.putString(getApplication(), "balance", response.getMap().getConsumer().getBalance());
                    PreferencesUtils.putString(getApplication(), "name", response.getMap().getConsumer().getName());
                    PreferencesUtils.putString(getApplication(), "sex", response.getMap().getConsumer().getSex());
                    PreferencesUtils.putString(getApplication(), "rongToken", response.getMap().getConsumer().getRongToken());
                    PreferencesUtils.putString(getApplication(), "mobile", response.getMap().getConsumer().getMobile());
                    PreferencesUtils.putString(getApplication(), "youhuiquan", response.getMap().getConsumer().getCouponNum() + "");
                    PreferencesUtils.putString(getApplication(), "logintype", "1");
                    PreferencesUtils.putString(getApplication(), "postCode", response.getMap().getConsumer().getPostCode());
                    PreferencesUtils.putString(getApplication(), "region", response.getMap().getConsumer().getRegion());
                    //进行融云连接
                    connectRongcloud();
                    Message message = mHandler.obtainMessage();
                    message.what = MSG_SET_ALIAS;
                    message.obj = String.valueOf(response.getMap().getConsumer().getTid());
                    mHandler.sendMessage(message);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    // A non-1 code shows a fixed failure toast rather than the server message; a
                    // network error is ignored.
                    ToastUtils.showShort("登录失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // 5 * 100 * 1000 = 500000 ms first timeout, larger than the 300000 ms used by the login
        // requests; one retry, which the 1.0 multiplier doubles to 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5 * 100 * 1000,
                1,
                1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * 获取用户微信和qq是否绑定的信息
     */
    private BindQQBean.MapBean netData;
    /**
     * Flags from the last getData reply; a value of 1 in either one sends the flow on to
     * updateInfo.
     */
    private int bindQQ;
    private int bindWX;

    /**
     * Posts the token field to Api.bindqq and branches on the returned flags: either flag equal to
     * 1 calls updateInfo with the same token, which opens MainActivity once the profile arrives;
     * otherwise MainActivity opens at once. A code other than 1 or a network error starts nothing.
     */
    private void getData() {
        GsonRequest<BindQQBean> request = new GsonRequest<>(Api.bindqq, BindQQBean.class, new Response.Listener<BindQQBean>() {
            @Override
            public void onResponse(BindQQBean response) {
                Log.d(TAG, "onResponse:  " + response.toString());
                if (response.code == 1) {
                    // The whole map is kept in netData, with the two flags copied out into bindQQ
                    // and bindWX before they are tested.
                    netData = response.getMap();
                    bindQQ = netData.getBindQQ();
                    bindWX = netData.getBindWX();
                    if (bindQQ == 1 || bindWX == 1) {
                        updateInfo(token);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        request.setRetryPolicy(new DefaultRetryPolicy(
                5 * 100 * 1000,
                1,
                1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    // 跟踪登录的进行情况，Logcat 中查看
    String TAG = "JPushInterface";

    /**
     * Message id for alias registration; the handler only logs any other id.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Created with no Looper argument while the activity is built, so it is bound to that thread's
     * looper; the first alias attempt and every delayed retry both pass through here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // msg.obj must be a String holding the tid; tags are passed as null, and JPush
                    // reports the outcome to mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Receives the JPush alias result: 0 records success in the jpush preference, 6002 (logged as
     * a timeout) clears it and schedules a retry, and any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    //记录绑定成功
                    Log.i(TAG, logs);
                    // The jpush preference is set to "1" only on result code 0.
                    PreferencesUtils.putString(getApplication(), "jpush", "1");
                    break;

                case 6002:
                    PreferencesUtils.putString(getApplication(), "jpush", null);
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };


}
