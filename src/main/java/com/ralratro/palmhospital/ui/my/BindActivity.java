package com.ralratro.palmhospital.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.dialog.BindQQWeiXinDialog;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.loginInfo.LoginApi;
import com.ralratro.palmhospital.ui.loginInfo.Lset;
import com.ralratro.palmhospital.ui.loginInfo.OnLoginListener;
import com.ralratro.palmhospital.ui.loginInfo.UserInfo;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 第三方账号绑定：QQ（type 2）、微信（type 3）
 */
public class BindActivity extends BasicTitleActivity implements Lset {
	private TextView tv_qq;
	private TextView tv_wx;
	private String qqOpendId;
	private String opendId;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_my_bind);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("账号绑定");
		iv_left.setOnClickListener(this);
		tv_qq = (TextView) findViewById(R.id.tv_qq);
		tv_wx = (TextView) findViewById(R.id.tv_wx);
		findViewById(R.id.ll_qq).setOnClickListener(this);
		findViewById(R.id.ll_wx).setOnClickListener(this);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			qqOpendId = bundle.getString("qqOpendId");
			opendId = bundle.getString("opendId");
		}
		refresh();
	}

	private void refresh() {
		tv_qq.setText(TextUtils.isEmpty(qqOpendId) ? "未绑定" : "已绑定");
		tv_wx.setText(TextUtils.isEmpty(opendId) ? "未绑定" : "已绑定");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
			case R.id.ll_qq:
				new BindQQWeiXinDialog(this, "2", TextUtils.isEmpty(qqOpendId) ? 0 : 1, this).show();
				break;
			case R.id.ll_wx:
				new BindQQWeiXinDialog(this, "3", TextUtils.isEmpty(opendId) ? 0 : 1, this).show();
				break;
		}
	}

	/**
	 * 授权第三方平台后绑定
	 */
	@Override
	public void faction(String platform) {
		LoginApi api = new LoginApi();
		api.setPlatform(platform);
		api.setOnLoginListener(new OnLoginListener() {
			@Override
			public boolean onLogin(String platform, HashMap<String, Object> res) {
				if (platform.equals("QQ")) {
					bind(res.get("userID").toString(), "qq");
				} else {
					bind(res.get("openid").toString(), "w");
				}
				return true;
			}

			@Override
			public boolean onRegister(UserInfo info) {
				return true;
			}
		});
		api.login(this);
	}

	private void bind(final String id, final String loginPath) {
		GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.bindingQQorWecat, BaseResponse.class,
				new Response.Listener<BaseResponse>() {
					@Override
					public void onResponse(BaseResponse response) {
						ToastUtils.showShort(response.message);
						if (response.status == 200) {
							if (loginPath.equals("qq")) {
								qqOpendId = id;
							} else {
								opendId = id;
							}
							refresh();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort("网络异常");
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", Constant.gettoken(this));
		params.put("opendId", id);
		params.put("loginPath", loginPath);
		request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
		request.setPostParams(params);
		executeRequest(request);
	}

	/**
	 * 解绑
	 */
	@Override
	public void delfaction(final String type) {
		GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.deleteQQorWecat, BaseResponse.class,
				new Response.Listener<BaseResponse>() {
					@Override
					public void onResponse(BaseResponse response) {
						ToastUtils.showShort(response.message);
						if (response.status == 200) {
							if ("2".equals(type)) {
								qqOpendId = null;
							} else {
								opendId = null;
							}
							refresh();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort("网络异常");
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", Constant.gettoken(this));
		params.put("loginPath", "2".equals(type) ? "qq" : "w");
		request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
		request.setPostParams(params);
		executeRequest(request);
	}
}
