package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度撑开显示全部项的 GridView（同 widget.MyGridView）
 */
public class MyGridView extends com.ralratro.palmhospital.widget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
