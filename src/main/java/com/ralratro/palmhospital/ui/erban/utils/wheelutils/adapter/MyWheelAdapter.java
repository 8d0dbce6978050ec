package com.ralratro.palmhospital.ui.erban.utils.wheelutils.adapter;

import android.content.Context;

import com.ralratro.palmhospital.ui.tijian.timedialog.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字列表滚轮的数据
 */
public class MyWheelAdapter implements WheelAdapter {

    private List<String> mList = new ArrayList<>();

    public MyWheelAdapter(Context context) {
    }

    public void setData(List<String> list) {
        mList = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (String s : mList) {
            max = Math.max(max, s.length());
        }
        return max;
    }
}
