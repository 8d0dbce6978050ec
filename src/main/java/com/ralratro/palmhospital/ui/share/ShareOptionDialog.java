/*
 * Shows a chooser of sharing platforms for a ShareObj from the intent extra "data". Each platform
 * button maps to its ShareSDK platform name. That name is written into the object, which is handed
 * to ShareMsgActivity, and the chooser then closes. The cancel button closes the chooser without
 * starting anything.
 */
package com.ralratro.palmhospital.ui.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;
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

/**
 * 选择分享
 *
 *
 */
public class ShareOptionDialog extends BaseActivity implements View.OnClickListener {

	private ShareObj data;

	public ShareOptionDialog() {
		super(R.layout.dia_share_choose,false);
	}

	@Override
	protected void getData() {
		ShareSDK.initSDK(this);
		// May be null when no extra was passed; onClick then substitutes an empty ShareObj.
		data = (ShareObj) getIntent().getSerializableExtra("data");

	}

	@Override
	protected void findView() {
		Button btn_sina = (Button) findViewById(R.id.btn_sina);
		btn_sina.setOnClickListener(this);
		Button btn_tecent = (Button) findViewById(R.id.btn_tencent);
		btn_tecent.setOnClickListener(this);
		Button btn_wechant = (Button) findViewById(R.id.btn_wechant);
		btn_wechant.setOnClickListener(this);
		Button btn_moments = (Button) findViewById(R.id.btn_wechatmoments);
		btn_moments.setOnClickListener(this);
		Button btn_qzone = (Button) findViewById(R.id.btn_qzone);
		btn_qzone.setOnClickListener(this);
		Button btn_qq = (Button) findViewById(R.id.btn_qq);
		btn_qq.setOnClickListener(this);
		Button btn_email = (Button) findViewById(R.id.btn_email);
		btn_email.setOnClickListener(this);
		Button btn_msg = (Button) findViewById(R.id.btn_shortMsg);
		btn_msg.setOnClickListener(this);
		Button tv_cancel = (Button) findViewById(R.id.btn_cancel);
		tv_cancel.setOnClickListener(this);
	}


	@Override
	protected void refreshView() {

	}

	@Override
	public void onClick(View v) {
		// An empty name means nothing was chosen, so the cancel button and unknown ids skip the
		// launch below.
		String platName = "";
		switch (v.getId()) {
		case R.id.btn_sina:
			platName = SinaWeibo.NAME;
			break;
		case R.id.btn_tencent:
			platName = TencentWeibo.NAME;
			break;
		case R.id.btn_wechant:
			platName = Wechat.NAME;
			break;
		case R.id.btn_wechatmoments:
			platName = WechatMoments.NAME;
			break;
		case R.id.btn_qzone:
			platName = QZone.NAME;
			break;
		case R.id.btn_qq:
			platName = QQ.NAME;
			break;
		case R.id.btn_shortMsg:
			platName = ShortMessage.NAME;
			break;
		case R.id.btn_email:
			platName =  Email.NAME;
			break;

		case R.id.btn_cancel:
			// finish returns normally, so code after the switch still runs; platName stays empty
			// and no share screen starts.
			finish();
			break;
		default  : 
			break;
		}
		if(data == null){
			data = new ShareObj();
		}
		if(!TextUtils.isEmpty(platName)){
			data.setPlatName(platName);
			// The chosen platform travels inside the ShareObj itself, and the chooser closes right
			// after so it does not stay on the back stack.
			startActivity(ShareMsgActivity.class, data);
			finish();
		}
	}
}
