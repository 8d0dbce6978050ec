package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器：布局中包一个 ListView/GridView/ScrollView
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private TextView headerView;
	private TextView footerView;
	private View contentView;
	private int headerHeight;
	private int touchSlop;
	private float downY;
	private int pullState = PULL_NONE;
	private boolean refreshing = false;

	private OnHeaderRefreshListener onHeaderRefreshListener;
	private OnFooterRefreshListener onFooterRefreshListener;

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headerView = createTipView("下拉刷新");
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		lp.topMargin = -headerHeight;
		addView(headerView, 0, lp);
	}

	private TextView createTipView(String text) {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.GRAY);
		tv.setText(text);
		return tv;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 1) {
			contentView = getChildAt(1);
		}
		footerView = createTipView("上拉加载更多");
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (refreshing) {
			return false;
		}
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = e.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = e.getRawY() - downY;
				if (dy > touchSlop && onHeaderRefreshListener != null && isContentAtTop()) {
					pullState = PULL_DOWN;
					return true;
				}
				if (dy < -touchSlop && onFooterRefreshListener != null && isContentAtBottom()) {
					pullState = PULL_UP;
					return true;
				}
				break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (refreshing || pullState == PULL_NONE) {
			return super.onTouchEvent(e);
		}
		switch (e.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float distance = (e.getRawY() - downY) / 2;
				if (pullState == PULL_DOWN) {
					distance = Math.max(0, distance);
					setHeaderTopMargin((int) (-headerHeight + distance));
					headerView.setText(distance >= headerHeight ? "松开刷新" : "下拉刷新");
				} else {
					distance = Math.max(0, -distance);
					setHeaderTopMargin((int) (-headerHeight - distance));
					footerView.setText(distance >= headerHeight ? "松开加载" : "上拉加载更多");
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int margin = getHeaderTopMargin();
				if (pullState == PULL_DOWN && margin >= 0) {
					refreshing = true;
					setHeaderTopMargin(0);
					headerView.setText("正在刷新...");
					onHeaderRefreshListener.onHeaderRefresh(this);
				} else if (pullState == PULL_UP && margin <= -headerHeight * 2) {
					refreshing = true;
					setHeaderTopMargin(-headerHeight * 2);
					footerView.setText("正在加载...");
					onFooterRefreshListener.onFooterRefresh(this);
				} else {
					setHeaderTopMargin(-headerHeight);
				}
				pullState = PULL_NONE;
				return true;
		}
		return true;
	}

	private boolean isContentAtTop() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			if (list.getChildCount() == 0) {
				return true;
			}
			return list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		if (contentView instanceof ScrollView) {
			return contentView.getScrollY() <= 0;
		}
		return contentView != null;
	}

	private boolean isContentAtBottom() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			if (list.getChildCount() == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (contentView instanceof ScrollView) {
			View child = ((ScrollView) contentView).getChildAt(0);
			return child == null || child.getMeasuredHeight() <= contentView.getScrollY() + contentView.getHeight();
		}
		return contentView != null;
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		lp.topMargin = topMargin;
		headerView.setLayoutParams(lp);
	}

	/**
	 * 下拉刷新结束，收起头部
	 */
	public void onHeaderRefreshComplete() {
		refreshing = false;
		setHeaderTopMargin(-headerHeight);
		headerView.setText("下拉刷新");
	}

	/**
	 * 加载更多结束，收起底部
	 */
	public void onFooterRefreshComplete() {
		refreshing = false;
		setHeaderTopMargin(-headerHeight);
		footerView.setText("上拉加载更多");
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		onHeaderRefreshListener = headerRefreshListener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		onFooterRefreshListener = footerRefreshListener;
	}

	/**
	 * 下拉刷新的监听
	 */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	/**
	 * 上拉加载更多的监听
	 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
