/*
 * Shows one on/off switch per sharing platform (Sina Weibo, Tencent Weibo, QZone) that mirrors
 * whether ShareSDK holds a valid authorization for it. A tap on a bound platform removes the
 * account and redraws its switch at once. A tap on an unbound platform starts authorization with
 * this activity as listener. The listener callbacks post a Message to mHandler with the outcome in
 * arg1 (1 complete, 2 error, 3 cancel) and the Platform in obj. The handler shows a toast and, on
 * success, redraws only the switch of the platform that was bound. The cached isXBind flags, set
 * by each getXState call, decide what the next tap does.
 */
package com.ralratro.palmhospital.ui.share;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.ralratro.palmhospital.BaseActivity;
import com.ralratro.palmhospital.R;

import java.util.HashMap;

/**
 * 分享设置绑定
 * 
 * 
 */
public class BindActivity extends BaseActivity implements PlatformActionListener, View.OnClickListener {

	private ImageView iv_sina;
	private ImageView iv_tencent;
	private ImageView iv_qzone;
	/**
	 * Cached result of the last getXState call; onClick branches on these, so they must be
	 * refreshed after every bind or unbind.
	 */
	private boolean isSinaBind;
	private boolean isTecentBind;
	private boolean isQzoneBind;
	/**
	 * A Handler built without a Looper argument binds to the looper of the thread that creates it,
	 * so the toasts and image changes below run there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1: {//绑定成功
				showToast(getResources().getString(R.string.BindSuccess));
				// Only the success branch reads obj; the platform name selects which single switch
				// to redraw.
				String plat = ((Platform) msg.obj).getName();
				if (SinaWeibo.NAME.equals(plat)) {
					getSinaState();
				} else if (TencentWeibo.NAME.equals(plat)) {
					getTencentState();
				} else if (QZone.NAME.equals(plat)) {
					getQzoneState();
				}
			}
				break;
			case 2: {//绑定失败
				showToast(getResources().getString(R.string.BindFail));
			}
				break;
			case 3: {//绑定取消
				showToast(getResources().getString(R.string.BindStop));
			}
				break;
			}
		};
	};

	public BindActivity() {
		super(R.layout.act_bind);
	}

	@Override
	protected void getData() {
		// Initialises ShareSDK before refreshView and onClick call getPlatform.
		ShareSDK.initSDK(this);
	}

	@Override
	protected void findView() {
		iv_sina = (ImageView)findViewById(R.id.iv_sina);
		iv_sina.setOnClickListener(this);
		iv_tencent = (ImageView)findViewById(R.id.iv_tencent);
		iv_tencent.setOnClickListener(this);
		iv_qzone = (ImageView)findViewById(R.id.iv_qzone);
		iv_qzone.setOnClickListener(this);
	}


	@Override
	protected void refreshView() {
		tv_title.setText(getResources().getString(R.string.ShareSetup));
		// Each call reads the stored authorization and sets both the flag and the switch image.
		getSinaState();
		getTencentState();
		getQzoneState();
	}

	/***
	 * 获取新浪授权状态
	 */
	private void getSinaState() {
		Platform sina = ShareSDK.getPlatform(this,SinaWeibo.NAME);
		// isValid reports whether the platform currently holds a valid authorization.
		isSinaBind = sina.isValid();
		if(isSinaBind){
			iv_sina.setImageResource(R.drawable.btn_switch_on);
		}else{
			iv_sina.setImageResource(R.drawable.btn_switch_off);
		}
	}
	
	/**
	 * 获取腾讯平台授权状态
	 */
	private void getTencentState() {
		Platform tencent = ShareSDK.getPlatform(this,TencentWeibo.NAME);
		isTecentBind = tencent.isValid();
		if (isTecentBind) {
			iv_tencent.setImageResource(R.drawable.btn_switch_on);
		} else {
			iv_tencent.setImageResource(R.drawable.btn_switch_off);
		}
	}

	/**
	 * 获取QQ平台授权状态
	 */
	private void getQzoneState(){
		Platform qzone = ShareSDK.getPlatform(this,QZone.NAME);
		isQzoneBind = qzone.isValid();
		if(isQzoneBind){
			iv_qzone.setImageResource(R.drawable.btn_switch_on);
		}else{
			iv_qzone.setImageResource(R.drawable.btn_switch_off);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_sina: {
			Platform sina = ShareSDK.getPlatform(this,SinaWeibo.NAME);
			if (isSinaBind) {
				// Unbinding finishes within this call, so the switch is redrawn right away;
				// binding finishes later through the listener callbacks.
				sina.removeAccount();
				getSinaState();
				showToast(getResources().getString(R.string.SuccessUnbind));
			} else {
				sina.setPlatformActionListener(this);
				// The outcome arrives through onComplete, onError or onCancel below.
				sina.authorize();
			}
		}
			break;
		case R.id.iv_tencent: {
			Platform tencent = ShareSDK.getPlatform(this,TencentWeibo.NAME);
			if (isTecentBind) {
				tencent.removeAccount();
				getTencentState();
				showToast(getResources().getString(R.string.SuccessUnbind));
			} else {
				tencent.setPlatformActionListener(this);
				tencent.authorize();
			}
		}
			break;
		case R.id.iv_qzone :{
			Platform qzone = ShareSDK.getPlatform(this,QZone.NAME);
			if (isQzoneBind) {
				qzone.removeAccount();
				getQzoneState();
				showToast(getResources().getString(R.string.SuccessUnbind));
			} else {
				qzone.setPlatformActionListener(this);
				qzone.authorize();
			}
		}
		break;
		default:
			break;
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Each callback only packs a message for mHandler (3 here for cancel) and leaves the UI
		// work to handleMessage.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable arg2) {
		// The error is printed, then reported as outcome 2, which shows only the failure toast.
		arg2.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		mHandler.sendMessage(msg);
	}
}
