/*
 * Lets the user edit the text of a ShareObj passed in the intent extra "data" and post it to the
 * platform named in it through ShareSDK. Tapping the share button stores the trimmed text back,
 * rejects empty text with a toast, and otherwise calls share. share checks that the WeChat or QQ
 * client is available, picks a share type from the image and link fields, closes the screen,
 * builds platform-specific ShareParams and starts the share. Listener callbacks and internal
 * requests all go through UIHandler to handleMessage, which shows status notifications and removes
 * them again after a delay.
 */
package com.ralratro.palmhospital.ui.share;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralratro.palmhospital.BaseActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.ShareObj;

import java.io.File;
import java.util.HashMap;

/**
 * 发表分享内容
 * 
 * 
 */
@SuppressLint({ "HandlerLeak", "HandlerLeak", "NewApi" })
public class ShareMsgActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {

	// Values of msg.what that handleMessage dispatches on; arg1 carries the outcome for
	// MSG_ACTION_CALLBACK.
	private static final int MSG_ACTION_CALLBACK = 1;
	private static final int MSG_CANCEL_NOTIFY = 2;
	private static final int MSG_TOAST = 3;
	private ShareObj shareData;

	private EditText et_share;
	public ShareMsgActivity() {
		super(R.layout.act_share_content);
	}

	@Override
	protected void getData() {
		ShareSDK.initSDK(this);
		// An empty ShareObj stands in when no extra was passed, so the getters below always have
		// an object to read.
		shareData = (ShareObj) getIntent().getSerializableExtra("data");
		if(shareData == null ){
			shareData = new ShareObj();
		}
	}

	@Override
	protected void findView() {
		TextView tv_share = (TextView) findViewById(R.id.tv_share);
		tv_share.setOnClickListener(this);
		et_share = (EditText) findViewById(R.id.et_content);
	}

