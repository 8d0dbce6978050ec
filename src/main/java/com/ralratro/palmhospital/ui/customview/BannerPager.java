package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播图（同 widget.BannerPager）
 */
public class BannerPager extends com.ralratro.palmhospital.widget.BannerPager {

    public BannerPager(Context context) {
        super(context);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
