/*
 * Lets a user register with a mobile number, an SMS code and a password, then signs them in
 * straight away. Tapping getnumber1 checks the number and posts it to Apis.getmobilecode; on
 * success MyThread ticks once a second and hands each tick to handler, which rewrites the button
 * text and allows a new request at zero. Tapping login checks every input and the agreement
 * toggle, posts to Apis.registeredAccount, and on status 200 chains into passwordlogin. That
 * method stores the session in preferences, connects RongIM, creates a Jpushregister and closes
 * the screen. The fields time, reset and isselect are shared by the click handler, the countdown
 * thread and the request callbacks.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.BasePopupWindow;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Quicklogin;
import com.ralratro.palmhospital.ui.erban.utils.Commonutil;
import com.ralratro.palmhospital.ui.erban.utils.Jpushregister;
import com.ralratro.palmhospital.ui.erban.utils.mysnackbar.TSnackbar;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 快速注册并登录
 */

public class NewquickregisterActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;//返回
    @Bind(R.id.textView)
    TextView textView;//标题
    @Bind(R.id.phone)
    EditText phone;//手机号
    @Bind(R.id.number)
    EditText number;// 验证码
    @Bind(R.id.getnumber1)
    TextView getnumber1;//获取验证码
    @Bind(R.id.pwd)
    EditText pwd;//密码
    @Bind(R.id.xieyi)
    TextView xieyi;//协议
    @Bind(R.id.login)
    Button login;//登陆
    @Bind(R.id.linkkf)
    TextView linkkf;//呼叫客服
    @Bind(R.id.agree)
    ImageView agree;//阅读协议按钮
    /**
     * Set in onCreate and used as the parent view for every TSnackbar shown here.
     */
    ViewGroup viewGroup;//根布局
    /**
     * Seconds left before another code may be requested. MyThread decrements it, and handler puts
     * it back to 60 once it reaches zero.
     */
    int time = 60;//短信倒数
    /**
     * True while no countdown is running; the getnumber1 case ignores taps while it is false.
     */
    boolean reset = true;//是否重置
    /**
     * Toggled by the agree image; quicklogin will not send the registration while it is false.
     */
    boolean isselect = false;//是否同意

    private int APP_DOWn = 0;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;//拨打电话权限请求码
    BasePopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newquickregister);
        ButterKnife.bind(this);
        // getRootView climbs from the content frame to the top of the window's view tree, so
        // snackbars attach to the whole window.
        viewGroup = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("快速注册");
    }

    /**
     * One handler serves all six bound views, switching on the id of the view that was tapped.
     */
    @OnClick({R.id.reuturnimg, R.id.getnumber1, R.id.xieyi, R.id.login, R.id.linkkf, R.id.agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.login://快速注册
                quicklogin();
                break;
            case R.id.getnumber1:
                // While a countdown runs, reset is false, so this tap does nothing and no second
                // code request is sent.
                if (reset) {
                    // Accepts exactly eleven digits, starting with 1 and then a digit from 3 to 9.
                    // For example, "13900000000" matches, while "12900000000" and the ten-digit
                    // "1390000000" do not.
                    String regExp = "^1[3-9]\\d{9}$";
                    Pattern p = Pattern.compile(regExp);//正则匹配手机号
                    Matcher m = p.matcher(phone.getText().toString());
                    if (m.matches()) {
                        // A quick second tap, as judged by Commonutil.isFastDoublenumber, is
                        // dropped so that only one code request goes out.
                        if (!Commonutil.isFastDoublenumber())//防止重复摁
                            getmoblecode();//获取验证码
                    } else {
                        TSnackbar snackbar = TSnackbar.make(viewGroup, "手机号错误！", -1, APP_DOWn);
                        snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                    }
                }
                break;
            case R.id.agree:
                // Flips isselect and swaps the image, so the icon shown always matches the flag
                // quicklogin checks.
                if (isselect) {
                    isselect = false;
                    agree.setImageResource(R.drawable.unagree);
                } else {
                    isselect = true;
                    agree.setImageResource(R.drawable.agree);
                }
                break;
            case R.id.xieyi://注册协议
                Intent intentxy = new Intent(this, BaseWebActivity.class);
                // BaseWebActivity receives the agreement page address under "type" and the link's
                // own text as its title.
                intentxy.putExtra("type", Apis.IP+"H5/userDeal.html");
                intentxy.putExtra("title", xieyi.getText().toString());
                startActivity(intentxy);
                break;
            case R.id.linkkf:
                // A fresh popup is built on each tap and stored in mPopWindow, so the cancel
                // listener dismisses the one currently showing.
                mPopWindow = new BasePopupWindow(NewquickregisterActivity.this);
                // 渲染xml文件
                final View popupView = getLayoutInflater().inflate(R.layout.view_pophone, null);
                //设置PopupWindow显示的布局
                mPopWindow.setContentView(popupView);

                //设置PopupWindow宽高
                mPopWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
                mPopWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                //设置PopupWindow是否能响应外部点击事件
                mPopWindow.setFocusable(true);
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopWindow.setTouchable(true);
                //加载动画
                mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

                final TextView quit = (TextView) popupView.findViewById(R.id.cancel);
                final TextView hujiao = (TextView) popupView.findViewById(R.id.boda);
                quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopWindow.dismiss();
                    }
                });
                hujiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialing goes through ACTION_CALL, which needs CALL_PHONE. CallPhone is
                        // called directly only when that permission is already held.
                        if (ContextCompat.checkSelfPermission(NewquickregisterActivity.this,
                                Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // When Android reports a rationale should be shown, the user is sent
                            // to this app's system settings page to grant the permission by hand
                            // instead of being asked again.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(NewquickregisterActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                                ToastUtils.showShort("请授予拨打电话权限");
                                //启动系统设置界面
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                // The answer arrives in onRequestPermissionsResult under request
                                // code 1.
                                ActivityCompat.requestPermissions(NewquickregisterActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhone();
                        }
                    }
                });
                // 居中显示
                mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Checks run in order: phone format, code, password, then agreement. Only the first failure is
     * reported, and the request is built only when all four pass.
     */
    private void quicklogin() {
        String regExp = "^1[3-9]\\d{9}$";
        Pattern p = Pattern.compile(regExp);//正则匹配手机号
        Matcher m = p.matcher(phone.getText().toString());
        String code = number.getText().toString();
        final TSnackbar snackbar;
        if (!m.matches()) {
            snackbar = TSnackbar.make(viewGroup, "请输入正确的手机号码！", -1, APP_DOWn);
            snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
        } else if (code.equals("")) {
            snackbar = TSnackbar.make(viewGroup, "请输入验证码！", -1, APP_DOWn);
            snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
        } else if (pwd.getText().toString().equals("")) {
            snackbar = TSnackbar.make(viewGroup, "密码不能为空！", -1, APP_DOWn);
            snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
        } else if (!isselect) {
            snackbar = TSnackbar.make(viewGroup, "请先阅读并同意示例用户注册协议！", -1, APP_DOWn);
            snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
        } else {
            // A response with status 200 goes straight on to passwordlogin with the same phone and
            // password. Any other status only shows the server's message.
            GsonRequest<BaseResponse> postRequest = new GsonRequest<BaseResponse>(Apis.registeredAccount, BaseResponse.class, new Response.Listener<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse response) {
                    if (response.status == 200) {//状态码为200
                        final TSnackbar mysnackbar = TSnackbar.make(viewGroup, response.message, -1, APP_DOWn);
                        mysnackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                        passwordlogin();//注册成功后登录
                    } else {
                        final TSnackbar mysnackbar = TSnackbar.make(viewGroup, response.message, -1, APP_DOWn);
                        mysnackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    TSnackbar snackbar = TSnackbar.make(viewGroup, "网络异常！", -1, APP_DOWn);
                    snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                }
            });
            // Registration sends mobile, code and password with type "0". passwordlogin later
            // sends the same type value.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", phone.getText().toString());
            params.put("code", number.getText().toString());
            params.put("password", pwd.getText().toString());
            params.put("type", "0");
            // Volley's DefaultRetryPolicy takes an initial timeout of 300000 ms, five minutes, and
            // keeps Volley's default retry count and backoff multiplier. The other two requests
            // here use the same policy.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            postRequest.setPostParams(params);
            executeRequest(postRequest);
        }
    }

    /**
     * 获取验证码
     */
    private void getmoblecode() {
        if (!phone.toString().equals("")) {
            GsonRequest<BaseResponse> postRequest = new GsonRequest<BaseResponse>(Apis.getmobilecode, BaseResponse.class, new Response.Listener<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse response) {
                    if (response.status == 200) {//状态码为200
                        // The countdown starts only after the server accepts the code request, so
                        // a failed request leaves reset true and the button usable.
                        new Thread(new MyThread()).start();
                    } else {
                        final TSnackbar mysnackbar = TSnackbar.make(viewGroup, response.message, -1, APP_DOWn);
                        mysnackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    TSnackbar snackbar = TSnackbar.make(viewGroup, "网络异常", -1, APP_DOWn);
                    snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                }
            });
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", phone.getText().toString());
            postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            postRequest.setPostParams(params);
            executeRequest(postRequest);
        } else {
            TSnackbar snackbar = TSnackbar.make(viewGroup, "请输入手机号！", -1, APP_DOWn);
            snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
        }
    }
    //------倒计时开始------
    public class MyThread implements Runnable {
        /**
         * Runs on a background thread. It never touches views directly; each tick is posted to
         * handler, which runs on the thread that created it.
         */
        @Override
        public void run() {
            // Cleared before the first sleep, so taps on getnumber1 are ignored from the moment
            // the thread starts.
            reset = false;
            // Starting from 60, the loop sleeps, decrements and posts a message per second: 59,
            // 58, … 0. That makes sixty messages over about sixty seconds.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time--;
                // The loop only runs while time is above zero, so after the decrement time is at
                // least zero and this test holds on every pass.
                if (time >= 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage updates
     * getnumber1 on that thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For example, after the first tick time is 59 and the button reads "59秒后重发".
                    getnumber1.setText(time + "秒后重发");
                    // On the last tick the countdown text is replaced at once with the original
                    // label, and time and reset are restored, so a new code can be requested.
                    if (time == 0) {
                        getnumber1.setText("获取验证码");
                        time = 60;
                        reset = true;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 密码登录
     */
    private void passwordlogin() {
        // Called only after a successful registration. It posts the typed mobile and password with
        // loginPath "p" and type "0" to Apis.quicklogin.
        GsonRequest<Quicklogin> postRequest = new GsonRequest<Quicklogin>(Apis.quicklogin, Quicklogin.class, new Response.Listener<Quicklogin>() {
            @Override
            public void onResponse(Quicklogin response) {
                if (response.status == 200) {//状态码为200
                    final TSnackbar snackbar = TSnackbar.make(viewGroup, response.message, -1, APP_DOWn);
                    snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
                    // The session values are written to preferences before connectRongcloud runs,
                    // and that method reads its token through Constant.getRongtoken.
                    PreferencesUtils.putString(getApplication(), "token", response.getInfo().getToken());//凭证
                    // When the server returns an empty mobile, the number typed on this screen is
                    // stored instead.
                    if (response.getInfo().getMobile().equals(""))
                        PreferencesUtils.putString(getApplication(), "mobile", phone.getText().toString());
                    else
                        PreferencesUtils.putString(getApplication(), "mobile", response.getInfo().getMobile());
                    // Stores "1" for this password-based sign-in, to tell it apart from a code
                    // sign-in.
                    PreferencesUtils.putString(getApplication(), "logintype", "1");//区分是验证码还是密码登陆
                    PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getInfo().getUserId()));//用户ID
                    PreferencesUtils.putString(getApplication(), "rongToken", response.getInfo().getRongToken());//融云Token
                    PreferencesUtils.putString(getApplication(), "icon", response.getInfo().getAvatar());//头像
                    PreferencesUtils.putString(getApplication(), "nickname", response.getInfo().getNickname());//昵称
                    connectRongcloud();//链接融云

                    // The alias wraps the user id, so a user id of 42 gives "bw_42_c".
                    new Jpushregister(NewquickregisterActivity.this, "bw_" + response.getInfo().getUserId() + "_c");
                    // The screen closes only on a successful login; a failed login leaves the form
                    // filled in.
                    finish();
                } else {
                    ToastUtils.newshowshort(NewquickregisterActivity.this, response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final TSnackbar snackbar = TSnackbar.make(viewGroup, "网络异常！", -1, APP_DOWn);
                snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone.getText().toString());
        params.put("password", pwd.getText().toString());
        params.put("loginPath", "p");
        params.put("type", "0");
        postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        postRequest.setPostParams(params);
        executeRequest(postRequest);
    }

    /**
     * 连接融云
     */
    private void connectRongcloud() {
        // Connects with whatever token Constant.getRongtoken returns. None of the three callbacks
        // does anything, so the result of the connection does not affect this screen.
        RongIM.connect(Constant.getRongtoken(this), new RongIMClient.ConnectCallback() {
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
    /**
     * 唤醒拨打电话界面
     */
    public void CallPhone() {
        String inputStr = "4000000000";

        if (TextUtils.isEmpty(inputStr)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
            TSnackbar snackbar = TSnackbar.make(viewGroup, "号码不能为空！",
                    -1, APP_DOWn);
            snackbar.messageCenter().info().messageColor(0xFFFF9001).show();
        } else {

            // ACTION_CALL places the call directly, with no dialer confirmation. That is why both
            // callers reach this method only once CALL_PHONE is held.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + inputStr);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1, from the dial button, is handled; any other code does nothing.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {

                // An empty result array, as when the request is cancelled, or a denial makes no
                // call.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已经授予了权限
                    CallPhone();
                }
            }
        }
    }

}
