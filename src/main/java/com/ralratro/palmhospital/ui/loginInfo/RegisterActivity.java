/*
 * Runs the first registration screen: the user enters a mobile number, requests a verification
 * code, types it in, and must have the agreement toggle on before the code is checked. Every click
 * arrives at click, which picks by view id among going back, getnumber, nextone, readProtocol, the
 * agreement toggle and a help popup. Network calls are Volley GsonRequests passed to
 * executeRequest. Their listeners show the server message when code is not 1, and otherwise start
 * the next step. After a code request succeeds, MyThread counts time down on a background thread
 * and posts to handler, which updates the button label on the main thread and sets reset back to
 * true when the count ends.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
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
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.http.response.MapResponse;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.customview.BasePopupWindow;
import com.ralratro.palmhospital.ui.my.H51Activity;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.checkBox)
    ImageView checkBox;
    @Bind(R.id.problem)
    TextView problem;
    @Bind(R.id.getnumber)
    TextView getnumber;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.xieyi)
    TextView xieyi;
    //手机弹出框
    BasePopupWindow mPopWindow;

    /**
     * Seconds left in the resend countdown; MyThread decrements it from 60 toward 0, and handler
     * puts it back to 60 once it reaches 0.
     */
    int time = 60;
    /**
     * True while a new code may be requested; MyThread sets it false when the countdown starts and
     * handler sets it true at the end, so taps on getnumber during the countdown are ignored.
     */
    boolean reset = true;
    /**
     * State of the agreement toggle, starting on; nextone refuses to send anything while it is
     * false.
     */
    boolean select = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // bind must follow setContentView so the binder finds the views in the inflated layout;
        // every bound field is null until this call.
        ButterKnife.bind(this);
        reuturnimg.setImageResource(R.drawable.fanhui);
        textView.setText("快速注册");
    }

    @Nullable
    @OnClick({R.id.reuturnimg, R.id.next, R.id.getnumber,R.id.checkBox,R.id.problem,R.id.xieyi})
    public void click(View v) {
        // These ids are the ones the binder gives listeners to; a click from any other view
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.next:
                nextone();
                break;
            case R.id.xieyi:
                readProtocol();
                break;
            case R.id.getnumber:
                // While a countdown is running, reset is false and the tap is dropped silently,
                // without a toast.
                if (reset) {
                    // The number must be exactly 11 digits, starting with 1, then a digit from 3
                    // to 9: "13812345678" passes, while "12812345678" (second digit 2) and any
                    // 10-digit input fail.
                    String regExp = "^1[3-9]\\d{9}$";
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(phone.getText().toString());
                    if (m.matches()) {
                        getnumber();
                    }else {
                        ToastUtils.showShort("手机号错误！");
                    }
                }
                break;
            case R.id.checkBox:
                // Each tap flips select and swaps the icon to match, so the image always shows the
                // current state.
                if(select){
                    select=false;
                    checkBox.setImageResource(R.drawable.wei);
                }else {
                    select=true;
                    checkBox.setImageResource(R.drawable.check);
                }
                break;
            case R.id.problem:
                // A new popup is built on every tap; it is focusable and has a background
                // drawable, which PopupWindow needs in order to close when the user touches
                // outside it.
                mPopWindow = new BasePopupWindow(this);
                View popView = getLayoutInflater().inflate(R.layout.view_pophone, null);
                mPopWindow.setContentView(popView);
                mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindow.setFocusable(true);
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopWindow.setTouchable(true);
                mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                TextView quit = (TextView) popView.findViewById(R.id.cancel);
                TextView hujiao = (TextView) popView.findViewById(R.id.boda);
                //取消事件
                quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopWindow.dismiss();
                    }
                });
                //呼叫
                hujiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputStr="4000000000";
                        // The CALL action dials straight away rather than opening the dialer, and
                        // it needs the CALL_PHONE permission.
                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + inputStr));
                        startActivity(phoneIntent);
                    }
                });
                // It is shown full screen, centred over the window's decor view.
                mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    private void register() {

    }
    /**
     * Posts the mobile number and type to Api.yanzhengma, and on code 1 starts the resend
     * countdown.
     */
    private void getnumber() {
        if(!phone.toString().equals("")){
            GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(
                    Api.yanzhengma,
                    BaseResponse.class,
                    new Response.Listener<BaseResponse>() {
                        @Override
                        public void onResponse(BaseResponse registerResponse) {
                            if (registerResponse.code!=1){
                                ToastUtils.showShort(registerResponse.message);
                            }else {
                                // The countdown starts only on success, so after a failed request
                                // reset stays true and the user can try again at once.
                                new Thread(new MyThread()).start();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showLong("验证码获取失败");
                        }
                    }
            );

            HashMap<String,String> params=new HashMap<String,String>();
            params.put("mobile", phone.getText().toString());
            params.put("type","1");

            // The initial timeout is 300000 ms (300 s), with Volley's default retry count and a
            // backoff multiplier of 1.0, so the timeout does not grow between retries.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
            request.setPostParams(params);
            executeRequest(request);
        }else {
            ToastUtils.showShort("请输入手机号！");
        }

    }
    /**
     * 阅读协议
     */
    private void readProtocol() {
        // Sends no parameters; on code 1 it opens H51Activity on the terms page, titled with
        // xieyi's current text.
        GsonRequest<MapResponse> request = new GsonRequest<MapResponse>(
                Api.protocol,
                MapResponse.class,
                new Response.Listener<MapResponse>() {
                    @Override
                    public void onResponse(MapResponse registerResponse) {
                        if (registerResponse.code!=1){
                            ToastUtils.showShort(registerResponse.message);
                        }else {
                            Intent intent=new Intent(RegisterActivity.this, H51Activity.class);
                            // The page address is Api.ip followed by "/h5/terms.html", passed
                            // under the key "type".
                            intent.putExtra("type", Api.ip+"/h5/terms.html");
                            intent.putExtra("title",xieyi.getText().toString());
                            startActivity(intent);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showLong("验证码获取失败");
                    }
                }
        );
        executeRequest(request);
    }

    private void nextone() {
        // The agreement toggle is checked locally before any request; with it off, only a toast is
        // shown.
        if(select){
            GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(
                    Api.yanzheng,
                    BaseResponse.class,
                    new Response.Listener<BaseResponse>() {
                        @Override
                        public void onResponse(BaseResponse registerResponse) {
                            if (registerResponse.code!=1){
                                ToastUtils.showShort(registerResponse.message);
                            }else {
                                // The phone and code go inside a Bundle stored under the extra
                                // "param", so SetPasswordActivity has to read that bundle, not
                                // separate extras.
                                Intent intent=new Intent(RegisterActivity.this, SetPasswordActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putString("phone",phone.getText().toString());
                                bundle.putString("code",number.getText().toString());
                                intent.putExtra("param",bundle);
                                startActivity(intent);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtils.showLong("验证失败");
                        }
                    }
            );

            // Both values are read when the button is tapped and sent as typed; nothing here
            // checks the code field.
            HashMap<String,String> params=new HashMap<String,String>();
            params.put("mobile", phone.getText().toString());
            params.put("code",number.getText().toString());

            request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
            request.setPostParams(params);
            executeRequest(request);
        }else {
            ToastUtils.showShort("请阅读协议");
        }


    }
    // 开启一个新线程
    public class MyThread implements Runnable {
        @Override
        public void run() {
            // reset is cleared before the first sleep, so further getnumber taps are ignored for
            // the whole countdown.
            reset = false;
            // Each pass sleeps one second, decrements time and posts one message; starting from 60
            // that is 60 messages carrying 59 down to 0.
            while (time > 0) {
                try {
                    Thread.sleep(1000);// 线程暂停1秒，单位毫秒
                } catch (InterruptedException e) {
                    // An interruption is only logged; the loop goes on and still decrements time.
                    e.printStackTrace();
                }
                time--; // 计数
                if (time >= 0) {
                    // The message only signals a tick; handler reads the shared time field instead
                    // of anything carried in the message.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, the
     * main thread, so handleMessage may update getnumber.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getnumber.setText(time + "秒后重发");
                    // At 0 the countdown label is replaced by the original prompt, and time and
                    // reset are restored, so the next request starts a fresh 60-second count.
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
}
