/*
 * Runs the account tab: it wires each menu row to a screen, sends users with no stored user data
 * to login first, and reloads the customer record on every resume to refresh the name, health
 * coins and avatar. Server calls go through BaseAsyncTask with an interface code (4 sign-in, 40
 * customer info, 61 share reward, 73 share link), and results come back to onSuccess by that code.
 * Sharing starts in a dialog that posts a platform code to mHandler, which fills shareData and
 * calls share(). Platform callbacks are re-posted through UIHandler to handleMessage, which shows
 * a timed notification and, on success for a logged-in user, requests the reward.
 */
package com.ralratro.palmhospital.ui.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.BaseFragment;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.OtherFinals;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.ShareObj;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.ui.myinfo.CouponActivity;
import com.ralratro.palmhospital.ui.myinfo.FeedBackActivity;
import com.ralratro.palmhospital.ui.myinfo.HealthCoinActivity;
import com.ralratro.palmhospital.ui.myinfo.MyCollectActivity;
import com.ralratro.palmhospital.ui.myinfo.MyCommentsActivity;
import com.ralratro.palmhospital.ui.myinfo.MyInfoActivity;
import com.ralratro.palmhospital.ui.myinfo.MyOrderActivity;
import com.ralratro.palmhospital.ui.myinfo.SettingsActivity;
import com.ralratro.palmhospital.ui.physical.ReportListActivity;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.widget.MyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * @ClassName: MyFragment
 * @Description: 我的
 * 
 */
public class MyFragment extends BaseFragment implements View.OnClickListener,PlatformActionListener, Handler.Callback {
public static final String TAG = "MyFragment";

	/**
	 * Values of Message.what that handleMessage switches on; for MSG_ACTION_CALLBACK, arg1 carries
	 * the share outcome (0 failure, 1 success, 2 cancel) and arg2 the SDK action.
	 */
	private static final int MSG_ACTION_CALLBACK = 0x01;
	private static final int MSG_CANCEL_NOTIFY = 0x02;
	private static final int MSG_TOAST = 0x3;

	/**
	 * Reassigned each time refreshView loads the avatar; the corner radius of 1000 is far larger
	 * than the view, so the avatar is drawn fully rounded.
	 */
	private DisplayImageOptions options;

	/**
	 * Created lazily by whichever comes first, the share-link response (code 73) or the first
	 * platform chosen in the share dialog; both reuse the same object, so a URL stored by the
	 * response is kept for later shares.
	 */
	private ShareObj shareData;
	/**
	 * Last platform picked in the share dialog, copied into shareData before share() runs.
	 */
	private String platName = "";

	private ImageView iv_head, iv_calendar;
	private TextView tv_name, tv_jkb, tv_phone, tv_signin;

	private LinearLayout ll_mydata, ll_myorder, ll_checknotification,
			ll_myyhq, ll_myjkb, ll_mygwq, ll_mycomments, ll_mycollect,
			ll_feedback, ll_share, ll_tell;

	/**
	 * Hands the layout to BaseFragment, which inflates it and then calls findView, getData and
	 * refreshView.
	 */
	public MyFragment() {
		super(R.layout.fag_my);
	}

	/**
	 * Every entry except share and phone requires stored user data; when getUserData() is null the
	 * user goes to LoginActivity with request code 1 instead of the target screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_right:
			//设置
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(SettingsActivity.class);
			}
			break;
		case R.id.ll_share:
			//分享
			MyDialog.showShareDialog(getActivity(), mHandler);
			break;
		case R.id.ll_mydata:
			//个人信息
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(MyInfoActivity.class);
			}
			break;
		case R.id.tv_signin:
			//签到
			if (getUserData() != null) {
				signIn();
			} else {
				startActivity(LoginActivity.class, 1);
			}
			break;
		case R.id.ll_myorder:
			//我的订单
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(MyOrderActivity.class);
			}
			break;
		case R.id.ll_checknotification:
			//体检报告
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(ReportListActivity.class);
			}
			break;
		case R.id.ll_myyhq:
			//优惠券
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				// Opens the same coupon screen as the shopping-voucher row below; only the type
				// value differs, while flag 0 and an empty price are passed unchanged.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("flag", "0");
				// 1 购物
				// 2 挂号
				map.put("type", "2");
				map.put("price", "");
				startActivity(CouponActivity.class, map);
			}
			break;
		case R.id.ll_mygwq:
			//购物券
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("flag", "0");
				// 1 购物
				// 2 挂号
				map.put("type", "1");
				map.put("price", "");
				startActivity(CouponActivity.class, map);
			}
			break;
		case R.id.ll_mycomments:
			//我的评价
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(MyCommentsActivity.class);
			}
			break;
		case R.id.ll_myjkb:
			//健康币
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(HealthCoinActivity.class);
			}
			break;
		case R.id.ll_mycollect:
			//我的收藏
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(MyCollectActivity.class);
			}
			break;
		case R.id.ll_feedback:
			//意见反馈
			if (getUserData() == null) {
				startActivity(LoginActivity.class, 1);
			} else {
				startActivity(FeedBackActivity.class);
			}
			break;
		case R.id.ll_tell:
			//拨打电话
			MyDialog.showDialog(getActivity(), "拨打电话", tv_phone.getText()
					.toString(), mHandler);
			break;
		default:
			break;
		}

	}

	/**
	 * The SDK is initialised before any share can run, the local share image is prepared next, and
	 * then the share link is requested, which arrives in onSuccess as code 73.
	 */
	@Override
	protected void getData() {
		ShareSDK.initSDK(homeActivity);
		initImagePath();
		getShareUrl();
	}

