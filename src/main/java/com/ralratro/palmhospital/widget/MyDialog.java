/*
 * Shows modal pop-ups on behalf of other screens and reports the user's choice back through a
 * caller-supplied Handler as a Message. Every entry point is static and uses one of two static
 * slots: alertDialog for most dialogs and mDialog for the share sheet. Each method first checks
 * its slot with isGone, and builds a new dialog only when the slot is empty or its owning activity
 * is finishing or destroyed. Most builders call show() first, then replace the window content with
 * their own layout and wire its buttons. Dismiss listeners and button handlers reset the slot to
 * null so the next call can open a fresh dialog, and the caller's Handler tells results apart by
 * the what code, which is fixed per dialog or passed in as handlerIndex.
 */
package com.ralratro.palmhospital.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralratro.palmhospital.AppSession;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.DialogMoreSelectAdapter;
import com.ralratro.palmhospital.adapter.DialogTextAdapter;
import com.ralratro.palmhospital.obj.DialogTextObj;

import java.util.ArrayList;

/**
 * All members are static and no lifecycle methods are overridden, so each dialog is shown on
 * whichever Activity the caller passes in rather than on an instance of this class.
 */
public class MyDialog extends Activity {

	/**
	 * Slot shared by every AlertDialog-based method; null means no dialog is tracked. Because the
	 * methods share it, opening one kind of dialog blocks or closes another kind until the slot is
	 * cleared.
	 */
	private static AlertDialog alertDialog;
	/**
	 * Separate slot for the share sheet, so it is tracked independently of alertDialog and can be
	 * open alongside it.
	 */
	private static Dialog mDialog;
	/**
	 * Image options rebuilt on each showBuyDialog call and read only there.
	 */
	private static DisplayImageOptions options;

	/**
	 * 对话框所在的activity已结束或已销毁（如旋转屏幕）时，它的关闭回调不会再来，当作没有对话框
	 */
	private static boolean isGone(Dialog dialog) {
		// The dialog's context is the Activity given to the builder or a wrapper around it, such
		// as a themed wrapper. The loop peels ContextWrapper layers and relies on the chain
		// reaching an Activity.
		Context context = dialog.getContext();
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		Activity activity = (Activity) context;
		// isDestroyed exists only from API 17, so older devices fall back on isFinishing alone.
		// Treating a stale dialog as gone lets callers overwrite the slot instead of being blocked
		// by a dialog whose dismiss callback will never arrive.
		return activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
	}

