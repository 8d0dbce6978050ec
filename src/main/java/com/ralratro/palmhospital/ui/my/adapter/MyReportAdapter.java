package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;

import com.ralratro.palmhospital.bean.RecommendBean;

import java.util.List;

/**
 * 我的报告列表（与推荐消息列表相同的条目）
 */
public class MyReportAdapter extends RecommendAdapter {

    public MyReportAdapter(Context context, List<RecommendBean.MapBean.Recommend> netListData) {
        super(context, netListData);
    }
}
