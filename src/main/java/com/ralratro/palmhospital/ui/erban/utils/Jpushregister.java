package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralratro.palmhospital.utils.PreferencesUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 向极光推送注册别名（空串即清除别名），成功时记 "jpush"="1"，超时60秒后重试
 */
public class Jpushregister {
    private static final String TAG = "JPushInterface";
    private static final int MSG_SET_ALIAS = 1001;
    private Context context;

    public Jpushregister(Context context, String alias) {
        this.context = context.getApplicationContext();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_ALIAS) {
                JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    PreferencesUtils.putString(context, "jpush", "1");
                    break;
                case 6002:
                    PreferencesUtils.putString(context, "jpush", null);
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };
}