	@Override
	protected void findView() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_root);

		// ll_left and iv_right belong to the title bar in BaseFragment; the left control is hidden
		// and the right one becomes the settings button.
		ll_left.setVisibility(View.GONE);
		iv_right.setBackgroundResource(R.drawable.setting);
		iv_right.setOnClickListener(this);

		iv_head = (ImageView) findViewById(R.id.iv_head);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_jkb = (TextView) findViewById(R.id.tv_jkb);
		tv_phone = (TextView) findViewById(R.id.tv_phone);

		ll_mydata = (LinearLayout) findViewById(R.id.ll_mydata);
		ll_mydata.setOnClickListener(this);

		iv_calendar = (ImageView) findViewById(R.id.iv_money);
		tv_signin = (TextView) findViewById(R.id.tv_signin);
		tv_signin.setOnClickListener(this);
		ll_myorder = (LinearLayout) findViewById(R.id.ll_myorder);
		ll_myorder.setOnClickListener(this);
		ll_checknotification = (LinearLayout) findViewById(R.id.ll_checknotification);
		ll_checknotification.setOnClickListener(this);
		ll_myyhq = (LinearLayout) findViewById(R.id.ll_myyhq);
		ll_myyhq.setOnClickListener(this);

		ll_myjkb = (LinearLayout) findViewById(R.id.ll_myjkb);
		ll_myjkb.setOnClickListener(this);
		ll_mygwq = (LinearLayout) findViewById(R.id.ll_mygwq);
		ll_mygwq.setOnClickListener(this);
		ll_mycomments = (LinearLayout) findViewById(R.id.ll_mycomments);
		ll_mycomments.setOnClickListener(this);
		ll_mycollect = (LinearLayout) findViewById(R.id.ll_mycollect);
		ll_mycollect.setOnClickListener(this);
		ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
		ll_feedback.setOnClickListener(this);

		ll_share = (LinearLayout) findViewById(R.id.ll_share);
		ll_share.setOnClickListener(this);
		ll_tell = (LinearLayout) findViewById(R.id.ll_tell);
		ll_tell.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches the customer on every resume so that coins or profile data changed on other
		// screens appear; the response lands in onSuccess case 40, which calls refreshView.
		if (getUserData() != null) {
			findConsumerById();
		}
	}

	@Override
	protected void refreshView() {
		// When logged out nothing is updated, so the views keep their previous text.
		if (getUserData() != null) {
			tv_name.setText(getUserData().getName());
			tv_jkb.setText(getUserData().getHelathCoin());
			// The avatar is loaded only when an icon path exists; the path is appended to a fixed
			// image host, and the image is cached in memory and on disk.
			if (!TextUtils.isEmpty(getUserData().getIcon())) {

				//网络图片
				ImageLoader.getInstance().displayImage(
						"http://images.example/" + getUserData().getIcon()
						, iv_head,
						options = new DisplayImageOptions.Builder()
								.cacheInMemory(true)
								.resetViewBeforeLoading(true).cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.displayer(new RoundedBitmapDisplayer(1000))
								.build());
			}
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 4:// 签到返回
			// The sign-in response replaces the stored user. A signInCount of "0" or "1" selects
			// the first calendar image, "2" to "4" their own images, and any other value,
			// including null, the default image.
			UserObj signinUser = (UserObj) res.getObject();
			setUserData(signinUser);
			if ("0".equals(signinUser.getSignInCount())
					|| "1".equals(signinUser.getSignInCount())) {
				iv_calendar.setImageResource(R.drawable.money_bg1);
			} else if ("2".equals(signinUser.getSignInCount())) {
				iv_calendar.setImageResource(R.drawable.money_bg2);
			} else if ("3".equals(signinUser.getSignInCount())) {
				iv_calendar.setImageResource(R.drawable.money_bg3);
			} else if ("4".equals(signinUser.getSignInCount())) {
				iv_calendar.setImageResource(R.drawable.money_bg4);
			} else {
				iv_calendar.setImageResource(R.drawable.money_bg);
			}
			// An isSign of "0" means the user has not signed in yet, so the button offers sign-in;
			// any other value marks it as done.
			if ("0".equals(signinUser.getIsSign())) {
				tv_signin.setText("签到");
			} else {
				tv_signin.setText("已签到");
			}
			break;
			
		case 40:// 顾客信息返回
			UserObj user = (UserObj) res.getObject();
			// The request can finish after the fragment has detached; the result is then dropped
			// entirely, and the stored user is not updated either.
			if (getActivity() != null) {
				setUserData(user);
				refreshView();
			}
			break;

		case 73:// 获取分享的Url
			if (shareData == null) {
				shareData = new ShareObj();
			}
			// Only the URL is taken from this response; content, image and platform are filled in
			// later, when a platform is chosen.
			shareData.setUrl(res.getMap().getUrl());
			break;
		}
	}

	/**
	 * 签到
	 */
	private void signIn() {
		// Precondition: getUserData() is non-null, which onClick checks. Unlike the other
		// requests, this one sets a dialog message and uses the three-argument task constructor.
		Type t = new TypeToken<BaseModel<UserObj>>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t,
				4);
		task.setDialogMsg("签到中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	/**
	 * 根据Id获取顾客信息
	 */
	private void findConsumerById() {
		// Precondition: getUserData() is non-null, which onResume checks before calling.
		Type t = new TypeToken<BaseModel<UserObj>>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t,
				40, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	/**
	 * 分享送健康币
	 */
	private void share2GeneratorHealthCoin() {
		// Sends the request with code 61; onSuccess has no case for 61, so the response is not
		// used here.
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				61, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	// 显示分享状态通知，cancelTime 毫秒后自动取消
	private void showNotification(long cancelTime, int stringId) {
		try {
			// Every call uses one fixed id, 2147483647 / 13 + 1 = 165191049 + 1 = 165191050, and
			// cancels it first, so each new notification replaces the previous one instead of
			// stacking.
			String text = getResources().getString(stringId);

			NotificationManager nm = (NotificationManager) getActivity()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			final int id = Integer.MAX_VALUE / 13 + 1;
			nm.cancel(id);

			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.ic_launcher,
					text, when);
			PendingIntent pi = PendingIntent.getActivity(getActivity(), 0,
					new Intent(), 0);
			notification.setLatestEventInfo(getActivity(), text, text, pi);
			// With FLAG_AUTO_CANCEL the notification goes away when tapped; the PendingIntent
			// wraps an empty Intent.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			nm.notify(id, notification);

			// A positive cancelTime schedules MSG_CANCEL_NOTIFY carrying the manager and id, and
			// handleMessage then removes the notification; a value of 0 or less leaves it showing.
			if (cancelTime > 0) {
				Message msg = new Message();
				msg.what = MSG_CANCEL_NOTIFY;
				msg.obj = nm;
				msg.arg1 = id;
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			// Any exception, such as a detached fragment with no activity or resources, is printed
			// and the notification is skipped.
			e.printStackTrace();
		}
	}

	private void getShareUrl() {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				73, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		// The share-link request sends no parameters.
		task.execute(datas);
	}

	// 分享方法
	private void share() {
		// Precondition: shareData exists and holds a platform name; mHandler sets both before
		// calling this method.
		Platform plat = ShareSDK.getPlatform(homeActivity,
				shareData.getPlatName());
		
		// 判断微信客户端是否存在
		if (WechatMoments.NAME.equals(shareData.getPlatName())
				|| Wechat.NAME.equals(shareData.getPlatName())) {
			// When the WeChat platform reports it is not valid, a toast is queued through
			// MSG_TOAST and nothing is shared.
			if (!plat.isValid()) {
				Message msg = new Message();
				msg.what = MSG_TOAST;
				msg.obj = getString(R.string.wechat_client_inavailable);
				UIHandler.sendMessage(msg, this);
				return;
			}
		}
		// 1文字 2图片 4链接 9网络gif
		int shareType = 1;
		if (!TextUtils.isEmpty(shareData.getImagePath())
				&& new File(shareData.getImagePath()).exists()) {
			shareType = 2;
			if (!TextUtils.isEmpty(shareData.getUrl())) {
				shareType = 4;
			} else {
				if (shareData.getImagePath().endsWith(".gif")) {
					shareType = 9;
				}
			}
		} else {
			if (!TextUtils.isEmpty(shareData.getImageUrl())) {
				shareType = 2;
				if (!TextUtils.isEmpty(shareData.getUrl())) {
					shareType = 4;
				} else {
					if (shareData.getImagePath().endsWith(".gif")) {
						shareType = 9;
					}
				}
			}
		}

		if (MyFragment.class.equals(this)) {
			showNotification(2000, R.string.sharing);
		}

		// Registers this fragment so the SDK reports the outcome to onComplete, onError or
		// onCancel.
		plat.setPlatformActionListener(this);

		Platform.ShareParams sp = null;
		// 新浪微博
		if (SinaWeibo.NAME.equals(shareData.getPlatName())) {
			sp = new SinaWeibo.ShareParams();
			((SinaWeibo.ShareParams) sp)
				.imageUrl = shareData.getImageUrl();
		} else if (TencentWeibo.NAME.equals(shareData.getPlatName())) {
			sp = new TencentWeibo.ShareParams();
			((TencentWeibo.ShareParams) sp).imageUrl = shareData.getImageUrl();
		} else if (Wechat.NAME.equals(shareData.getPlatName())) {// 微信好友
			// The WeChat branches pass the computed shareType and return early, so the shared tail
			// at the end does not run for them.
			Wechat.ShareParams wechatSp = new Wechat.ShareParams();
			wechatSp.shareType = shareType;
			if (shareType == 2) {
				wechatSp.imagePath = shareData.getImagePath();
				wechatSp.imageUrl = shareData.getImageUrl();
			}
			wechatSp.text = shareData.getContent();
			wechatSp.title = getResources().getString(R.string.app_name);
			wechatSp.url = shareData.getUrl();
			wechatSp.imagePath = shareData.getImagePath();
			plat.share(wechatSp);
			return;
		}

		else if (WechatMoments.NAME.equals(shareData.getPlatName())) {// 微信朋友圈
			WechatMoments.ShareParams momentsSp = new WechatMoments.ShareParams();

			momentsSp.shareType = shareType;
			if (shareType == 2) {
				momentsSp.imagePath = shareData.getImagePath();
				momentsSp.imageUrl = shareData.getImageUrl();
			}
			momentsSp.text = shareData.getContent();
			momentsSp.title = getResources().getString(R.string.app_name);
			momentsSp.url = shareData.getUrl();
			momentsSp.imagePath = shareData.getImagePath();
			plat.share(momentsSp);
			return;
		} else if (QZone.NAME.equals(shareData.getPlatName())
				|| QQ.NAME.equals(shareData.getPlatName())) {// QQ
			// QQ and QZone both use QZone.ShareParams, with the share URL used as both titleUrl
			// and siteUrl.
			QZone.ShareParams qzoneSp = new QZone.ShareParams();
			qzoneSp.text = shareData.getContent();
			qzoneSp.imagePath = shareData.getImagePath();
			qzoneSp.imageUrl = shareData.getImageUrl();
			qzoneSp.title = getResources().getString(R.string.app_name);
			qzoneSp.titleUrl = shareData.getUrl();
			qzoneSp.site = getResources().getString(R.string.app_name);
			qzoneSp.siteUrl = shareData.getUrl();
			plat.SSOSetting(true);
			plat.share(qzoneSp);
			return;
		}
		// Reached only from the Sina Weibo and Tencent Weibo branches.
		sp.text = shareData.getContent();
		sp.imagePath = shareData.getImagePath();
		plat.share(sp);
	}

	// 分享监听
	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel, complete and error are all re-posted through UIHandler to handleMessage under
		// MSG_ACTION_CALLBACK, differing only in arg1 (2, 1 or 0 here).
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		// On success the message object is the result map, not the platform.
		msg.obj = result;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 0;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);

		// 分享失败的统计
		ShareSDK.logDemoEvent(4, platform);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_ACTION_CALLBACK:
			switch (msg.arg1) {
			case 0:
				// 失败
				String expName = msg.obj.getClass().getSimpleName();
				if ("WechatClientNotExistException".equals(expName)
						|| "WechatTimelineNotSupportedException"
								.equals(expName)) {
					showNotification(2000, R.string.wechat_client_inavailable);
				} else {
					showNotification(2000, R.string.ShareFail);
				}
				break;
			case 1:
				// 成功
				if (!SinaWeibo.NAME.equals(shareData.getPlatName())) {
					showNotification(2000, R.string.ShareSuccess);
				}
				// 分享送健康币（仅登录用户）
				if (getUserData() != null) {
					share2GeneratorHealthCoin();
				}
				break;
			case 2:
				// 取消
				showNotification(2000, R.string.ShareStop);
				break;
			}
			break;
		case MSG_CANCEL_NOTIFY:
			// Delayed cancel scheduled by showNotification; msg.arg1 holds the fixed notification
			// id.
			NotificationManager nm = (NotificationManager) msg.obj;
			if (nm != null) {
				nm.cancel(msg.arg1);
			}
			break;
		case MSG_TOAST:
			showToast(String.valueOf(msg.obj));
			break;
		}
		return false;
	}

	// 在缓存目录中创建一张图片，用于分享
	private void initImagePath() {
		try {
			// The image goes into the SDK cache directory and is written only once; later runs
			// reuse the existing file.
			String cachePath = cn.sharesdk.framework.utils.R.getCachePath(getActivity(), null);
			OtherFinals.TEST_IMAGE = cachePath + "sharelogo.jpg";
			File file = new File(OtherFinals.TEST_IMAGE);
			if (!file.exists()) {
				// The file is created first, and then the launcher icon is decoded and written
				// into it as PNG at quality 70.
				file.createNewFile();
				// 将应用内置图片存储至本地
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.PNG, 70, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// On any failure the path is cleared; share() then treats the image as missing and
			// picks the share type from imageUrl and the URL.
			OtherFinals.TEST_IMAGE = null;
		}
	}

	/**
	 * what 1 places the phone call; what 2 to 6 pick WeChat friends, Moments, QZone, Sina Weibo or
	 * QQ, and each stores the same content and cached image before calling share().
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				Intent callintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
				try {
					// If the call intent is refused, for example because the call permission is
					// not granted, a dialog tells the user to enable it in settings.
					startActivity(callintent);
				} catch (Exception e) {
					MyDialog.showDialog(getActivity(), "进入设置，权限设置打开拨打电话权限", "");
				}
				break;
			case 2:
				// 微信好友
				platName = Wechat.NAME; // 微信
				if (shareData == null) {
					shareData = new ShareObj();
				}
				if (!TextUtils.isEmpty(platName)) {
					shareData.setPlatName(platName);
					shareData.setContent("安和医疗,为您的健康护航!");
					shareData.setImagePath(OtherFinals.TEST_IMAGE);
					share();
				}
				break;
			case 3:
				// 朋友圈
				platName = WechatMoments.NAME; // 朋友圈
				if (shareData == null) {
					shareData = new ShareObj();
				}
				if (!TextUtils.isEmpty(platName)) {
					shareData.setPlatName(platName);
					shareData.setContent("安和医疗,为您的健康护航!");
					shareData.setImagePath(OtherFinals.TEST_IMAGE);
					share();
				}
				break;
			case 4:
				// QQ空间
				platName = QZone.NAME; // QQ空间
				if (shareData == null) {
					shareData = new ShareObj();
				}
				if (!TextUtils.isEmpty(platName)) {
					shareData.setPlatName(platName);
					shareData.setContent("安和医疗,为您的健康护航!");
					shareData.setImagePath(OtherFinals.TEST_IMAGE);
					share();
				}
				break;
			case 5:
				// 新浪微博
				platName = SinaWeibo.NAME; // 新浪微博
				if (shareData == null) {
					shareData = new ShareObj();
				}
				if (!TextUtils.isEmpty(platName)) {
					shareData.setPlatName(platName);
					shareData.setContent("安和医疗,为您的健康护航!");
					shareData.setImagePath(OtherFinals.TEST_IMAGE);
					share();
				}
				break;
			case 6:
				// QQ
				platName = QQ.NAME; // QQ
				if (shareData == null) {
					shareData = new ShareObj();
				}
				if (!TextUtils.isEmpty(platName)) {
					shareData.setPlatName(platName);
					shareData.setContent("安和医疗,为您的健康护航!");
					shareData.setImagePath(OtherFinals.TEST_IMAGE);
					share();
				}
				break;
			}
		};
	};
}
