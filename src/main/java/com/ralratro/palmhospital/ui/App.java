package com.ralratro.palmhospital.ui;

import android.content.Context;

import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.http.entity.UserInfo;

import io.rong.imkit.RongIM;

/**
 * 应用的Application
 */
public class App extends PalmhospitalApplication {

    private static Context context;

    // 当前登录用户的信息
    public static UserInfo.ObjectBean userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 初始化融云
        RongIM.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
