package com.ralratro.palmhospital.conversation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Balance;
import com.ralratro.palmhospital.http.entity.DasPay;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.HashMap;

/**
 * 聊天"+"面板里的送锦旗插件：选余额/微信/支付宝付50元，付完发一条锦旗消息
 */
public class ContactsProvider1 extends InputProvider.ExtendProvider {
    /**
     * context is the RongContext passed to the base provider. context1 is used for dialogs,
     * preferences, requests and payment, and must be an Activity because pay casts it.
     */
    public ContactsProvider1(RongContext context,String tid,String name1,Context context1) {
        super(context);
        // The thread has to be started before getLooper, which returns null for a thread that is
        // not alive.
        mWorkThread.start();
        mUploadHandler = new Handler(mWorkThread.getLooper());
        this.tid=tid;
        this.context = context;
        this.name=name1;
        this.context1=context1;
    }
    String name;
    String tid;
    Context context1;
    RongContext context;
    /**
     * Worker thread that sends the flag message. Each provider instance has its own.
     */
    HandlerThread mWorkThread = new HandlerThread("RongDemo");
    Handler mUploadHandler;

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.liaotian_icon);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "锦旗";
    }

    /**
     * A click always fetches the balance first. The payment sheet only opens after a successful
     * balance reply.
     */
    @Override
    public void onPluginClick(View view) {
        getbalance();
    }
 /**
  * Balance as text. It is filled from the reply and read back from preferences in showpop.
  */
 String balence;
    private void getbalance() {
        GsonRequest<Balance> request = new GsonRequest<Balance>(
                Api.yue, Balance.class,
                new Response.Listener<Balance>() {
                    @Override
                    public void onResponse(Balance response) {
                        // Only code 1 opens the sheet. Any other code, or a network error, opens
                        // nothing and shows no message.
                        if (response.code == 1) {
                            // Stored under "balance" because showpop reads the displayed value
                            // back from preferences.
                            PreferencesUtils.putString(context1, "balance",String.valueOf(response.getMap().getBalance()));
                            balence=String.valueOf(response.getMap().getBalance());
                            showpop();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(context1));
        // 300000 ms timeout, 1 retry, backoff 1.0: up to two attempts of 300 s each.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000, 1,
                1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request, this);
    }
    /**
     * y1 is balance (type1 4), y2 is type1 2, y3 is type1 1. After any click, at most one of them
     * is true.
     */
    boolean y1=false;
    boolean y2=false;
    boolean y3=false;
    private Dialog dialog;
    private View inflate;
    ImageView yue,wx,zfb;
    EditText pwd;
    LinearLayout zfblayout,wxlayout,layout1;
    String orderNumber="";
    /**
     * Builds a new sheet on each call and clears all three choices, so nothing carries over from
     * an earlier sheet.
     */
    private void showpop(){
            y1=false;
            y2=false;
            y3=false;
            balence=PreferencesUtils.getString(context1, "balance");
        dialog = new Dialog(context1, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context1).inflate(R.layout.view_pay, null);
            yue=(ImageView)inflate.findViewById(R.id.yue);
            wx=(ImageView)inflate.findViewById(R.id.wx);
            zfb=(ImageView)inflate.findViewById(R.id.zfb);
            pwd=(EditText)inflate.findViewById(R.id.pay_pwd);
            zfblayout=(LinearLayout)inflate.findViewById(R.id.zfblayout);
            wxlayout=(LinearLayout)inflate.findViewById(R.id.wxlayout);
            layout1=(LinearLayout)inflate.findViewById(R.id.layout1);

        TextView surplus=(TextView)inflate.findViewById(R.id.surplus);
        surplus.setText(balence+"元");
            Button btn=(Button)inflate.findViewById(R.id.paybtn);
            btn.setText("立即支付50￥");
        // Choosing balance hides the other two rows and shows the password box, so y2 and y3
        // cannot be set while y1 is true. Deselecting leaves type1 as it is; the flags alone
        // decide what the pay button does.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(y1){
                    y1 =false;
                    yue.setImageResource(R.drawable.xzk);
                    zfblayout.setVisibility(View.VISIBLE);
                    wxlayout.setVisibility(View.VISIBLE);
                    pwd.setVisibility(View.GONE);
                }else{
                    type1=4;
                    y1 =true;
                    y2=false;
                    y3=false;
                    yue.setImageResource(R.drawable.xzkh);
                    pwd.setVisibility(View.VISIBLE);
                    zfblayout.setVisibility(View.GONE);
                    wxlayout.setVisibility(View.GONE);
                }
            }
        });
            // Selecting clears the other two choices and resets the zfb icon. Deselecting clears
            // only y2.
            wxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(y2){
                    y2 =false;
                    wx.setImageResource(R.drawable.xzk);
                }else{
                    type1=2;
                    y2 =true;
                    y3=false;
                    y1=false;
                    zfb.setImageResource(R.drawable.xzk);
                    wx.setImageResource(R.drawable.xzkh);
                }
            }
        });
            zfblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(y3){
                    y3 =false;
                    zfb.setImageResource(R.drawable.xzk);
                }else{
                    type1=1;
                    y3 =true;
                    y2=false;
                    y1=false;
                    wx.setImageResource(R.drawable.xzk);
                    zfb.setImageResource(R.drawable.xzkh);
                }
            }
        });
            // Balance goes through the password check first. The other two choices call pay
            // directly. With nothing chosen, only a toast is shown.
            btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(y1){
                    InputMethodManager imm =  (InputMethodManager) context1.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pwd.getWindowToken(), 0);
                    checkpwd();

                }else if(y2){
                    pay();
                }else if(y3){
                    pay();
                }else{
                    ToastUtils.showShort("请选择支付方式！");
                }
            }
        });
        dialog.setContentView(inflate);
        // Bottom gravity plus MATCH_PARENT width makes the dialog span the full screen width at
        // the bottom.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    // payment type: 1 = Alipay, 2 = WeChat, 4 = balance
    int type1;