	/**
	 * Hint with a main line and an optional second line. Dismissing it in any way, including an
	 * outside tap or the back key, also finishes the calling activity. If a live dialog is already
	 * tracked, the call does nothing.
	 */
	public static void showDialog(final Activity context, String text,
			String addjkb) {
		if (alertDialog == null || isGone(alertDialog)) {
			alertDialog = new AlertDialog.Builder(context).create();
			// show() must come before window.setContentView: AlertDialog installs its own layout
			// during its first show, which would otherwise replace the custom content.
			alertDialog.show();
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					alertDialog = null;
					// Closing the hint always closes the screen that opened it, so this variant
					// suits messages shown just before leaving a screen.
					context.finish();
				}
			});
			Window window = alertDialog.getWindow();
			window.setGravity(Gravity.CENTER);
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the
			// screen width and is as tall as its content.
			window.setLayout(-1, -2);
			window.setContentView(R.layout.dialog_hint);
			View view = window.getDecorView();
			TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
			tv_hint.setText(text);
			TextView tv_addjkb = (TextView) view.findViewById(R.id.tv_addjkb);
			tv_addjkb.setText(addjkb);
			// A null or empty addjkb hides the second line completely, so it takes no space.
			if (TextUtils.isEmpty(addjkb)) {
				tv_addjkb.setVisibility(View.GONE);
			} else {
				tv_addjkb.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 弹出填写执行人对话框
	 */
	public static void showDialog(final Activity context, final Handler mHandler) {
		// Uses the builder's own title, view and buttons, so no content swap after show() is
		// needed. OK sends what 1 with the entered text as obj, which may be an empty string;
		// Cancel sends nothing.
		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			LayoutInflater factory = LayoutInflater.from(context);
			final View textEntryView = factory
					.inflate(R.layout.dialog_addplan, null);
			final EditText et_hint = (EditText) textEntryView
					.findViewById(R.id.et_hint);
			alertDialog = new AlertDialog.Builder(context)
					.setTitle("填写执行人").setView(textEntryView)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					Message msg = new Message();
					msg.what = 1;
					// Text is read at click time, so it reflects whatever the user typed up to
					// that moment.
					msg.obj = et_hint.getText().toString();
					mHandler.sendMessage(msg);
					alertDialog.dismiss();
					alertDialog = null;
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					alertDialog.dismiss();
					alertDialog = null;
				}
			}).create();
			alertDialog.show();
			// Attached after show(), and still covers the back key, which clears the slot without
			// sending a message.
			alertDialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {
					alertDialog = null;
				}

			});
		}
	}

	/**
	 * Two-line confirm dialog: text goes to tv_hint and subText to tv_hint1. Confirm sends an
	 * empty message with what 1; cancel and an outside tap send nothing. Both buttons leave
	 * clearing the slot to the dismiss listener.
	 */
	public static void showDialog(final Activity context, String text,
			String subText, final Handler mHandler) {
		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.show();
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					alertDialog = null;
				}
			});
			Window window = alertDialog.getWindow();
			window.setGravity(Gravity.CENTER);
			window.setLayout(-1, -2);
			window.setContentView(R.layout.dialog_hint2);

			View view = window.getDecorView();
			TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
			tv_hint.setText(text);
			TextView tv_hint1 = (TextView) view.findViewById(R.id.tv_hint1);
			tv_hint1.setText(subText);
			TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
			TextView tv_surehint = (TextView) view
					.findViewById(R.id.tv_surehint);
			tv_cancle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
			tv_surehint.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					mHandler.sendEmptyMessage(1);
				}
			});
		}
	}

	/**
	 * Single-button notice that an outside tap cannot close. Its button can also finish the
	 * calling activity when isfinish is true. If a live dialog is already tracked, the call only
	 * dismisses that dialog and shows nothing, so a second call is needed to show this notice.
	 */
	public static void showDialogFor(final Activity context, String text,
			final boolean isfinish) {

		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			// Exceptions raised while building are printed and swallowed, so the caller gets no
			// signal of failure.
			try {
				alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.show();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface arg0) {

						alertDialog = null;
					}
				});
				Window window = alertDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				window.setLayout(-1, -2);
				window.setContentView(R.layout.act_hint);
				View view = window.getDecorView();
				TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
				tv_hint.setText(text);
				TextView tv_surehint = (TextView) view
						.findViewById(R.id.tv_surehint);
				tv_surehint.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						alertDialog = null;
						// isfinish is captured at call time; the activity is finished only through
						// this button, not through the back key.
						if (isfinish) {
							context.finish();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			alertDialog.dismiss();
			alertDialog = null;
		}

	}

	/**
	 * Cancel/confirm dialog built on the loginout_dialog_hint layout; confirm sends an empty
	 * message with what 1. As with showDialogFor, calling it while a live dialog is tracked closes
	 * that dialog instead of showing this one.
	 */
	public static void showDialog(final Activity context, String text,
			final Handler mHandler) {
		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			try {
				alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.show();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						alertDialog = null;
					}
				});
				Window window = alertDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				window.setLayout(-1, -2);
				window.setContentView(R.layout.loginout_dialog_hint);

				View view = window.getDecorView();
				TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
				tv_hint.setText(text);
				TextView tv_cancle = (TextView) view
						.findViewById(R.id.tv_cancle);
				TextView tv_surehint = (TextView) view
						.findViewById(R.id.tv_surehint);
				tv_cancle.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						alertDialog = null;
					}
				});
				tv_surehint.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						alertDialog = null;
						mHandler.sendEmptyMessage(1);
					}
				});
			} catch (Exception e) {
				// Clearing the slot on failure means the next call builds a new dialog rather than
				// taking the close branch.
				alertDialog = null;
				e.printStackTrace();
			}
		} else {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}
	
	
	/**
	 * Single-choice list. Tapping a row closes the dialog and sends that row's string as obj, with
	 * what set to handlerIndex. With isShow false the confirm button and its divider are hidden,
	 * leaving only cancel. Both footer buttons close the dialog without sending a message.
	 */
	public static void showDialog(final Activity context, final ArrayList<String> list, final Handler mHandler, final boolean isShow, final int handlerIndex) {
		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			try {
				alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.show();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						alertDialog = null;
					}
				});
				Window window = alertDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				window.setLayout(-1, -2);
				window.setContentView(R.layout.list_dialog_hint);
				WindowManager.LayoutParams params = window.getAttributes();
				// Fixes the height at half of AppSession.Hei, for example 1920 gives 960. This
				// replaces the WRAP_CONTENT height set just above, so a long list scrolls inside
				// the dialog.
				params.height = AppSession.Hei / 2;
				window.setAttributes(params);
				
				View view = window.getDecorView();
				ListView lv_dialog = (ListView) view.findViewById(R.id.lv_dialog);
				View v = LayoutInflater.from(context).inflate(R.layout.dialog_foot , null);
				// The buttons live in a list footer, so they sit after the last row and scroll
				// with it. The footer is added before setAdapter, which older platform versions
				// require.
				lv_dialog.addFooterView(v);
				View v_verline = v.findViewById(R.id.v_verline);
				final TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
				TextView tv_surehint = (TextView) v.findViewById(R.id.tv_surehint);
				if (!isShow) {
					v_verline.setVisibility(View.GONE);
					tv_surehint.setVisibility(View.GONE);
				}
				final DialogTextAdapter adapter = new DialogTextAdapter(context, list);
				lv_dialog.setAdapter(adapter);
				lv_dialog.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						alertDialog.dismiss();
						alertDialog = null;
						Message msg = new Message();
						msg.what = handlerIndex;
						// position indexes list directly because the footer comes after the rows.
						msg.obj = list.get(position);
						mHandler.sendMessage(msg);
					}
				});
				tv_cancle.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
				tv_surehint.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
			} catch (Exception e) {
				alertDialog = null;
				e.printStackTrace();
			}
		} else {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}
	
	/**
	 * Multi-select list where item 0 acts as select-all. Row taps change the selection flags in
	 * place in the caller's list, so the caller sees them even after cancel. Confirm sends the
	 * comma-joined tids of the selected items after item 0 as obj, with what set to handlerIndex.
	 */
	public static void showDialog(final Activity context, final ArrayList<DialogTextObj> list, final Handler mHandler, final int handlerIndex) {
		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			try {
				alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.show();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						alertDialog = null;
					}
				});
				Window window = alertDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				window.setLayout(-1, -2);
				window.setContentView(R.layout.list_dialog_hint);
				WindowManager.LayoutParams params = window.getAttributes();
				params.height = AppSession.Hei / 2;
				window.setAttributes(params);
				
				View view = window.getDecorView();
				ListView lv_dialog = (ListView) view.findViewById(R.id.lv_dialog);
				View v = LayoutInflater.from(context).inflate(R.layout.dialog_foot , null);
				lv_dialog.addFooterView(v);
				TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
				TextView tv_surehint = (TextView) v.findViewById(R.id.tv_surehint);
				final DialogMoreSelectAdapter adapter = new DialogMoreSelectAdapter(context, list);
				lv_dialog.setAdapter(adapter);
				lv_dialog.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// 第一项为全选
						if (position == 0) {
							if (list.get(position).isSelected()) {
								list.get(position).setSelected(false);
								for (int i = 0; i < list.size(); i++) {
									list.get(i).setSelected(false);
								}
							} else {
								list.get(position).setSelected(true);
								for (int i = 0; i < list.size(); i++) {
									list.get(i).setSelected(true);
								}
							}
						} else {
							// Deselecting any other item also clears select-all.
							if (list.get(position).isSelected()) {
								list.get(position).setSelected(false);
								if (list.get(0).isSelected()) {
									list.get(0).setSelected(false);
								}
							} else {
								list.get(position).setSelected(true);
								// Counts the selected items after item 0. Select-all is ticked
								// only when that count is exactly 7; for example, ticking the
								// seventh of seven rows after item 0 also ticks item 0.
								int index = 0;
								for (int i = 1; i < list.size(); i++) {
									if (list.get(i).isSelected()) {
										index++;
									}
								}
								if (index == 7) {
									list.get(0).setSelected(true);
								}
							}
						}
						// Needed because the flags were changed in place and the adapter would not
						// otherwise redraw the checkmarks.
						adapter.notifyDataSetChanged();
					}
				});
				tv_cancle.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						alertDialog = null;
					}
				});
				tv_surehint.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						StringBuffer sb = new StringBuffer();
						ArrayList<String> tempList = new ArrayList<String>();
						// Starts at 1 so the select-all entry never contributes a tid.
						for(int i = 1; i < list.size(); i++) {
							if (list.get(i).isSelected()) {
								tempList.add(list.get(i).getTid());
							}
						}
						// Joins with commas and no trailing separator: selecting tids a and c
						// gives "a,c", and selecting nothing gives an empty string.
						for (int i = 0; i < tempList.size(); i++) {
							if (i == tempList.size() - 1) {
								sb.append(tempList.get(i));
							} else {
								sb.append(tempList.get(i) + ",");
							}
						}
						alertDialog.dismiss();
						alertDialog = null;
						Message msg = new Message();
						msg.what = handlerIndex;
						msg.obj = sb.toString();
						mHandler.sendMessage(msg);
					}
				});
			} catch (Exception e) {
				alertDialog = null;
				e.printStackTrace();
			}
		} else {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}
	
	/**
	 * Bottom share sheet tracked in mDialog. Each of the four option rows sends a message with no
	 * payload and its own what code, 2, 3, 4 or 6, then closes; cancel closes without a message. A
	 * call while a live share sheet is tracked does nothing.
	 */
	public static void showShareDialog(Activity context, final Handler mHandler) {
		if (mDialog == null || isGone(mDialog)) {
			mDialog = new Dialog(context);
			mDialog.show();
			mDialog.setTitle(null);
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					mDialog = null;
				}
			});
			Window window = mDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			// ColorDrawable(0) is fully transparent, so the default dialog frame disappears and
			// only the layout's own background shows.
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setLayout(-1, -2);
			window.setContentView(R.layout.dialog_share);
			View view = window.getDecorView();
			LinearLayout layout = (LinearLayout) view
					.findViewById(R.id.ll_share);
			LinearLayout ll_wechat = (LinearLayout) view
					.findViewById(R.id.ll_wechat);
			LinearLayout ll_wechatmoments = (LinearLayout) view
					.findViewById(R.id.ll_wechatmoments);
			LinearLayout ll_qzone = (LinearLayout) view
					.findViewById(R.id.ll_qzone);
			LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
			TextView tv_sharecancel = (TextView) view
					.findViewById(R.id.tv_sharecancel);
			ll_wechat.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each row sends its message before dismissing, so the Handler receives it
					// even if the dismissal fails.
					Message msg = new Message();
					msg.what = 2;
					mHandler.sendMessage(msg);
					mDialog.dismiss();
					mDialog = null;
				}
			});
			ll_wechatmoments.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Message msg = new Message();
					msg.what = 3;
					mHandler.sendMessage(msg);
					mDialog.dismiss();
					mDialog = null;
				}
			});

			ll_qzone.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Message msg = new Message();
					msg.what = 4;
					mHandler.sendMessage(msg);
					mDialog.dismiss();
					mDialog = null;
				}
			});
			ll_qq.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Message msg = new Message();
					msg.what = 6;
					mHandler.sendMessage(msg);
					mDialog.dismiss();
					mDialog = null;
				}
			});
			tv_sharecancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					mDialog = null;
				}
			});
		}
	}

	/**
	 * Bottom picker that fills the WheelView with list and shows text above it. Confirm sends the
	 * wheel's current string as obj, with what set to handlerIndex. Closing it any other way sends
	 * nothing. A call while a live dialog is tracked closes that dialog instead of showing this
	 * one.
	 */
	public static void showDialog(final Activity context,
			final ArrayList<String> list, String text, String diglogtitle,
			final Handler mHandler, final int handlerIndex) {
		if (!(alertDialog instanceof AlertDialog) || isGone(alertDialog)) {
			try {
				alertDialog = new AlertDialog.Builder(context).create();
				alertDialog.show();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						alertDialog = null;
					}
				});
				Window window = alertDialog.getWindow();
				window.setGravity(Gravity.BOTTOM);
				window.setLayout(-1, -2);
				window.setContentView(R.layout.dialog_wheel);
				View view = window.getDecorView();
				final WheelView wv_view = (WheelView) view
						.findViewById(R.id.wv_view);
				wv_view.setOffset(1);
				TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
				tv_text.setText(text);
				TextView tv_surehint = (TextView) view
						.findViewById(R.id.tv_surehint);

				wv_view.setItems(list);
				tv_surehint.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						alertDialog = null;
						Message msg = new Message();
						msg.what = handlerIndex;
						// The value is read from the wheel at click time, after dismiss, and the
						// view still holds its last position.
						msg.obj = wv_view.getCurrentString();
						mHandler.sendMessage(msg);
					}
				});
			} catch (Exception e) {
				alertDialog = null;
				e.printStackTrace();
			}
		} else {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	/**
	 * Bottom purchase sheet with icon, name, unit price and a quantity stepper. Buy sends what 1
	 * with the quantity in arg1; the close icon sends nothing. mPrice must parse as a double,
	 * otherwise Double.valueOf throws after the sheet is already shown and before any button is
	 * wired. Every button parses tv_count as an integer.
	 */
	public static void showBuyDialog(Activity context, final String icon,
			final String mPrice, String name, final Handler mHandler) {
		if (alertDialog == null || isGone(alertDialog)) {
			alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.show();
			alertDialog.setTitle(null);
			alertDialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					alertDialog = null;
				}
			});
			Window window = alertDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setLayout(-1, -2);
			window.setContentView(R.layout.dialog_buy);
			View view = window.getDecorView();
			Button btn_less = (Button) view.findViewById(R.id.btn_less);
			Button btn_add = (Button) view.findViewById(R.id.btn_add);
			Button btn_buy = (Button) view.findViewById(R.id.btn_buy);
			final TextView tv_count = (TextView) view
					.findViewById(R.id.tv_count);
			final TextView tv_price = (TextView) view
					.findViewById(R.id.tv_price);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
			ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

			// The icon is appended to a fixed base address. The image is cached in memory and on
			// disk and decoded as RGB_565, which uses half the memory of ARGB_8888.
			ImageLoader.getInstance().displayImage(
					"http://images.example/" + icon, iv_icon,
					options = new DisplayImageOptions.Builder()
							.cacheInMemory(true).resetViewBeforeLoading(true)
							.cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.RGB_565)
							.displayer(new SimpleBitmapDisplayer()).build());
			// Parsed once, so each stepper click multiplies the same unit price.
			final double price = Double.valueOf(mPrice);
			tv_name.setText(name);
			tv_price.setText("￥" + price);
			btn_less.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The quantity never drops below 1. The total is unit price times count; for
					// example, 12.5 at count 2 shows 25.0.
					int count = Integer.valueOf(tv_count.getText().toString());
					if (count > 1) {
						count--;
					}
					tv_count.setText(count + "");
					tv_price.setText(price * count + "");
				}
			});
			btn_add.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int count = Integer.valueOf(tv_count.getText().toString());
					// No upper bound is applied when increasing the count.
					count++;
					tv_count.setText(count + "");
					tv_price.setText(price * count + "");
				}
			});
			btn_buy.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					alertDialog = null;
					Message msg = new Message();
					msg.what = 1;
					// The quantity is read back from the view, so it matches what the user last
					// saw.
					msg.arg1 = Integer.valueOf(tv_count.getText().toString());
					mHandler.sendMessage(msg);
				}
			});
			iv_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					alertDialog = null;
				}
			});
		}
	}

}
