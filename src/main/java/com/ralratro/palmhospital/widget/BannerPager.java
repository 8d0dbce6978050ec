package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 轮播图：startScroll 后自动翻页，setOvalLayout 设置下方的指示圆点
 */
public class BannerPager extends ViewPager {

	/** 自动翻页间隔 */
	private static final int SCROLL_INTERVAL = 3000;

	private boolean canScroll = true;
	private boolean autoScroll = false;
	private Handler handler = new Handler();
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
			}
			handler.postDelayed(this, SCROLL_INTERVAL);
		}
	};

	public BannerPager(Context context) {
		super(context);
	}

	public BannerPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 是否允许手指滑动翻页
	 */
	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	/**
	 * 开始自动翻页
	 */
	public void startScroll(Context context) {
		autoScroll = true;
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, SCROLL_INTERVAL);
	}

	public void setOvalLayout(Context context, LinearLayout ovalLayout, int size, int ovalLayoutItemId) {
		setOvalLayout(context, ovalLayout, size, ovalLayoutItemId, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 设置指示圆点
	 *
	 * @param ovalLayout       放圆点的布局
	 * @param size             图片张数
	 * @param ovalLayoutItemId 圆点图片（选中/未选中的 selector）
	 * @param width            圆点宽
	 * @param height           圆点高
	 */
	public void setOvalLayout(Context context, final LinearLayout ovalLayout, final int size, int ovalLayoutItemId,
			int width, int height) {
		if (ovalLayout == null) {
			return;
		}
		ovalLayout.removeAllViews();
		if (size <= 0) {
			return;
		}
		int margin = (int) (3 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < size; i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(ovalLayoutItemId);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
			lp.setMargins(margin, 0, margin, 0);
			ovalLayout.addView(dot, lp);
		}
		ovalLayout.getChildAt(getCurrentItem() % size).setSelected(true);
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (ovalLayout.getChildCount() != size) {
					return;
				}
				for (int i = 0; i < size; i++) {
					ovalLayout.getChildAt(i).setSelected(i == position % size);
				}
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canScroll) {
			return false;
		}
		// 手指按住时暂停自动翻页
		if (autoScroll) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				handler.removeCallbacks(scrollTask);
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				handler.removeCallbacks(scrollTask);
				handler.postDelayed(scrollTask, SCROLL_INTERVAL);
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			handler.removeCallbacks(scrollTask);
			handler.postDelayed(scrollTask, SCROLL_INTERVAL);
		}
	}
}
