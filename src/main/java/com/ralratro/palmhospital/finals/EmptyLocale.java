package com.ralratro.palmhospital.finals;

import java.util.Locale;

/**
 * 常量类
 */
public final class EmptyLocale {

    //中文简体
    public static final Locale SIMPLE = Locale.SIMPLIFIED_CHINESE;
    //中文繁体
    public static final Locale TRADITION = Locale.TRADITIONAL_CHINESE;
    //英文
    public static final Locale ENGLISH = Locale.ENGLISH;
    //日文
    public static final Locale JAPAN = Locale.JAPANESE;



}
