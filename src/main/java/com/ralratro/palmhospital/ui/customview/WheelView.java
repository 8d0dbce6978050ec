package com.ralratro.palmhospital.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的选择器：上下各留 offset 个空白项，中间一项为选中项
 */
public class WheelView extends ScrollView {

    public static class OnWheelViewListener {
        /**
         * @param selectedIndex 选中项下标（含上方的 offset 个空白项）
         * @param item          选中项文字
         */
        public void onSelected(int selectedIndex, String item) {
        }
    }

    public static final int OFF_SET_DEFAULT = 1;

    protected LinearLayout views;
    /** 含首尾空白项的全部文字 */
    protected List<String> items = new ArrayList<String>();
    protected int offset = OFF_SET_DEFAULT;
    /** 选中项下标（含 offset） */
    protected int selectedIndex = OFF_SET_DEFAULT;
    protected int itemHeight = 0;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (lastY != y) {
                // 还在滚动，稍后再看
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            if (itemHeight == 0) {
                return;
            }
            int index = Math.round((float) y / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            changeSelected(index + offset);
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        List<View> itemViews = new ArrayList<View>();
        for (String s : list) {
            itemViews.add(createTextView(s));
        }
        setItemViews(list, itemViews);
    }

    /**
     * 设置各项的文字与显示用的 View（两者一一对应），前后补上 offset 个空白项
     */
    protected void setItemViews(List<String> texts, List<View> itemViews) {
        items.clear();
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            items.add("");
            views.addView(createTextView(""));
        }
        items.addAll(texts);
        for (View v : itemViews) {
            views.addView(v);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
            views.addView(createTextView(""));
        }
        View first = views.getChildAt(offset < views.getChildCount() ? offset : 0);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
            for (int i = 0; i < views.getChildCount(); i++) {
                views.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            }
        }
        requestLayout();
        selectedIndex = offset;
        scrollTo(0, 0);
    }

    private TextView createTextView(String text) {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(18);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // 高度正好显示 offset * 2 + 1 项
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return result;
    }

    /**
     * 选中第 position 项（不含空白项的下标）
     */
    public void setSeletion(int position) {
        final int p = Math.max(0, Math.min(position, items.size() - offset * 2 - 1));
        selectedIndex = p + offset;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, p * itemHeight);
            }
        });
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * 用户滚动停下后更新选中项，有变化时回调
     */
    protected void changeSelected(int newIndex) {
        newIndex = Math.max(offset, Math.min(newIndex, items.size() - offset - 1));
        if (newIndex == selectedIndex) {
            return;
        }
        int old = selectedIndex;
        selectedIndex = newIndex;
        onSelectedChanged(old - offset, newIndex - offset);
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * 选中项改变（不含空白项的下标），子类可覆盖
     */
    protected void onSelectedChanged(int oldPosition, int newPosition) {
    }
}
