package com.ralratro.palmhospital.ui.erban.utils;

import android.graphics.Color;

/**
 * 透明度和RGB值转成颜色值
 */
public class Colortorbg {

    public static int color(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}
