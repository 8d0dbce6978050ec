package com.ralratro.palmhospital.utils;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑删除的列表项：第一个子View为右侧隐藏的按钮，第二个子View为内容，左滑露出按钮
 */
public class SwipeListLayout extends FrameLayout {

	private View hiddenView;
	private View itemView;
	private int hiddenViewWidth;
	private ViewDragHelper mDragHelper;
	private Status status = Status.Close;
	private OnSwipeStatusListener listener;

	public enum Status {
		Open, Close
	}

	public SwipeListLayout(Context context) {
		this(context, null);
	}

	public SwipeListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == itemView;
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				return Math.max(-hiddenViewWidth, Math.min(0, left));
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return hiddenViewWidth;
			}

			@Override
			public void onViewDragStateChanged(int state) {
				if (state == ViewDragHelper.STATE_DRAGGING) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				//向左甩动或拖过一半则展开，否则收起
				if (xvel < 0 || (xvel == 0 && itemView.getLeft() < -hiddenViewWidth / 2)) {
					setStatus(Status.Open, true);
				} else {
					setStatus(Status.Close, true);
				}
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		hiddenView = getChildAt(0);
		itemView = getChildAt(1);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (hiddenView == null || itemView == null) {
			return;
		}
		hiddenViewWidth = hiddenView.getMeasuredWidth();
		int width = getWidth();
		hiddenView.layout(width - hiddenViewWidth, 0, width, hiddenView.getMeasuredHeight());
		int itemLeft = status == Status.Open ? -hiddenViewWidth : 0;
		itemView.layout(itemLeft, 0, itemLeft + itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
	}

	/**
	 * 设置展开或收起
	 *
	 * @param status 状态
	 * @param smooth 是否有滑动动画
	 */
	public void setStatus(Status status, boolean smooth) {
		Status preStatus = this.status;
		this.status = status;
		int targetLeft = status == Status.Open ? -hiddenViewWidth : 0;
		if (smooth && itemView != null) {
			if (listener != null) {
				if (status == Status.Open) {
					listener.onStartOpenAnimation();
				} else {
					listener.onStartCloseAnimation();
				}
			}
			if (mDragHelper.smoothSlideViewTo(itemView, targetLeft, 0)) {
				ViewCompat.postInvalidateOnAnimation(this);
			}
		} else {
			requestLayout();
		}
		if (listener != null && preStatus != status) {
			listener.onStatusChanged(status);
		}
	}

	public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void computeScroll() {
		if (mDragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mDragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mDragHelper.processTouchEvent(event);
		return true;
	}

	public interface OnSwipeStatusListener {
		void onStatusChanged(Status status);

		void onStartCloseAnimation();

		void onStartOpenAnimation();
	}
}
