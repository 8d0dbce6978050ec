package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 放在滚动布局里的加载更多列表：高度随内容展开，底部显示加载状态
 */
public class LoadMoreListView extends ListView {

    private TextView mFootText;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout footer = new LinearLayout(context);
        mFootText = new TextView(context);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        mFootText.setPadding(0, padding, 0, padding);
        mFootText.setGravity(Gravity.CENTER);
        mFootText.setVisibility(View.GONE);
        footer.addView(mFootText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    //正在加载
    public void onLoading() {
        mFootText.setText("正在加载...");
        mFootText.setVisibility(View.VISIBLE);
    }

    //加载完成
    public void LoadingComplete() {
        mFootText.setVisibility(View.GONE);
    }

    //已加载全部数据
    public void loadingalldata() {
        mFootText.setText("已加载全部数据");
        mFootText.setVisibility(View.VISIBLE);
    }
}
