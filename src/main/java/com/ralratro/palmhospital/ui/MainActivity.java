package com.ralratro.palmhospital.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.conversation.CustomizeMessage;
import com.ralratro.palmhospital.conversation.CustomizeMessage1;
import com.ralratro.palmhospital.conversation.CustomizeMessageItemProvider;
import com.ralratro.palmhospital.conversation.CustomizeMessageItemProvider1;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.fragment.BestwayHealthFragment;
import com.ralratro.palmhospital.ui.erban.fragment.HoldCardFragment1;
import com.ralratro.palmhospital.ui.erban.fragment.NewhealthfileFragment1;
import com.ralratro.palmhospital.ui.files.pedometer.StepService;
import com.ralratro.palmhospital.ui.my.MyFragment;
import com.ralratro.palmhospital.utils.FragmentOperateUtil;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    static MainActivity MainActivity1;
    @Bind(R.id.tijian1)
    LinearLayout tijian1;
    @Bind(R.id.consult1)
    LinearLayout consult1;
    @Bind(R.id.files1)
    LinearLayout files1;
    @Bind(R.id.my1)
    LinearLayout my1;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.chattip)
    TextView chattip;
    public FragmentManager fragmentManager;
    public String whichFlag = "&whichFlag=1";
    Boolean iscity=false;
    BestwayHealthFragment fragment1;
    HoldCardFragment1 fragment2;
    NewhealthfileFragment1 fragment3;
    MyFragment fragment4;
    private FragmentManager mFragmentManager;
    private FragmentTransaction transaction;

    private String report;

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public Boolean getIscity() {
        return iscity;
    }

    public void setIscity(Boolean iscity) {
        this.iscity = iscity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tijian);
        ButterKnife.bind(this);
        iscity=getIntent().getBooleanExtra("iscity",false);//判断是否切换过城市的标识
        setIscity(iscity);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        mFragmentManager = getSupportFragmentManager();
        transaction = mFragmentManager.beginTransaction();
        MainActivity1 = this;
        Log.w("test", "onCreate--->");
        tijian1.performClick();//默认首页

        registerBoradcastReceiver(100);
        initLocation();

        String token = PreferencesUtils.getString(this, "rongToken");
        if (token != null) {
            connectRongcloud();
        }
        IntentFilter filter = new IntentFilter("jpush.update");
        updateBroadcast = new UpdateBroadcast();
        LocalBroadcastManager.getInstance( App.getContext()).registerReceiver(updateBroadcast, filter);

        if (whichFlag.equals("&whichFlag=2")) {
            setFilesFragment();
        }
        if (whichFlag.equals("&whichFlag=3")) {
            setFilesFragment();
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                jump = getIntent().getIntExtra("jump", 0);
                if (jump == 1) {
                    setFilesFragment();
                }
                if (jump == 2) {
                    setShouYeFragment();
                }
                if (jump == 3) {
                    setMyFragment();
                }
                if (jump == 4) {
                    setZiXunFragment();
                }
            }
        }, 500);
        registerBroadcast();
        registerNetWorkReceiver();//注册网络状态变化广播接收器

        //延时跳转
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (stateSaved) {
                    pendingJump = this;
                    return;
                }
                Bundle bundle = getIntent().getBundleExtra("bundle");
                if (bundle != null){
                    switch (bundle.getString("type")) {
                    case "2":
                        whichFlag = "&whichFlag=2";
                        setFilesFragment();
                        break;
                    case "3":
                        whichFlag = "&whichFlag=4";
                        setFilesFragment();
                        break;
                    case "6":
                        break;
                    case "zixun":
                        setZiXunFragment();//底部咨询
                        break;
                    case "file":
                        setFilesFragment();//底部健康档案
                        break;
                    case "shouye":
                        setShouYeFragment();//底部首页
                        break;
                    case "my":
                        setMyFragment();//底部我的
                        break;
                }
            }
            }
        }, 3000);

    }

    int jump;
    private Intent onHomeIntent;
    private final Handler mHandler = new Handler();
    private boolean stateSaved;
    private Runnable pendingJump;

    @Override
    protected void onNewIntent(Intent intent) {
        onHomeIntent = intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
        if (pendingJump != null) {
            mHandler.post(pendingJump);
            pendingJump = null;
        }
        if (onHomeIntent != null){
            Bundle homeBundle = onHomeIntent.getBundleExtra("bundle");
            String path3 = homeBundle != null ? homeBundle.getString("type") : null;
            if ("my".equals(path3)){
                setMyFragment();
            }
            String path4 = homeBundle != null ? homeBundle.getString("file") : null;
            if ("file".equals(path4)){
                setFilesFragment();
            }
            onHomeIntent = null;
        }
        startService(new Intent(MainActivity.this, StepService.class));//开启计步器服务
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceWorked(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {

            if (runningService.get(i).service.getClassName().toString()
                    .equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static MainActivity gettivity() {
        if (MainActivity1 == null){
            MainActivity1 = new MainActivity();
        }
        return MainActivity1;
    }

    public void registerNetWorkReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, mFilter);
    }

    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    boolean first = true;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (first) {
                    first = false;
                } else {
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        PreferencesUtils.putBoolean(getApplication(), "netstate", true);
                        Intent intent1 = new Intent("changecity");
                        intent1.putExtra("tid", PreferencesUtils.getInt(getApplication(), "cityid"));
                        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent1);
                    } else {
                        PreferencesUtils.putBoolean(getApplication(), "netstate", false);
                        ToastUtils.showShort("网络连接失败！");
                    }
                }
            }
        }
    };

    protected Toast mToast;

    private void registerBroadcast() {
        updateBroadcaseReceiver = new ChangeCityBroadcaseReceiver();
        IntentFilter filter = new IntentFilter("changecity");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(updateBroadcaseReceiver, filter);
    }

    private void connectRongcloud() {
        RongIM.connect(Constant.getRongtoken(MainActivity.this), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {
                RongIM.getInstance();
                RongIM.registerMessageType(CustomizeMessage.class);
                RongIM.registerMessageTemplate(new CustomizeMessageItemProvider(getApplicationContext()));
                RongIM.getInstance();
                RongIM.registerMessageType(CustomizeMessage1.class);
                RongIM.registerMessageTemplate(new CustomizeMessageItemProvider1(getApplicationContext()));
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new MyReceiveUnreadCountChangedListener(), Conversation.ConversationType.PRIVATE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @ OnClick({R.id.tijian1, R.id.consult1, R.id.files1, R.id.my1})
    public void click(View v) {
        transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (v.getId()) {
            case R.id.tijian1:
                tijian1.setSelected(true);
                consult1.setSelected(false);
                files1.setSelected(false);
                my1.setSelected(false);
                if (fragment1 == null) {
                    fragment1 = new BestwayHealthFragment();
                    transaction.add(R.id.fragment, fragment1);
                } else {
                    transaction.show(fragment1);
                }
                break;
            case R.id.consult1:
                tijian1.setSelected(false);
                consult1.setSelected(true);
                files1.setSelected(false);
                my1.setSelected(false);
                if (fragment2 == null) {
                    fragment2 = new HoldCardFragment1();
                    transaction.add(R.id.fragment, fragment2);
                } else {
                    transaction.show(fragment2);
                }
                break;
            case R.id.files1:
                tijian1.setSelected(false);
                consult1.setSelected(false);
                files1.setSelected(true);
                my1.setSelected(false);
                if (fragment3 == null) {
                    fragment3 = new NewhealthfileFragment1();
                    transaction.add(R.id.fragment, fragment3);
                } else {
                    transaction.show(fragment3);
                }
                break;
            case R.id.my1:
                tip.setVisibility(View.GONE);//进入我的去掉小红点
                tijian1.setSelected(false);
                consult1.setSelected(false);
                files1.setSelected(false);
                my1.setSelected(true);
                if (fragment4 == null) {
                    fragment4 = new MyFragment();
                    transaction.add(R.id.fragment, fragment4);
                } else {
                    transaction.show(fragment4);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
    }

    public Fragment goFragment(Class<? extends Fragment> clazz, String parcelableKey) {
        boolean result = FragmentOperateUtil.isExistFragment(getSupportFragmentManager(), parcelableKey);
        Fragment f = null;
        if (result) {
            FragmentOperateUtil.popFragmentBackStack(getSupportFragmentManager(), parcelableKey, 0);
        } else {
            f = FragmentOperateUtil.replaceFragment(getSupportFragmentManager(), clazz, R.id.fragment, parcelableKey, null, false);
        }
        return f;
    }

    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = Toast.makeText(this, "null", Toast.LENGTH_SHORT);
            }
            mToast.setText(text);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    private long exitTime = 0;

    /**
     * 按两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (jump == 1) {
                finish();
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast(getResources().getString(R.string.pressAgain));
                    exitTime = System.currentTimeMillis();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("finishactivity");
                    sendBroadcast(intent);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void registerBoradcastReceiver(int prior) {
        //注册广播
        broadcast = new FinishBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(prior);//设置优先级
        intentFilter.addAction("finishactivity");
        registerReceiver(broadcast, intentFilter);
    }

    FinishBroadcast broadcast;
    ChangeCityBroadcaseReceiver updateBroadcaseReceiver;
    UpdateBroadcast updateBroadcast;

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (MainActivity1 == this) {
            MainActivity1 = null;
        }
        unregister();
    }

    private void unregister() {
        unregisterReceiver(broadcast);
        unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(updateBroadcast);
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(updateBroadcaseReceiver);
    }

    public void setZiXunFragment() {
        tijian1.setSelected(false);
        consult1.setSelected(true);
        files1.setSelected(false);
        my1.setSelected(false);
        transaction = mFragmentManager.beginTransaction();
        //如果之前没有Fragment就add否则就show
        hideFragments(transaction);
        if (fragment2 == null) {
            fragment2 = new HoldCardFragment1();
            transaction.add(R.id.fragment, fragment2);
        } else {
            transaction.show(fragment2);
        }
        transaction.commit();
    }

    public void setFilesFragment() {
        tijian1.setSelected(false);
        consult1.setSelected(false);
        files1.setSelected(true);
        my1.setSelected(false);
        transaction =mFragmentManager.beginTransaction();
        hideFragments(transaction);
        fragment3 = new NewhealthfileFragment1();
        transaction.add(R.id.fragment, fragment3);
        transaction.show(fragment3);
        transaction.commit();
    }

    public void setMyFragment() {
        tijian1.setSelected(false);
        consult1.setSelected(false);
        files1.setSelected(false);
        my1.setSelected(true);
        transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        if (fragment4 == null) {
            fragment4 = new MyFragment();
            transaction.add(R.id.fragment, fragment4);
        } else {
            transaction.show(fragment4);
        }
        transaction.commit();
    }

    public void setShouYeFragment() {
        tijian1.setSelected(true);
        consult1.setSelected(false);
        files1.setSelected(false);
        my1.setSelected(false);
        transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        if (fragment1 == null) {
            fragment1 = new BestwayHealthFragment();
            transaction.add(R.id.fragment, fragment1);
        } else {
            transaction.show(fragment1);
        }
        transaction.commit();
    }

    public class FinishBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("finishactivity".equals(action)) {
                RongIM.getInstance().logout();
                ((Activity) context).finish();
                finish();
                System.exit(0);
            }
        }
    }

    private class MyReceiveUnreadCountChangedListener implements RongIM.OnReceiveUnreadCountChangedListener {
        @Override
        public void onMessageIncreased(int count) {
            if (count <= 0) {
                chattip.setVisibility(View.GONE);
            } else {
                chattip.setVisibility(View.VISIBLE);
                chattip.setText(count + "");
            }
        }
    }

    private class ChangeCityBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int tid = intent.getIntExtra("tid",0);
            if (tid != 0) {
                homePage(tid);
            }
        }
    }

    class UpdateBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
         String type= intent.getStringExtra("type");
           switch (type){
               case "4":
                   tip.setVisibility(View.VISIBLE);
                   break;
               case "6":
                   tip.setVisibility(View.VISIBLE);
                   break;
           }
        }
    }
}
