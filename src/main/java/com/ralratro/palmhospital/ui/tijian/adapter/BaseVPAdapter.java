package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;

import java.util.List;

/**
 * ViewPager适配器基类，与 adapter.BaseVPAdapter 相同
 */
public abstract class BaseVPAdapter<T> extends com.ralratro.palmhospital.adapter.BaseVPAdapter<T> {

    public BaseVPAdapter(List<T> list, Context context, int defaultImg) {
        super(list, context, defaultImg);
    }
}
