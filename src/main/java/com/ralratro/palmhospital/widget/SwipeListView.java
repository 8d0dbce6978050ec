package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 项可左滑的 ListView：每项为横向布局，第一个子 View 为内容（占满宽度），
 * 第二个子 View 为右侧隐藏的按钮（如删除），左滑露出，点别处收起。
 * 放在 ScrollView 中时高度撑开显示全部项。
 */
public class SwipeListView extends ListView {

	private int touchSlop;
	private float downX;
	private float downY;
	private boolean swiping = false;
	/** 本次触摸只用于收起已滑开的项 */
	private boolean closing = false;
	/** 手指下的项 */
	private ViewGroup touchItem;
	/** 当前已滑开的项 */
	private ViewGroup openedItem;

	public SwipeListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int rightWidth(ViewGroup item) {
		if (item.getChildCount() < 2) {
			return 0;
		}
		return item.getChildAt(1).getWidth();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			closing = false;
			touchItem = null;
			int position = pointToPosition((int) downX, (int) downY);
			if (position != INVALID_POSITION) {
				View child = getChildAt(position - getFirstVisiblePosition());
				if (child instanceof ViewGroup) {
					touchItem = (ViewGroup) child;
				}
			}
			// 点到其他项时收起已滑开的项
			if (openedItem != null && openedItem != touchItem) {
				openedItem.scrollTo(0, 0);
				openedItem = null;
				closing = true;
				return true;
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && touchItem != null) {
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
				swiping = true;
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (closing) {
			return true;
		}
		if (touchItem != null) {
			int right = rightWidth(touchItem);
			switch (ev.getAction()) {
				case MotionEvent.ACTION_MOVE:
					if (!swiping) {
						float dx = ev.getX() - downX;
						if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
							swiping = true;
							getParent().requestDisallowInterceptTouchEvent(true);
						}
					}
					if (swiping) {
						int start = touchItem == openedItem ? right : 0;
						int x = (int) (start - (ev.getX() - downX));
						touchItem.scrollTo(Math.max(0, Math.min(x, right)), 0);
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (swiping) {
						swiping = false;
						if (touchItem.getScrollX() > right / 2) {
							touchItem.scrollTo(right, 0);
							openedItem = touchItem;
						} else {
							touchItem.scrollTo(0, 0);
							if (openedItem == touchItem) {
								openedItem = null;
							}
						}
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
						return true;
					}
					break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
