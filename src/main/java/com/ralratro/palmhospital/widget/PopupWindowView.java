/*
 * Wraps a PopupWindow around a given content view and shows it at once on construction, placed
 * against downview by flag. Callers then use the getters to dismiss it or ask whether it is
 * showing.
 */
package com.ralratro.palmhospital.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class PopupWindowView {
	private PopupWindow popupWindow;
	private int mPopupWindowWidth;
	private int mPopupWindowHeight;
	private Context context;
	View view;
	private int flag;
	/**
	 * flag 1是向下展示 flag2是向左展示 flag3是在底部展示
	 * 
	 * **/
	View downview;  //展开时参照的view
	private ImageView iv;

	/**
	 * @param context
	 *            上下文
	 * @param w
	 *            宽度
	 * @param h
	 *            高度
	 * @param view
	 *            布局
	 * @param downview
	 *            下拉框参照那个view显示
	 * @param flag
	 * 
	 * **/
	public PopupWindowView(Context context, int w, int h, View view,
			View downview, int flag) {
		this.context = context;
		this.mPopupWindowWidth = w;
		this.mPopupWindowHeight = h;
		this.view = view;
		this.flag = flag;
		this.downview = downview;
		init();
	}

	/**
	 * @param context
	 *            上下文
	 * @param w
	 *            宽度
	 * @param h
	 *            高度
	 * @param view
	 *            布局
	 * @param downview
	 *            下拉框参照那个view显示
	 * @param flag
	 * 
	 * **/

	public PopupWindowView(Context context, int w, int h, View view,
			View downview, int flag, ImageView iv) {
		this.context = context;
		this.mPopupWindowWidth = w;
		this.mPopupWindowHeight = h;
		this.view = view;
		this.flag = flag;
		this.downview = downview;
		this.iv = iv;
		init();
	}

	/**
	 * Builds and shows only while popupWindow is null. Only flag 1 resets it to null on dismiss,
	 * so for flags 2 and 3 a later init() shows nothing new. A flag other than 1 to 3 builds the
	 * popup without showing it.
	 */
	public void init() {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(view, mPopupWindowWidth,
					mPopupWindowHeight);
			ColorDrawable cd = new ColorDrawable(0);
			popupWindow.setBackgroundDrawable(cd);// 设置popupwindow背景
			// Focusable and outside-touchable, together with a background, let a tap outside or
			// back press dismiss the popup.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			if (flag == 1) {
				popupWindow.showAsDropDown(downview);
				popupWindow
						.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								popupWindow = null;
							}
						});

			} else if (flag == 2) {
				// With a 200-px width the popup starts 250 px left of downview's left edge, and
				// the -h y offset lifts it by its own height from just below downview.
				popupWindow.showAsDropDown(downview, -(mPopupWindowWidth + 50),
						-mPopupWindowHeight);
			} else if (flag == 3) {
				popupWindow.showAtLocation(downview, Gravity.BOTTOM, 0, 0);
			}
			popupWindow.update();
		}
	}

	public PopupWindow getwindow() {
		return popupWindow;
	}

	public void popupWindowDismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}

	}

	/**
	 * After dismissal this is false, whether popupWindow was cleared or is merely hidden.
	 */
	public Boolean popupWindowisshowing() {
		if (popupWindow != null && popupWindow.isShowing()) {
			return true;
		} else {
			return false;
		}
	}

}
