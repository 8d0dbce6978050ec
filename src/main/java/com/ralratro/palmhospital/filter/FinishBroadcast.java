/*
 * Finishes the host activity when a broadcast with the matching action arrives.
 */
package com.ralratro.palmhospital.filter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FinishBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 收到广播后，finish当前界面
        String action = intent.getAction();
        if ("com.threeti.Empty.finshAllActivity".equals(action)) {
            // The cast requires the receiver to be registered from an Activity context.
            Activity activity = (Activity) context;
            activity.finish();
        }
    }
}
