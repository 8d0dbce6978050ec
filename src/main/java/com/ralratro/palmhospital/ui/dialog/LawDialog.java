/*
 * Wraps an AlertDialog whose window shows the dialog_ios layout with a title, a message and two
 * text buttons. The constructor creates and shows the dialog at once. The setters then fill the
 * views and return this so calls can be chained, while show and dismiss forward to the
 * AlertDialog.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;

public class LawDialog {
	AlertDialog ad;
	Context context;
	private TextView ok;
	private TextView cancle;
	private Window window;
	TextView titleView;
	TextView messageView;
	LinearLayout buttonLayout;

	public LawDialog(Context context) {
		this.context = context;
		ad = new AlertDialog.Builder(this.context).create();
		// show() comes before setContentView because AlertDialog builds its own content when first
		// shown, which would otherwise replace dialog_ios. As a result, the dialog is already
		// visible once the constructor returns.
		ad.show();
		window = ad.getWindow();
		window.setContentView(R.layout.dialog_ios);
		titleView = (TextView) window.findViewById(R.id.title);
		messageView = (TextView) window.findViewById(R.id.message);
		buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);

		ok = (TextView) window.findViewById(R.id.ok);
		cancle = (TextView) window.findViewById(R.id.tv_cancle);
	}

	public LawDialog setTitle(int resId) {
		titleView.setText(resId);
		// Setting the text also makes the view visible; without a call, the view keeps whatever
		// visibility the layout gives it.
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public LawDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public LawDialog setMessage(int resId) {
		messageView.setText(resId);
		messageView.setVisibility(View.VISIBLE);
		return this;
	}

	public LawDialog setMessage(String message) {
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
		return this;
	}


	public LawDialog setPositiveButton(String text,
			final View.OnClickListener listener) {
		ok = (TextView) window.findViewById(R.id.ok);
		ok.setText(text);

		ok.setOnClickListener(listener);
		return this;
	}
	/**
	 * With no listener given, the positive button just dismisses the dialog.
	 */
	public LawDialog setPositiveButton(String text) {
		ok = (TextView) window.findViewById(R.id.ok);
		ok.setText(text);
		ok.setOnClickListener(  new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				dismiss();
				
			}});
		return this;
	}
	/**
	 * The listener is attached as is, so it must dismiss the dialog itself if that is wanted.
	 */
	public LawDialog setNegativeButton(String text,
			final View.OnClickListener listener) {
		cancle = (TextView) window.findViewById(R.id.tv_cancle);
		cancle.setText(text);
		
		cancle.setOnClickListener(listener);
		return this;
	}

	public LawDialog dismiss() {
		ad.dismiss();
		return this;
	}

	public void show() {
		ad.show();
	}

	/**
	 * Replaces the whole window content, while the title, message and button fields keep pointing
	 * at views of dialog_ios.
	 */
	public void setView(int resId) {
		window.setContentView(resId);
	}

	public Window getWindow() {
		return this.window;
	}

}
