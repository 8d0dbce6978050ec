package com.ralratro.palmhospital.ui.erban.utils.pickview;

import android.content.Context;
import android.util.AttributeSet;

import com.ralratro.palmhospital.ui.erban.utils.wheelutils.adapter.MyWheelAdapter;
import com.ralratro.palmhospital.ui.tijian.timedialog.OnWheelChangedListener1;
import com.ralratro.palmhospital.ui.tijian.timedialog.WheelView2;

import java.util.List;

/**
 * 文字选择器，选中项变化时回调选中的文字
 */
public class OSPicker extends WheelView2 {

    private MyWheelAdapter mAdapter;

    public OSPicker(Context context) {
        this(context, null);
    }

    public OSPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new MyWheelAdapter(context);
    }

    public void setData(List<String> data) {
        mAdapter.setData(data);
        setAdapter(mAdapter);
    }

    public void setVisibleNums(int visibleNums) {
        setVisibleItems(visibleNums);
    }

    public void setSelectedListener(final OnItemSelectListener listener) {
        addChangingListener(new OnWheelChangedListener1() {
            @Override
            public void onChanged(WheelView2 wheel, int oldValue, int newValue) {
                listener.onItemSelect(mAdapter.getItem(newValue));
            }
        });
        listener.onItemSelect(mAdapter.getItem(getCurrentItem()));
    }

    public interface OnItemSelectListener {
        void onItemSelect(String value);
    }
}
