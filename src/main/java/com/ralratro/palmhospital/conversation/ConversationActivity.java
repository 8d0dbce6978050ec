package com.ralratro.palmhospital.conversation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.ReportList;
import com.ralratro.palmhospital.http.entity.Surplus;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.wxapi.WXPayEntryActivity;

import io.rong.imkit.RongCallKit;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationActivity extends BaseActivity {
    ConversationStaticFragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    @Bind(R.id.person)
    ImageView person;
    @Bind(R.id.dicribtxt)
    TextView dicribtxt;
    @Bind(R.id.quitchat)
    ImageView quitchat;
    @Bind(R.id.surplustime)
    LinearLayout surplustime;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    List<ReportList.MapBean.ReportDataBean> list1 = new ArrayList<>();

    Handler mUploadHandler;
    HandlerThread mWorkThread;
    String str;
    String title1;
    CustomizeMessage1 message;
    CustomizeMessage messagexinyi;
    io.rong.imlib.model.Message message1;
    RedReceiver redReceiver;
    RedReceiver1 redReceiver1;
    int id = 0;
    boolean chattype = false;
    boolean send = false;
    String type;
    public static boolean jinqi = false;
    public static boolean xinyi = false;


    private class MySendMessageListener implements RongIM.OnSendMessageListener {
        String first = "";

        @Override
        public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
            if (chattype) {
            }
            return message;
        }

        @Override
        public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            //message为发送消息的实体，包括发送消息的类型，存储数据库的属性及成功或失败的消息状态
            //sentMessageErrorCode为发送消息失败的错误码，0 为消发送成功（发送不成功时可以不接收这个参数）；
            //一个boolean的返回值。true 表示走自己的处理方式，false 走融云默认处理方式

            TextMessage messageContent1 = new TextMessage("");
            if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {
                MessageContent messageContent = message.getContent();
                if (messageContent instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) messageContent;
                    textMessage.setContent("发送给" + message.getTargetId() + "的消息1：" + textMessage.getContent());
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    new Thread(new MyRunnable1(textMessage)).start();
                    }
                } else if (messageContent instanceof ImageMessage) {
                    ImageMessage message1 = (ImageMessage) messageContent;
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        sendToCustomerService(message1);
                        messageContent1.setContent("发送给：" + str + "的图片消息");
                        new Thread(new MyRunnable1(messageContent1)).start();
                    }
                } else if (messageContent instanceof VoiceMessage) {
                    VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        sendToCustomerService(voiceMessage);
                        messageContent1.setContent("发送给：" + str + "的语音消息");
                        new Thread(new MyRunnable1(messageContent1)).start();
                    }
                } else if (messageContent instanceof RichContentMessage) {
                    RichContentMessage message1 = (RichContentMessage) messageContent;
                }

            }
            if (list1.size() == 0) {
                return true;
            } else {
                return false;
            }
        }

        /** Forwards what was sent in a private chat to the customer service conversation. */
        private void sendToCustomerService(MessageContent content) {
            RongIM.getInstance().sendMessage(io.rong.imlib.model.Message.obtain("KEFU_SERVICE_ID", Conversation.ConversationType.CUSTOMER_SERVICE, content), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    int hours;
    int menuite;
    int secends;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (hours == 0 && menuite == 0 && secends == 1) {
                    fragment.setHidden(true);
                    surplustime.setVisibility(View.GONE);
                }
                if (hours > 0) {
                    time.setText(hours + ":" + menuite + ":" + secends);
                    if (secends < 10) {
                        time.setText(hours + ":" + menuite + ":0" + secends);
                    }

                    if (menuite < 10) {
                        time.setText(hours + ":" + 0 + menuite + ":" + secends);
                    }

                    if (menuite < 10 && secends < 10) {
                        time.setText(hours + ":" + 0 + menuite + ":" + 0 + secends);
                    }
                } else {
                    time.setText(menuite + ":" + secends);
                    if (secends < 10) {
                        time.setText(menuite + ":0" + secends);
                    }

                    if (menuite < 10) {
                        time.setText("0" + menuite + ":" + secends);
                    }

                    if (menuite < 10 && secends < 10) {
                        time.setText("0" + menuite + ":0" + secends);
                    }
                }
            } else if (msg.what == 2) {

            } else if (msg.what == 3) {
                time.setText("00:00:00");
                bottom.setVisibility(View.VISIBLE);
                fragment.setHidden1(true);
                dicribtxt.setText("服务已结束，请重新购买");
            }
            return false;
        }
    });

    long timenum;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.conversationlist_static_fr);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        fragment = new ConversationStaticFragment();
        transaction.replace(R.id.c12, fragment);
        transaction.commit();
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        mWorkThread = new HandlerThread("RongDemo");
        mWorkThread.start();
        mUploadHandler = new Handler(mWorkThread.getLooper());
        str = getIntent().getData().getQueryParameter("targetId");
        title1 = getIntent().getData().getQueryParameter("title");
        type = getIntent().getData().getLastPathSegment();
        if (type.equals("private")) {
            if (RongIM.getInstance() != null) {
                RongIM.getInstance();
                RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());
            }
            surplustime.setVisibility(View.VISIBLE);
            title.setText(title1);
            person.setVisibility(View.VISIBLE);
            chattype = true;
            String timetype = PreferencesUtils.getString(getApplicationContext(), "timetype");
            if (timetype != null && !timetype.equals("")) {
                timenum = PreferencesUtils.getLong(getApplicationContext(), "timenum", 0);
                if (timetype.equals("baogaojiedu") || timetype.equals("tuwen")) {
                    if (timenum > 0) {
                        quickread();
                        InputProvider.ExtendProvider[] provider = {new ImageInputProvider(RongContext.getInstance()), new CameraInputProvider(RongContext.getInstance()), new
                                ContactsProvider1(RongContext.getInstance(), str.substring(0, str.length() - 2), title1,
                                ConversationActivity.this), new ContactsProvider(RongContext.getInstance(), str.substring(0, str.length() - 2), title1,
                                ConversationActivity.this)};
                        RongIM.getInstance();
                        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
                        fragment.setHidden1(false);
                    } else {
                        surplustime.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        fragment.setHidden1(true);
                        dicribtxt.setText("点击获取更多服务 >");
                    }
                }
                if (timetype.equals("phone") && PreferencesUtils.getBoolean(getApplicationContext(), "call")) {
                    InputProvider.ExtendProvider[] provider = {new ImageInputProvider(RongContext.getInstance()), new CameraInputProvider(RongContext.getInstance()), new
                            ContactsProvider1(RongContext.getInstance(), str.substring(0, str.length() - 2), title1,
                            getApplicationContext()), new ContactsProvider(RongContext.getInstance(), str.substring(0, str.length() - 2), title1,
                            getApplicationContext()), new VoiceProvider(RongContext.getInstance(), str,
                            title1, getApplicationContext())};
                    RongIM.getInstance();
                    RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
                    fragment.setHidden1(false);
                }
                if (timetype.equals("camera") && PreferencesUtils.getBoolean(getApplicationContext(), "video")) {
                    InputProvider.ExtendProvider[] provider = {
                            new ImageInputProvider(RongContext.getInstance()),
                            new CameraInputProvider(RongContext.getInstance()),
                            new ContactsProvider1(RongContext.getInstance(), str.substring(0, str.length() - 2), title1,
                            getApplicationContext()), new ContactsProvider(RongContext.getInstance(), str.substring(0, str.length() - 2), title1,
                            getApplicationContext()), new VoiceProvider(RongContext.getInstance(), str,
                            title1, getApplicationContext()), new VideoProvider(RongContext.getInstance(), str,
                            title1, getApplicationContext())};
                    RongIM.getInstance();
                    RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
                    fragment.setHidden1(false);
                }
            } else {
                surplustime.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                fragment.setHidden1(true);
                dicribtxt.setText("点击获取更多服务 >");
            }
        } else {
            surplustime.setVisibility(View.GONE);
        }

        person.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        dicribtxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        quitchat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });


        registerBroadcast();
        registerBroadcast1();
    }

    /**
     * 快速阅读的定时器，每秒钟将时间更新
     */
    private void quickread() {
        menuite = (int) (timenum / 1000) % 3600 / 60;
        secends = (int) (timenum / 1000) % 3600 % 60;
        hours = (int) (timenum / 1000 / 3600);
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                        if (secends == 0) {
                            secends = 60;
                            menuite--;
                        }
                        if (menuite == 0) {
                            hours--;
                            menuite = 59;
                        }
                        if (hours <= 0) {
                            hours = 0;
                        }
                        secends--;
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 注册锦旗广播
     */
    private void registerBroadcast() {
        redReceiver = new RedReceiver();
        IntentFilter intentFilter = new IntentFilter("com.ralratro.weixin");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(redReceiver, intentFilter);
    }

    /**
     * 注册心意广播
     */
    private void registerBroadcast1() {
        redReceiver1 = new RedReceiver1();
        IntentFilter intentFilter = new IntentFilter("com.ralratro.weixin1");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(redReceiver1, intentFilter);
    }

    private class RedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            quit();
        }
    }

    /**
     * 发送锦旗消息
     */
    private void quit() {
        message = new CustomizeMessage1("送出锦旗！", "50", "微信支付", title1, PreferencesUtils.getString(ConversationActivity.this, "name"));
        message1 = io.rong.imlib.model.Message.obtain(str, Conversation.ConversationType.PRIVATE, message);
        mUploadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    RongIM.getInstance().getRongIMClient().sendMessage(message1, "微信支付", null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                            Log.e("RedPacketProvider", "-----onError--" + e);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            Log.e("RedPacketProvider", "-----onSuccess--" + integer);
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * 发送心意消息
     */
    private void quit1() {
        messagexinyi = new CustomizeMessage("送出心意！", "10", "微信支付", title1, PreferencesUtils.getString(ConversationActivity.this, "name"));
        message1 = io.rong.imlib.model.Message.obtain(str, Conversation.ConversationType.PRIVATE, messagexinyi);
        mUploadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    RongIM.getInstance().getRongIMClient().sendMessage(message1, "微信支付", null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                            Log.e("RedPacketProvider", "-----onError--" + e);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            Log.e("RedPacketProvider", "-----onSuccess--" + integer);
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * 接收心意广播
     */
    private class RedReceiver1 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            quit1();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WXPayEntryActivity.cao == 2) {
            quit1();
        }
    }

    /**
     * 获取服务的时间，分为图文和电话
     */
    private void gettime(final String id) {
        GsonRequest<Surplus> request = new GsonRequest<>(Api.surplus, Surplus.class, new Response.Listener<Surplus>() {
            @Override
            public void onResponse(Surplus response) {
                if (response.code == 1) {
                    long timenum = response.getObject().getSurplus();
                    if (response.getObject().isCameraDiagnosis()) {
                        InputProvider.ExtendProvider[] provider = {
                                new ImageInputProvider(RongContext.getInstance()),
                                new CameraInputProvider(RongContext.getInstance()),
                                new VoiceProvider(RongContext.getInstance(), str,
                                        title1, ConversationActivity.this), new VideoProvider(RongContext.getInstance(), str,
                                title1, ConversationActivity.this)};
                        RongIM.getInstance();
                        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
                    } else if (response.getObject().isCallDiagnosis()) {
                        //图片，相机，语音
                        surplustime.setVisibility(View.GONE);
                        InputProvider.ExtendProvider[] provider = {
                                new ImageInputProvider(RongContext.getInstance()),
                                new CameraInputProvider(RongContext.getInstance()),
                                new VoiceProvider(RongContext.getInstance(), str,
                                        title1, ConversationActivity.this)};
                        RongIM.getInstance();
                        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
                        dicribtxt.setText("正在预约中...");
                    } else if (response.getObject().isTextDiagnosis()) {
                        //图片，相机
                        //定时器启动
                        surplustime.setVisibility(View.GONE);
                        InputProvider.ExtendProvider[] provider = {new ImageInputProvider(RongContext.getInstance()), new CameraInputProvider(RongContext.getInstance())};
                        RongIM.getInstance();
                        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        handler.sendMessage(message);
                        if (timenum <= 0) {
                            fragment.setHidden(true);
                            bottom.setVisibility(View.VISIBLE);
                            surplustime.setVisibility(View.GONE);
                        } else {
                            //设置定时器
                            surplustime.setVisibility(View.VISIBLE);
                            menuite = (int) (timenum / 1000) % 3600 / 60;
                            secends = (int) (timenum / 1000) % 3600 % 60;
                            hours = (int) (timenum / 1000 / 3600);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (true) {
                                        try {
                                            Thread.sleep(1000);
                                            if (secends == 0) {
                                                secends = 60;
                                                menuite--;
                                            }
                                            if (menuite == 0) {
                                                hours--;
                                                menuite = 59;
                                            }
                                            if (hours <= 0) {
                                                hours = 0;
                                            }
                                            secends--;
                                            Message message = handler.obtainMessage();
                                            if (hours == 0 && menuite == 0 && secends == 0) {
                                                message.what = 3;
                                                handler.sendMessage(message);
                                            } else {
                                                message.what = 1;
                                                handler.sendMessage(message);
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                        }
                    } else {
                        fragment.setHidden(true);
                        bottom.setVisibility(View.VISIBLE);
                        surplustime.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("doctorId", id);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * 获取报告列表
     */
    private void getReport(String tid) {
        GsonRequest<ReportList> request = new GsonRequest<>(Api.docreport, ReportList.class, new Response.Listener<ReportList>() {
            @Override
            public void onResponse(ReportList response) {
                if (response.code == 1) {
                    list1.addAll(response.getMap().getReportData());
                    if (list1.size() != 0) {
                        id = list1.get(0).getTid();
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
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("doctorId", tid);
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        executeRequest(request);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        RongCallKit.setGroupMemberProvider(null);
        RongIM.getInstance().setGroupMembersProvider(null);
        RongIM.getInstance().setRequestPermissionListener(null);
        RongIMClient.setTypingStatusListener(null);
        RongIM.getInstance().setRequestPermissionListener(null);
        try {
            // 接收器注册在 LocalBroadcastManager 上，须从同一处注销
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(redReceiver);
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(redReceiver1);
        } catch (Exception e) {
        }
        chattype = false;
        send = false;
        PreferencesUtils.putLong(getApplicationContext(), "timenum", 0);
        PreferencesUtils.putString(getApplicationContext(), "timetype", "");
        hours = 0;
        menuite = 0;
        secends = 0;
        super.onDestroy();
    }


    boolean getname = false;
    String rname = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 100) {
            String name = data.getStringExtra("name");
            getname = true;
            rname = name;
        }
        if(resultCode == Activity.RESULT_OK){
            sendOrigin = data.getBooleanExtra("sendOrigin", false);
            list = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    int con = 0;
    int sed = 0;
    boolean sendOrigin;
    ArrayList list = new ArrayList();

    class MyRunnable1 implements Runnable {
        public MyRunnable1(MessageContent message) {
            this.message =
                    io.rong.imlib.model.Message.obtain("KEFU_SERVICE_ID", Conversation.ConversationType.CUSTOMER_SERVICE, message);
        }

        io.rong.imlib.model.Message message;

        @Override
        public void run() {
            Log.w("rong", "qqq" + con++);
            if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                RongIM.getInstance().getRongIMClient().sendMessage(message, "xinxi", null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                        Log.e("RedPacketProvider", "-----onError--" + e);
                    }

                    @Override
                    public void onSuccess(Integer i) {
                        Log.e("RedPacketProvider", "-----onSuccess--" + i);
                        send = true;
                    }
                }, null);

            }
        }
    }
}
