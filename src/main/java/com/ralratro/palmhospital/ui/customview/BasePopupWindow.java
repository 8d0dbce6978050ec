package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 应用内弹出窗口的基类
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }
}
