/*
 * Binds a phone number to the current login in two requests. The user first asks for an SMS code,
 * then submits the number and code with the stored login type and tid. On a success reply the
 * returned token is saved. A number the server marks as registered goes to updateInfo, which
 * caches the profile in preferences, connects RongIM, queues a JPush alias and opens MainActivity.
 * Any other number goes to BindPhoneSecondActivity with request code 202, and a 200 result from
 * there is passed back to this screen's caller as 1003 with the mobile.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.CodeBean;
import com.ralratro.palmhospital.bean.UpdateInfoBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.TimeButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Set;

public class BindPhoneActivity extends BasicTitleActivity {
    private TextView tv_confirm;
    private TimeButton tv_receivecode;
    private EditText et_phonenumber;
    private EditText et_verifycode;

    /**
     * Token from the last successful bind reply; it is written to preferences before the
     * registered and unregistered paths split.
     */
    String token;
    /**
     * Set from the bind reply; 1 takes the direct login path and any other value opens the
     * password screen.
     */
    int ifregister;
    /**
     * Refreshed from the input on every click, so onActivityResult returns whatever the phone
     * field held at the last click.
     */
    private String mobile;
    /**
     * Login type as posted to the bind request, after the mapping in initView.
     */
    private String type;
    private String tid;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_my_bindphone);
        tv_left.setVisibility(View.GONE);
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setImageResource(R.drawable.chacha);
        tv_title.setText(R.string.bindphonenumber);

        tv_confirm= (TextView) findViewById(R.id.tv_confirm);
        tv_receivecode= (TimeButton) findViewById(R.id.tv_receivecode);
        et_phonenumber= (EditText) findViewById(R.id.et_phonenumber);
        et_verifycode= (EditText) findViewById(R.id.et_verifycode);

        tv_confirm.setOnClickListener(this);
        tv_receivecode.setOnClickListener(this);
        // Stored login types "2" and "3" are posted as "1" and "2", so a stored "3" sends type=2.
        // Any other stored value is posted unchanged, and if the lookup returns null, type keeps
        // its default null.
        if(PreferencesUtils.getString(this,"logintype")!=null){
            type=PreferencesUtils.getString(this,"logintype");
            if (type.equals("2")){
              type="1";
            }else if (type.equals("3")){
                type="2";
            }
        }
        // If nothing is stored, tid stays null and is posted as such.
        if (PreferencesUtils.getString(this,"tid")!=null){
          tid=  PreferencesUtils.getString(this,"tid");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both fields are read before the switch on every click, including the close icon, so
        // mobile always reflects the current input.
        mobile = et_phonenumber.getText().toString().trim();
        String code = et_verifycode.getText().toString().trim();
        switch (v.getId()) {

            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.tv_confirm:
                // Checks run in order, phone then code; each failure shows a toast and breaks out
                // without sending a request.
                if (mobile.equals("")){
                    ToastUtils.showShort("请输入手机号");
                    break;
                }   if (code.equals("")){
                    ToastUtils.showShort("请输入验证码");
                    break;
                }
                bindPhoneFirstStep(mobile, code,type,tid);
                break;
            case R.id.tv_receivecode:
                tv_receivecode.begin(60);
                if (mobile.equals("")){
                    ToastUtils.showShort("手机号不能为空");
                    break;
                } else {
                    getCode(mobile);
                }


                break;

        }
    }

    /**
     * mobile and code are final because the response listener puts them into the Bundle for the
     * password screen.
     */
    private void bindPhoneFirstStep(final String mobile, final String code, String type, String tid) {
        GsonRequest<CodeBean> request =new GsonRequest<CodeBean>(Api.bindphonefirst, CodeBean.class, new Response.Listener<CodeBean>() {
            @Override
            public void onResponse(CodeBean response) {
                Log.d(TAG,"onResponse:  " +response);
                // Only code 1 counts as success; otherwise the server's message is shown.
                if (response.code==1){
                   ifregister= response.getMap().getIsRegister();
                    token=response.getMap().getToken();
                    PreferencesUtils.putString(BindPhoneActivity.this,"token",token);
                    if (ifregister==1){//表示已注册
                        //直接登录
                        updateInfo(token);
                    }else{//未注册 跳到设置密码页面
                        Bundle bundle =new Bundle();
                        bundle.putString("mobile",mobile);
                        bundle.putString("code",code);
                        // Request code 202 is the value onActivityResult matches to relay the
                        // second screen's result.
                        ActivityUtil.startActivityForResult(BindPhoneActivity.this,BindPhoneSecondActivity.class,bundle,202);

                    }

                }else{
                    ToastUtils.showShort(response.message);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        HashMap<String,String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("type", type);
        params.put("tid", tid);
        // Volley's policy here allows one retry: the first attempt times out after 500000 ms, and
        // with multiplier 1.0 the retry's timeout grows to 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }



    /**
     * Requests an SMS code for the given number; only a code 1 reply shows the success toast, and
     * network errors are not reported.
     */
    private void getCode(String mobile) {

        GsonRequest<CodeBean> request =new GsonRequest<CodeBean>(Api.getcode, CodeBean.class, new Response.Listener<CodeBean>() {
            @Override
            public void onResponse(CodeBean response) {
                Log.d(TAG,"onResponse:  " +response.toString());
                if (response.code==1){
                    ToastUtils.showShort("验证码发送成功");
                }else {
                    ToastUtils.showShort(response.message);
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        HashMap<String,String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The code request always sends type "4", unlike the bind request, which sends the mapped
        // login type.
        params.put("type", "4");

        // 设置Retry策略
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // 设置请求参数
        request.setPostParams(params);
        // 执行Request
        executeRequest(request);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 pairs with the launch in bindPhoneFirstStep, and 200 is the result
        // BindPhoneSecondActivity sets on success. Other result codes leave this screen open.
        switch (requestCode){
            case 202:
                if(resultCode==200){
                    Intent intent =new Intent();
                    intent.putExtra("mobile",mobile);
                    setResult(1003,intent);
                    ActivityUtil.finishActivity(BindPhoneActivity.this);
                }
                break;
        }
    }
    /**
     * Posts only the token. On code 1 it copies the consumer profile into preferences, then
     * connects RongIM, queues the JPush alias and replaces this screen with MainActivity.
     */
    private void updateInfo(String token) {
        GsonRequest<UpdateInfoBean> request =new GsonRequest<UpdateInfoBean>(Api.updateinfo, UpdateInfoBean.class, new Response.Listener<UpdateInfoBean>() {
            @Override
            public void onResponse(UpdateInfoBean response) {
                Log.d(TAG,"onResponse:  " +response);
                if (response.code==1){
                    // The consumer tid is stored twice, under "user_id" and "tid", both as
                    // strings.
                    PreferencesUtils.putString(getApplicationContext(), "user_id", ""+response.getMap().getConsumer().getTid());
                    PreferencesUtils.putString(getApplication(),"tid", String.valueOf(response.getMap().getConsumer().getTid()));

                    PreferencesUtils.putString(getApplication(),"icon",response.getMap().getConsumer().getIcon());
                    PreferencesUtils.putString(getApplication(),"address",response.getMap().getConsumer().getAddress());
                    PreferencesUtils.putInt(getApplication(),"helathCoin",response.getMap().getConsumer().getHelathCoin());
                    PreferencesUtils.putString(getApplication(),"balance",response.getMap().getConsumer().getBalance());
                    PreferencesUtils.putString(getApplication(),"name",response.getMap().getConsumer().getName());
                    PreferencesUtils.putString(getApplication(),"sex",response.getMap().getConsumer().getSex());
                    PreferencesUtils.putString(getApplication(),"rongToken",response.getMap().getConsumer().getRongToken());
                    PreferencesUtils.putString(getApplication(),"mobile",response.getMap().getConsumer().getMobile());
                    PreferencesUtils.putString(getApplication(),"youhuiquan", ""+response.getMap().getConsumer().getCouponNum());
                    // logintype becomes "1" after this login, so a later visit to this screen
                    // posts type "1" unchanged.
                    PreferencesUtils.putString(getApplication(),"logintype","1");
                    PreferencesUtils.putString(getApplication(),"postCode",response.getMap().getConsumer().getPostCode());
                    PreferencesUtils.putString(getApplication(),"region",response.getMap().getConsumer().getRegion());

                    // Runs after rongToken has been written to preferences in the lines above.
                    connectRongcloud();
                    // 以用户 tid 作为极光推送别名
                    Message message = mHandler.obtainMessage();
                    message.what=MSG_SET_ALIAS;
                    message.obj=String.valueOf(response.getMap().getConsumer().getTid());
                    mHandler.sendMessage(message);
                    Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                    startActivity(intent);
                    // This path finishes without setResult, unlike the 202 path, which returns
                    // 1003 to the caller.
                    finish();

                }else{
                    ToastUtils.showShort("登录失败");
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        HashMap<String,String> params = new HashMap<>();
        params.put("token", token);
        // 设置Retry策略
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // 设置请求参数
        request.setPostParams(params);
        // 执行Request
        executeRequest(request);
    }

    // 极光推送设置别名
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Passes null for tags along with the alias taken from msg.obj; the outcome
                    // arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj,null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Instance field assigned during construction, so it is set before any listener or callback
     * logs with it.
     */
    String TAG = "JPushInterface";
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            // Code 0 records "jpush"="1". Code 6002 clears that flag and re-queues the same alias.
            // Every other code is only logged, with no retry.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    PreferencesUtils.putString(getApplication(),"jpush","1");
                    break;

                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    PreferencesUtils.putString(getApplication(),"jpush",null);
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // The delay is 1000 * 60 = 60000 ms. Each further 6002 schedules another
                    // attempt, so retries continue for as long as timeouts keep coming back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };


    /**
     * Connects RongIM with the token from Constant.getRongtoken; all three callbacks are empty, so
     * the outcome is not acted on.
     */
    private void connectRongcloud() {

        RongIM.connect(Constant.getRongtoken(this), new RongIMClient.ConnectCallback() {
            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {

            }

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(String userid) {

            }

            /**
             * 连接融云失败
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

}
