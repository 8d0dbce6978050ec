package com.ralratro.palmhospital.utils;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 字符串是否有内容（不为null且不为空串），有内容返回true
     */
    public static boolean isempty(String str) {
        return str != null && str.length() > 0;
    }
}
