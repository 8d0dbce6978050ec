package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：在 ui.customview.WheelView 上加了适配器、当前项与改变监听
 */
public class WheelView extends com.ralratro.palmhospital.ui.customview.WheelView {

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private AbstractWheelTextAdapter viewAdapter;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 可见项数（取奇数，选中项在中间）
	 */
	public void setVisibleItems(int count) {
		if (count > 0) {
			setOffset(count / 2);
		}
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		int current = getCurrentItem();
		this.viewAdapter = adapter;
		List<String> texts = new ArrayList<String>();
		List<View> itemViews = new ArrayList<View>();
		for (int i = 0; i < adapter.getItemsCount(); i++) {
			CharSequence text = adapter.getItemText(i);
			texts.add(text == null ? "" : text.toString());
			itemViews.add(adapter.getItem(i, null, views));
		}
		setItemViews(texts, itemViews);
		if (current > 0 && current < texts.size()) {
			setSeletion(current);
		}
	}

	public int getCurrentItem() {
		return getSeletedIndex();
	}

	/**
	 * 设置当前项，改变时通知监听
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		int old = getCurrentItem();
		setSeletion(index);
		if (old != index) {
			onSelectedChanged(old, index);
		}
	}

	public String getCurrentString() {
		return getSeletedItem();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onSelectedChanged(int oldPosition, int newPosition) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldPosition, newPosition);
		}
	}
}
