/*
 * Draws a TextView's text struck through; setFlags replaces the paint's other flags, keeping only
 * strike-through and anti-aliasing.
 */
package com.ralratro.palmhospital.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {
    public  static void addThru(TextView text){
        text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
