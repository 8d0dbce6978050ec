/*
 * Base activity that loads a shared title-bar layout and registers itself as the click listener
 * for the bar's left and right image and text views. Subclasses can then inflate their own body
 * into a container under the bar. initView must run before addContentView, because the container
 * is looked up there.
 */
package com.ralratro.palmhospital.ui.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.bsaic.BasicActivity;

/***
 * 应用的基类
 * 
 */
public class BasicTitleActivity extends BasicActivity implements
		View.OnClickListener {
	protected static final String TAG = BasicTitleActivity.class
			.getSimpleName();
	protected TextView tv_title;
	protected ImageView iv_left;
	protected ImageView iv_right;
	protected TextView tv_left;
	protected TextView tv_right;
	protected LinearLayout ll_addbody;

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_base);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_left = (TextView) findViewById(R.id.tv_left);
		tv_right = (TextView) findViewById(R.id.tv_right);
		ll_addbody = (LinearLayout) findViewById(R.id.ll_addbody);
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		tv_left.setOnClickListener(this);
		tv_right.setOnClickListener(this);

	}

	@Override
	public void initData() {
		super.initData();
	}

	public void addContentView(int layout) {
		// Passing ll_addbody as the root attaches the inflated layout as its child. ll_addbody
		// stays null until initView has run.
		View.inflate(this, layout, ll_addbody);
	}

	protected Handler baseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	public Handler getBaseHandler() {
		return baseHandler;
	}

	/**
	 * Receives clicks from all four title-bar views but does nothing here; subclasses override it
	 * to react.
	 */
	@Override
	public void onClick(View v) {

	}
}