	@Override
	protected void refreshView() {
		tv_title.setText(getResources().getString(R.string.share));
		et_share.setText(shareData.getContent());
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_share : 
			// Trimming makes text made only of whitespace count as empty.
			shareData.setContent(et_share.getText().toString().trim());
			if(TextUtils.isEmpty(shareData.getContent())){
				showToast(getResources().getString(R.string.EmptyShare));
			}else{
				share();
			}
			break;
			default : 
				break;
		}
	}
	// Posts one status notification under a fixed id and, when cancelTime is positive, asks
	// UIHandler to deliver MSG_CANCEL_NOTIFY after that many milliseconds so handleMessage cancels
	// it. Any exception is printed and ignored.
	private void showNotification(long cancelTime, int stringId) {
		try {
			String text = getResources().getString(stringId);
			Context app = getApplicationContext();
			NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			final int id = 165191050;
			// Cancelling the same id first means a new status replaces the old one instead of
			// stacking.
			nm.cancel(id);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.ic_launcher, text, when);
			PendingIntent pi = PendingIntent.getActivity(app, 0, new Intent(), 0);
			notification.setLatestEventInfo(app,text, text, pi);
			// FLAG_AUTO_CANCEL removes the notification when the user taps it.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			nm.notify(id, notification);

			// A cancelTime of zero or less leaves the notification until the user clears it.
			if (cancelTime > 0) {
				Message msg = new Message();
				msg.what = MSG_CANCEL_NOTIFY;
				msg.obj = nm;
				msg.arg1 = id;
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 执行分享
	 */
	private void share(){
		Platform plat = ShareSDK.getPlatform(this,shareData.getPlatName());
		// For WeChat and WeChat Moments, an invalid platform is reported with the
		// client-unavailable toast and the share stops here.
		if (WechatMoments.NAME.equals(shareData.getPlatName()) || Wechat.NAME.equals(shareData.getPlatName())) {
			if(!plat.isValid()){
				Message msg = new Message();
				msg.what = MSG_TOAST;
				msg.obj = getString(R.string.wechat_client_inavailable);
				UIHandler.sendMessage(msg, this);
				return;
			}
		}
		// The same check applies to QQ, with the QQ client message.
		if(QQ.NAME.equals(shareData.getPlatName())){
			if(!plat.isValid()){
				Message msg = new Message();
				msg.what = MSG_TOAST;
				msg.obj = getString(R.string.qq_client_inavailable);
				UIHandler.sendMessage(msg, this);
				return;
			}
		}
		
		// A local image file that exists takes precedence over an image URL. With either one, a
		// link URL turns the share into a webpage, and otherwise a name ending in .gif makes it an
		// emoji. For example, an existing "/sdcard/a.gif" with no url gives SHARE_EMOJI, the same
		// file with a url gives SHARE_WEBPAGE, and no image at all stays SHARE_TEXT.
		int shareType = Platform.SHARE_TEXT;
		if (!TextUtils.isEmpty(shareData.getImagePath()) && new File(shareData.getImagePath()).exists()){
			shareType = Platform.SHARE_IMAGE;
			if(!TextUtils.isEmpty(shareData.getUrl())){
				//图文(带URL)
				shareType = Platform.SHARE_WEBPAGE;
			}else if(shareData.getImagePath().endsWith(".gif")){
				//gif图片
				shareType = Platform.SHARE_EMOJI;
			}
		}else if(!TextUtils.isEmpty(shareData.getImageUrl())){
			shareType = Platform.SHARE_IMAGE;
			if(!TextUtils.isEmpty(shareData.getUrl())){
				//图文
				shareType = Platform.SHARE_WEBPAGE;
			}else if(shareData.getImageUrl().endsWith(".gif")){
				//gif图片
				shareType = Platform.SHARE_EMOJI;
			}
		}
		Platform.ShareParams sp = null;
		if (ShareMsgActivity.class.equals(this)) {
			showNotification(2000, R.string.sharing);
		}
		// The screen closes before the share runs; its outcome reaches the user only through the
		// notifications that handleMessage posts.
		finish();
		plat.setPlatformActionListener(this);

		// The Sina and Tencent Weibo params get only imageUrl here; text and imagePath are set in
		// the shared code at the end.
		if(SinaWeibo.NAME.equals(shareData.getPlatName())){
			sp = new SinaWeibo.ShareParams();
			((SinaWeibo.ShareParams) sp).imageUrl= shareData.getImageUrl();	
		}else if(TencentWeibo.NAME.equals(shareData.getPlatName())){
			sp = new TencentWeibo.ShareParams();
			((TencentWeibo.ShareParams)sp).imageUrl = shareData.getImageUrl();	
		}else if(Wechat.NAME.equals(shareData.getPlatName())){
			// The WeChat branches set shareType and fill url and image fields only for the image
			// and webpage types, then return without reaching the shared code at the end.
			Wechat.ShareParams wsp = new Wechat.ShareParams();
			wsp.shareType = shareType;
			if (shareType == Platform.SHARE_IMAGE || shareType == Platform.SHARE_WEBPAGE) {
				wsp.url = shareData.getUrl();
				wsp.imagePath = shareData.getImagePath();
				wsp.imageUrl = shareData.getImageUrl();
			}
			wsp.text = shareData.getContent();
			wsp.title = getResources().getString(R.string.app_name);
			plat.share(wsp);
			return;
		}else if(WechatMoments.NAME.equals(shareData.getPlatName())){
			WechatMoments.ShareParams wsp = new WechatMoments.ShareParams();
			wsp.shareType = shareType;
			if (shareType == Platform.SHARE_IMAGE || shareType == Platform.SHARE_WEBPAGE) {
				wsp.url = shareData.getUrl();
				wsp.imagePath = shareData.getImagePath();
				wsp.imageUrl = shareData.getImageUrl();
			}
			wsp.text = shareData.getContent();
			wsp.title = getResources().getString(R.string.app_name);
			plat.share(wsp);
			return;
		}else if(QZone.NAME.equals(shareData.getPlatName()) || QQ.NAME.equals(shareData.getPlatName())){
			// QQ shares are also built as QZone.ShareParams, with the app name as title and site.
			QZone.ShareParams qsp = new QZone.ShareParams();
			qsp.text = shareData.getContent();
			qsp.imagePath = shareData.getImagePath();
			qsp.imageUrl = shareData.getImageUrl();
			qsp.title = getResources().getString(R.string.app_name);
			qsp.titleUrl = "http://www.baidu.com";// 标题的超链接
			qsp.site = getResources().getString(R.string.app_name);
			qsp.siteUrl = "http://www.baidu.com";
			plat.SSOSetting(true);
			plat.share(qsp);
			return;
		}else if(Email.NAME.equals(shareData.getPlatName())){
			sp = new Email.ShareParams();
		}else if(ShortMessage.NAME.equals(shareData.getPlatName())){
			sp = new ShortMessage.ShareParams();
		}
		// Shared code for Sina Weibo, Tencent Weibo, Email and ShortMessage: each sends the edited
		// text plus the local image path.
		sp.text = shareData.getContent();
		sp.imagePath = shareData.getImagePath();
		plat.share(sp);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		// Outcome 2 is cancel; onComplete uses 1 with the result map in obj, and onError uses 0
		// with the Throwable in obj.
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = res;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 0;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
		ShareSDK.logDemoEvent(4, platform);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case MSG_ACTION_CALLBACK: {
			switch (msg.arg1) {
			case 1: {
				// 成功
				showNotification(2000, R.string.ShareSuccess);
			}
			break;
			case 2: {
				// 取消
				showNotification(2000, R.string.ShareStop);
			}
			break;
			case 0: {
				// 失败
				String expName = msg.obj.getClass().getSimpleName();
				if ("WechatClientNotExistException".equals(expName)
						|| "WechatTimelineNotSupportedException".equals(expName)) {
					showNotification(2000, R.string.wechat_client_inavailable);
				} else {
					showNotification(2000, R.string.ShareFail);
				}
			}
			break;
			}
		}
		break;
		case MSG_CANCEL_NOTIFY: {
			// obj and arg1 were set by showNotification to the manager and the notification id.
			NotificationManager nm = (NotificationManager) msg.obj;
			if (nm != null) {
				nm.cancel(msg.arg1);
			}
		}
		break;
		case MSG_TOAST: {
			showToast(String.valueOf(msg.obj));
		}
		break;
		}
		// Returning false from a Handler.Callback marks the message as not consumed, so the
		// Handler's own handleMessage is also called.
		return false;
	}
}
