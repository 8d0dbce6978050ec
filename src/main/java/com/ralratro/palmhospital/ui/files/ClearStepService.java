/*
 * Resets a stored daily step count when the calendar day changes, and restarts the step service if
 * it has stopped. onStartCommand registers a once-per-minute time-tick receiver. On each tick, the
 * receiver formats today as a day string and compares it with the "date" saved in the "state"
 * preferences. When no date is saved or the two differ, it writes steps 0 and the new date. It
 * then asks MainActivity.isServiceWorked whether StepService and this service are running, and
 * starts any that are not. The receiver uses the preferences and editor opened in onCreate, so
 * onCreate must run before any tick is handled.
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.files.pedometer.StepService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClearStepService extends Service {

    SharedPreferences preferences;//保存步数和日期
    SharedPreferences.Editor editor;
    Date d1;
    boolean first = false;
    boolean start = false;
    String timesum;
    /**
     * Keeps only year, month and day digits, so two times on the same day format to equal strings
     * and only a change of day triggers a reset.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    DataChangeReceiver receiver;//接收时间变化的广播，只注册一次
    Thread thread  = new Thread(new Runnable() {
        @Override
        public void run() {
            while (true){
            d1 = new Date();
            timesum = sdf.format(d1);
            Log.e("test", "Start ServiceThread-----"+timesum);
            //检测当前的时间和上次保存的时间的关系
            if (preferences.getString("date",null) ==null||!preferences.getString("date",null).equals(timesum)){
                //            把步数清零
                editor.putInt("steps", 0);
                //            保存当前的日期
                editor.putString("date", timesum);
                editor.commit();

            }


                boolean mserviceflag = MainActivity.isServiceWorked(ClearStepService.this, "com.ralratro.palmhospital.ui.files.pedometer.StepService");
                if (!mserviceflag) {
                    Intent intent2 = new Intent(ClearStepService.this, StepService.class);
                    startService(intent2);
                    Log.e("test", "Start ServiceTwo");
                }
                boolean cleserviceflag = MainActivity.isServiceWorked(ClearStepService.this, "com.ralratro.palmhospital.ui.files.ClearStepService");
                if (!cleserviceflag) {
                    Intent intent3 = new Intent(ClearStepService.this, ClearStepService.class);
                    startService(intent3);
                    Log.e("test", "Start Serviceone");
                }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        }
    });


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("test", "Service onCreate--->");
        // Opened in multi-process mode so that changes made by another process to the same "state"
        // file are picked up when it is read here.
        preferences = getSharedPreferences("state",
                MODE_MULTI_PROCESS);
        editor = preferences.edit();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("test", "Service startcommded--->");
        //注册广播接收时间变化的Action
        if (receiver == null) {
            // The null check on receiver stops repeated start commands from registering a second
            // receiver. ACTION_TIME_TICK is sent once a minute, and only to receivers registered
            // in code.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            receiver = new DataChangeReceiver();
            registerReceiver(receiver, filter);
        }

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and re-registers the receiver.
        return START_STICKY;

    }

    /**
     * An inner class, so it shares the service's preferences, editor, formatter and date fields.
     */
    public class DataChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断广播的Action
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {

                d1 = new Date();
                timesum = sdf.format(d1);
                Log.e("test", "Start DataChangeReceiver-----"+timesum);
                //检测当前的时间和上次保存的时间的关系
                if (preferences.getString("date",null) ==null||!preferences.getString("date",null).equals(timesum)){
                    //            把步数清零
                    editor.putInt("steps", 0);
                    //            保存当前的日期
                    editor.putString("date", timesum);
                    // commit writes synchronously, so the reset is stored before the service
                    // checks that follow.
                    editor.commit();

                }


                // Looks the service up by its fully qualified class name. A false result starts
                // StepService through the outer service's startService.
                boolean mserviceflag = MainActivity.isServiceWorked(context, "com.ralratro.palmhospital.ui.files.pedometer.StepService");
                if (!mserviceflag) {
                    Intent intent2 = new Intent(context, StepService.class);
                    startService(intent2);
                    Log.e("test", "Start ServiceTwo");
                }
                boolean cleserviceflag = MainActivity.isServiceWorked(context, "com.ralratro.palmhospital.ui.files.ClearStepService");
                if (!cleserviceflag) {
                    Intent intent3 = new Intent(context, ClearStepService.class);
                    startService(intent3);
                    Log.e("test", "Start Serviceone");
                }
                Log.i("test", "Service clearstep--->DataChangeReceiver"+mserviceflag+cleserviceflag);
            }
                Log.i("Service clearstep", "时间发生变化。。。");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is set only after onStartCommand has run. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }
}
