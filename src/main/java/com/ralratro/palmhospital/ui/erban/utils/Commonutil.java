package com.ralratro.palmhospital.ui.erban.utils;

/**
 * 防止重复点击
 */
public class Commonutil {
    private static long lastClickTime;
    private static long lastPayTime;
    private static long lastNumberTime;

    /**
     * 1秒内重复点击返回true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 支付：3秒内重复点击返回true
     */
    public static boolean isFastDoublepay() {
        long time = System.currentTimeMillis();
        long timeD = time - lastPayTime;
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastPayTime = time;
        return false;
    }

    /**
     * 获取验证码：2秒内重复点击返回true
     */
    public static boolean isFastDoublenumber() {
        long time = System.currentTimeMillis();
        long timeD = time - lastNumberTime;
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastNumberTime = time;
        return false;
    }
}