private void checkpwd(){
    // An empty password stops here with a toast and sends no request.
    if(!"".equals(pwd.getText().toString())&&pwd.getText().toString()!=null){

    GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(
            Api.checkpwd, BaseResponse.class,
            new Response.Listener<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse response) {
                    // Code 0 shows the server message and stops. Any other code goes on to pay.
                    // The sheet is dismissed either way.
                    if (response.code == 0) {
                        ToastUtils.showShort(response.message);
                        dialog.dismiss();
                    }else{
                        pay();
                    }
                    dialog.dismiss();
                }
            }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

        }
    });
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("token", Constant.gettoken(context1));
    params.put("password", pwd.getText().toString());
    request.setRetryPolicy(new DefaultRetryPolicy(
            300000, 1,
            1.0f));
    request.setPostParams(params);
    RequestManager.addRequest(request, context1);
    }else{
        ToastUtils.showShort("请输入支付密码！");
    }
}
    /**
     * The amount is always 50 and payType carries type1. Any reply closes the sheet; a code other
     * than 1 shows the server message.
     */
    private void pay(){
        GsonRequest<DasPay> request = new GsonRequest<DasPay>(
                Api.pay, DasPay.class,
                new Response.Listener<DasPay>() {
                    @Override
                    public void onResponse(DasPay response) {
                        dialog.dismiss();
                        if (response.code == 1) {
                            orderNumber=response.getMap().getTradeData().getTradeNumber();
                            if(type1==2){
                                ConversationActivity.jinqi=true;
                                // Type 2 sets ConversationActivity.jinqi before handing the trade
                                // number to WeiXin.
                                WeiXin weiXin = new WeiXin((Activity) context1,response.getMap().getTradeData().getTradeNumber(), 0);
                                weiXin.weixin();
                            }
                            if(type1==1){
                            }
                            if(type1==4){
                                // For type 4 the message is sent right after this reply. The
                                // sender name comes from the preference key "name".
                                CustomizeMessage1 message = new CustomizeMessage1("送出锦旗！", "50", "余额支付",name, PreferencesUtils.getString(getContext(), "name"));
                                mUploadHandler.post(new MyRunnable1(message));
                            }
                        } else {
                             ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(context1));
        params.put("doctorId", tid);
        params.put("money", 50+"");
        params.put("content", "送出锦旗");
        params.put("doctorName", name);
        params.put("payType", type1+"");
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000, 1,
                1.0f));
        RequestManager.addRequest(request, context1);
    }
    String type = "支付";

    /**
     * The Message is built in the constructor, on the caller's thread, from the current
     * conversation's target id and type. run then sends it on the worker thread.
     */
    class MyRunnable1 implements Runnable {

        Message message;

        public MyRunnable1(CustomizeMessage1 message) {
            this.message = Message.obtain(getCurrentConversation().getTargetId(), getCurrentConversation().getConversationType(), message);
        }

        @Override
        public void run() {

            // If the IM client is not ready, the message is dropped without any notice.
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null)
                return;

            // The send result is only logged; the user gets no feedback.
            RongIM.getInstance().getRongIMClient().sendMessage(message, type, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer messageId) {
                    Log.e("RedPacketProvider", "-----onSuccess--" + messageId);
                }

                @Override
                public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                    Log.e("RedPacketProvider", "-----onError--" + errorCode);
                }
            }, null);
        }
    }
}
