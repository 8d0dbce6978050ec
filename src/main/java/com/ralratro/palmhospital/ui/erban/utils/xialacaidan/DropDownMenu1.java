package com.ralratro.palmhospital.ui.erban.utils.xialacaidan;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉筛选菜单，与DropDownMenu相同
 */
public class DropDownMenu1 extends DropDownMenu {

    public DropDownMenu1(Context context) {
        super(context);
    }

    public DropDownMenu1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
