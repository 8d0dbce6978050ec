package com.ralratro.palmhospital.ui.erban.utils.wheelutils.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralratro.palmhospital.ui.erban.utils.wheelutils.adapter.MyWheelAdapter;
import com.ralratro.palmhospital.ui.tijian.timedialog.WheelView2;

import java.util.List;

/**
 * 文字列表滚轮，沿用体检模块的滚轮
 */
public class WheelView extends WheelView2 {

    private MyWheelAdapter mAdapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelAdapter(MyWheelAdapter adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
    }

    //显示的行数
    public void setWheelSize(int size) {
        setVisibleItems(size);
    }

    public void setWheelData(List<String> data) {
        mAdapter.setData(data);
        setAdapter(mAdapter);
    }

    public void setSkin(Skin skin) {
        if (skin == Skin.Gray) {
            setBackgroundColor(0xFFF0F0F0);
            lineColor = 0xFFCCCCCC;
        }
        invalidate();
    }

    public void setLoop(boolean loop) {
        setCyclic(loop);
    }

    public void setSelection(int selection) {
        setCurrentItem(selection);
    }

    public void setStyle(WheelViewStyle style) {
        setBackgroundColor(style.backgroundColor);
        textColor = style.textColor;
        selectedTextColor = style.selectedTextColor;
        invalidate();
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public Object getSelectionItem() {
        return mAdapter.getItem(getCurrentItem());
    }

    public enum Skin {
        Gray
    }

    public static class WheelViewStyle {
        public int backgroundColor;
        public int textColor;
        public int selectedTextColor;
    }
}
