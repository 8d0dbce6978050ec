package com.ralratro.palmhospital.ui.erban.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 缓存一组Activity，便于一起关闭
 */
public class CacheActivity {
    public static List<Activity> activityList = new ArrayList<Activity>();

    /**
     * 添加到Activity栈中管理
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭并移除该类的Activity
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }
}
