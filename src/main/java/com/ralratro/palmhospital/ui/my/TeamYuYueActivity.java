/*
 * Shows the team-appointment page Api.ip + "/h5/teamcheck.html" in a WebView with JavaScript and
 * DOM storage enabled. It loads the page only when the "netstate" preference is true, and shows a
 * loading dialog for a fixed second whatever the page does. A WebViewClient routes every link:
 * tel: links go to an ACTION_VIEW intent, http(s) links on Api.ip's host stay in the WebView, and
 * other http(s) links open outside the app. The page can call activity.shouye() to open
 * MainActivity with type "shouye".
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.customview.dialog.CustomLoadingDialog;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

/**
 * 团体预约
 */
public class TeamYuYueActivity extends BasicTitleActivity {
	public static final String baseH5URL = "http://api.clinic.example/h5/html/";
	private WebView wv_content;
	private String type;
	private String url;
	private String tempUrl;
	private CustomLoadingDialog customLoadingDialog;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_h5);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("团体预约");
		wv_content = (WebView) findViewById(R.id.wv_content);
		WebSettings mWebSettings = wv_content.getSettings();
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setJavaScriptEnabled(true);
		// Registers the page-side object name "activity"; only methods annotated with
		// @JavascriptInterface are callable from the page.
		wv_content.addJavascriptInterface(new JSInterface(), "activity");
		wv_content.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("http:") || url.startsWith("https:")) {
					Uri target = Uri.parse(url);
					// Hosts are compared case-insensitively with the host parsed from Api.ip; a
					// link with no host falls to the external branch.
					if (target.getHost() != null && target.getHost().equalsIgnoreCase(Uri.parse(Api.ip).getHost())) {
						view.loadUrl(url);
					} else {
						startActivity(new Intent(Intent.ACTION_VIEW, target));
					}
				}
				// Returning true for every URL stops the WebView from loading anything by itself,
				// so any scheme other than tel:, http: and https: is simply ignored.
				return true;
			}
		});
		customLoadingDialog = new CustomLoadingDialog(this,
				R.style.SDL_Dialog, false).createDialog(this);
		customLoadingDialog.show();

		// The dialog is dismissed after 1000 ms no matter whether the page has finished loading.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				customLoadingDialog.dismiss();
			}
		}, 1000);
		// The preference defaults to false, so when it was never stored the page is not loaded and
		// only a toast appears.
		if (PreferencesUtils.getBoolean(getApplication(), "netstate",
				false)) {
			wv_content.loadUrl(Api.ip+"/h5/teamcheck.html");
		} else {
			ToastUtils.showShort("网络连接失败！");
		}
	}

	@Override
	public void initData() {
		super.initData();
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
		}
	}

	class JSInterface {
		@JavascriptInterface
		public void shouye() {
			Bundle bundle = new Bundle();
			bundle.putString("type", "shouye");
			ActivityUtil.startActivity(TeamYuYueActivity.this, MainActivity.class,
					bundle);
		}
	}

}
