package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;

import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.ListDropDownAdapter;

import java.util.List;

/**
 * 下拉菜单第1项的文字列表（同 ListDropDownAdapter，选中项高亮）
 */
public class ListDropdownAdapter1 extends ListDropDownAdapter {

    /**
     * @param which 菜单序号
     */
    public ListDropdownAdapter1(Context context, List<String> list, int which) {
        super(context, list);
    }
}
