/*
 * Thin wrappers over android.util.Log, each of which logs only while its public static allow flag
 * is true, so callers can silence a level at runtime by clearing that flag. The first argument is
 * passed as Log's tag and the second as the message.
 */
package com.ralratro.palmhospital.utils;

import android.util.Log;

public class LogUtils {
    public static String customTagPrefix = "";
    private LogUtils() {
    }
    public static boolean allowD = true;
    public static boolean allowE= true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;
    public static void d(String content,String tr) {
        if (allowD) Log.d(content,tr);
    }
    public static void e(String content,String tr) {
        if (allowE) Log.e(content,tr);
    }
    public static void i(String content,String tr) {
        if (allowI) Log.i(content,tr);
    }
    public static void v(String content,String tr) {
        if (allowV) Log.v(content,tr);
    }
    public static void w(String content,String tr) {
        if (allowW) Log.w(content,tr);
    }
}
