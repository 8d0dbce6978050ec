/*
 * Shows a health-record web page in a WebView and feeds it the current step count from a pedometer
 * service. initData loads the page with the saved token and whichFlag appended, exposes
 * JSInterface under several JavaScript names, pushes the last stored step value and registers
 * MyBroadcast for step updates. Step values from the broadcast, the service callback, onResume and
 * a one-time delayed read all go through mHandler. mHandler calls the page's getSystemStepsNm and
 * stores the value under "step", so the next initData starts from it. onResume and onPause save
 * and restore through PedometerSettings whether the step service was running.
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.customview.dialog.CustomLoadingDialog;
import com.ralratro.palmhospital.ui.files.pedometer.PedometerSettings;
import com.ralratro.palmhospital.ui.files.pedometer.StepService;
import com.ralratro.palmhospital.ui.files.pedometer.Utils;
import com.ralratro.palmhospital.ui.my.H5Activity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import java.util.List;

public class FilesFragment extends BaseFragment {

    public static final String TAG = "FilesFragment";
    protected Activity mActivity;
    protected Resources mRes;
    private WebView wv_content;
    public static final String url = "https://api.health-portal.example/h5/html/healthFile.html";
    private TextView tv_right;
    private int mStepValue;
    private int mPaceValue;
    private float mDistanceValue;
    private float mSpeedValue;
    private int mCaloriesValue;
    private float mDesiredPaceOrSpeed;
    private int mMaintain;
    private boolean mIsMetric;
    private float mMaintainInc;
    private Utils mUtils;
    private SharedPreferences mSettings;
    private PedometerSettings mPedometerSettings;
    private boolean mIsRunning;
    TextView mDesiredPaceView;

    private StepService mService;
    private RadioGroup rg_home_title;

    SharedPreferences.Editor editor;

    private FragmentManager fragmentTransaction;
    private List<Fragment> fragments;
    private int[] idArrays;
    private int currentPositon;
    private String orderID;
    private CustomLoadingDialog customLoadingDialog;
    private String whichFlag;

    //广播接受动态获取步数
    MyBroadcast receiver;

    /**
     * Message codes posted by mCallback; mHandler acts only on STEPS_MSG, and the other codes fall
     * through to the default Handler handling.
     */
    private static final int STEPS_MSG = 1;
    private static final int PACE_MSG = 2;
    private static final int DISTANCE_MSG = 3;
    private static final int SPEED_MSG = 4;
    private static final int CALORIES_MSG = 5;
    private String tempStep;

    /**
     * Read in onPause to choose whether the running flag is saved with a null timestamp instead of
     * a normal one.
     */
    private boolean mQuitting = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        this.mRes = getResources();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_file, null);
        //菊花
        customLoadingDialog = new CustomLoadingDialog(getActivity(), R.style.SDL_Dialog, false).createDialog(getActivity());
        wv_content = (WebView) view.findViewById(R.id.wv_content);
        tv_right = (TextView) view.findViewById(R.id.tv_right);

        mUtils = Utils.getInstance();

        // The host must be a MainActivity or this cast throws ClassCastException; whichFlag is
        // kept for the page URL built in initData.
        MainActivity mainActivity = (MainActivity) getActivity();
        whichFlag = mainActivity.whichFlag;
        return view;

    }

    @Override
    public void initData() {
        super.initData();
        wv_content.getSettings().setJavaScriptEnabled(true);

        wv_content.setWebChromeClient(new WebChromeClient());

        // whichFlag is joined directly after the token value with no separator, so any parameter
        // it adds must bring its own '&'; a missing token is concatenated as the text "null".
        wv_content.loadUrl(url + "?token=" + PreferencesUtils.getString(getActivity(), "token") + whichFlag);
        Log.w(TAG, "----->>nitData: url" + url + whichFlag);
        // Each of the six names gets its own JSInterface instance, so page scripts can reach the
        // same methods through window.Android, window.step and the other names.
        wv_content.addJavascriptInterface(new JSInterface(), "Android");
        wv_content.addJavascriptInterface(new JSInterface(), "jihua");
        wv_content.addJavascriptInterface(new JSInterface(), "wenjuan");
        wv_content.addJavascriptInterface(new JSInterface(), "step");
        wv_content.addJavascriptInterface(new JSInterface(), "xueya");
        wv_content.addJavascriptInterface(new JSInterface(), "xuetang");

        // mHandler writes through this field, so it has to be assigned before any STEPS_MSG is
        // handled.
        sharedPreferences=getActivity().getSharedPreferences("step", Activity.MODE_PRIVATE);
        // The count is stored as a string; Integer.valueOf here and in onResume throws
        // NumberFormatException if the stored text is not a decimal integer.
        tempStep = sharedPreferences.getString("step", "0");
        wv_content.loadUrl("javascript:getSystemStepsNm('" + Integer.valueOf(tempStep) + "')");

        receiver = new MyBroadcast();
        // The action string must match the one senders broadcast; the receiver stays registered on
        // the activity until onDestroy.
        mActivity.registerReceiver(receiver, new IntentFilter("com.file.updatestep"));
    }
    SharedPreferences sharedPreferences;
    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.cancelAll(this);
        mActivity.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
         super.onResume();
        // 计步器设置
        mSettings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mPedometerSettings = new PedometerSettings(mSettings);
        // Re-sends the value read in initData so the page and the "step" preference are refreshed
        // on every resume.
        mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, Integer.valueOf(tempStep), 0));

        mUtils.setSpeak(mSettings.getBoolean("speak", false));
        // Read from preferences if the service was running on the last onPause
        mIsRunning = mPedometerSettings.isServiceRunning();

        // Start the service if this is considered to be an application start (last onPause was long ago)
        if (!mIsRunning && mPedometerSettings.isNewStart()) {
            startStepService();
            bindStepService();
        }
        else if (mIsRunning) {
            bindStepService();
        }

        mPedometerSettings.clearServiceRunning();

        mIsMetric = mPedometerSettings.isMetric();

        // Runs once per fragment instance: after 1500 ms the count stored under "steps" in the
        // "state" preferences is sent, replacing the value sent just above.
        if(init){
            init = false;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences mState = mActivity.getSharedPreferences("state", Activity.MODE_PRIVATE);
                    mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, mState.getInt("steps", 0), 0));
                }
            },1500L);
        }
    }

    boolean init = true;

    @Override
    public void onPause() {
        Log.i(TAG, "[ACTIVITY] onPause");
        if (mIsRunning) {
        }
        // The running flag is saved here so the next onResume can read it; mQuitting picks the
        // null-timestamp variant.
        if (mQuitting) {
            mPedometerSettings.saveServiceRunningWithNullTimestamp(mIsRunning);
        }
        else {
            mPedometerSettings.saveServiceRunningWithTimestamp(mIsRunning);
        }
        super.onPause();
        savePaceSetting();
    }

    private void savePaceSetting() {
        mPedometerSettings.savePaceOrSpeedSetting(mMaintain, mDesiredPaceOrSpeed);
    }

    /**
     * Registered with the service in onServiceConnected; floats are scaled by 1000 into arg1, e.g.
     * a distance of 1.2345 becomes 1234, while calories are truncated to a whole number.
     */
    private StepService.ICallback mCallback = new StepService.ICallback() {
        public void stepsChanged(int value) {
            mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, value, 0));
        }
        public void paceChanged(int value) {
            mHandler.sendMessage(mHandler.obtainMessage(PACE_MSG, value, 0));
        }
        public void distanceChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(DISTANCE_MSG, (int)(value*1000), 0));
        }
        public void speedChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(SPEED_MSG, (int)(value*1000), 0));
        }
        public void caloriesChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(CALORIES_MSG, (int)(value), 0));
        }
    };

    /**
     * Created at field initialisation, so it handles messages on the looper of the thread that
     * built the fragment, and the WebView is touched from there.
     */
    private Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case STEPS_MSG:
                    mStepValue = msg.arg1;
                    // The count is passed to the page script as a quoted string, then saved with
                    // commit, which writes to disk before returning.
                    wv_content.loadUrl("javascript:getSystemStepsNm('" + mStepValue + "')");
                    editor = sharedPreferences.edit();
                    editor.putString("step", ""+mStepValue);
                    editor.commit();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

    };

    private void unbindStepService() {
        Log.i(TAG, "[SERVICE] Unbind");
        // Must only be called while bound through mConnection; Android throws
        // IllegalArgumentException for a connection that is not bound.
        getActivity().unbindService(mConnection);
    }

    class JSInterface{
        @JavascriptInterface
        public void jump(String url) {

            Bundle bundle = new Bundle();
            bundle.putString("type","tt");
            bundle.putString("url",url);
            Log.w("uri","--------"+url);
            ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
        }

        @JavascriptInterface
        public void jumpToBaoGaoDetail(String url) {

            Bundle bundle = new Bundle();
            bundle.putString("type","baogao");
            bundle.putString("url",url);
            ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
        }


        @JavascriptInterface
        public void wenJuanJumpToH5(String url) {

            Bundle bundle = new Bundle();
            bundle.putString("type","wenjuan");
            bundle.putString("url",url);
            ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
        }

        @JavascriptInterface
        public void jiHuaJumpToH5(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("type","jihua");
            bundle.putString("url",url);
            ActivityUtil.startActivity(getActivity(), H5Activity.class, bundle);
        }

    }

    //broadcast
    /**
     * 广播接受判断计步器是否运行 以及设置当前的步数
     */
    public class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A value of -1 is the reset signal and starts StepService instead of showing a count;
            // a missing extra defaults to 0 and is shown as 0 steps.
            if(intent.getAction().equals("com.file.updatestep")) {
                int mSteps = intent.getIntExtra("mSteps", 0);
                if(mSteps == -1){    // 判断是否计步器清0被调用
                    mActivity.startService(new Intent(mActivity , StepService.class));
                }else{
                    mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, mSteps, 0));
                }
            }
        }
    }


    /**
     * 停止计步器
     */
    private void stopStepService() {
        Log.i(TAG, "[SERVICE] Stop");
        // stopService is sent only when a service reference is held; mIsRunning is cleared either
        // way.
        if (mService != null) {
            Log.i(TAG, "[SERVICE] stopService");
            getActivity().stopService(new Intent(getActivity(), StepService.class));
        }
        mIsRunning = false;
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, android.os.IBinder service) {
            // The binder must be a StepService.StepBinder; the callback is registered before
            // reloadSettings is called.
            mService = ((StepService.StepBinder)service).getService();
            mService.registerCallback(mCallback);
            mService.reloadSettings();
        }

        public void onServiceDisconnected(ComponentName className) {
            // Clearing the reference makes stopStepService skip stopService until the next
            // connection.
            mService = null;
        }
    };

    private void startStepService() {
        // Only sets mIsRunning, which onPause then saves; the check limits the log line to the
        // first call.
        if (! mIsRunning) {
            Log.i(TAG, "[SERVICE] Start");
            mIsRunning = true;
        }
    }

    private void bindStepService() {
    }
}
