package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;

import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.ListDropDownAdapter;

import java.util.List;

/**
 * 下拉菜单第2项的文字列表（同 ListDropDownAdapter，选中项高亮）
 */
public class ListDropdownAdapter2 extends ListDropDownAdapter {

    /**
     * @param which 菜单序号
     */
    public ListDropdownAdapter2(Context context, List<String> list, int which) {
        super(context, list);
    }
}
