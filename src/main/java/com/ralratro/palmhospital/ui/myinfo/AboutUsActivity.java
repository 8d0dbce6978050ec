/*
 * Fetches the app's about-us content from the server and shows it in a WebView. findView sets up
 * the WebView, and getData starts an async request with interface code 37. The reply comes back
 * through onSuccess, which wraps the returned HTML fragment in a full page and loads it into that
 * same WebView, so findView must have run before any reply arrives.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.ContentVo;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description:关于我们
 */
public class AboutUsActivity extends BaseInteractActivity {

	private WebView wv_webView;
	/**
	 * Holds the content of the latest reply; it is only set and read inside onSuccess.
	 */
	private ContentVo contentVo;

	public AboutUsActivity() {
		super(R.layout.act_aboutus);
	}

	@Override
	public void onSuccess(BaseModel res) {
		// Only code 37, the request sent by findAboutUs, is handled; any other reply is ignored.
		switch (res.getInfCode()) {
		case 37:
			contentVo = (ContentVo) res.getObject();
			if (contentVo != null) {
				// The fragment is wrapped in a page that declares UTF-8 and a device-width
				// viewport so it lays out at phone width. A null reply leaves the view blank.
				wv_webView.loadDataWithBaseURL("http://cdn.host.example/", "<!DOCTYPE html><html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/><meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes' /></head><body>" + contentVo.getContent() + "</body></html>",
						"text/html", "UTF-8", null);
			}
			break;
		}
	}

	@Override
	protected void getData() {
		findAboutUs();
	}

	@Override
	protected void findView() {
		tv_title.setText("关于我们");
		wv_webView = (WebView) findViewById(R.id.wv_webView);

		wv_webView.getSettings().setJavaScriptEnabled(true);
		wv_webView.getSettings().setUseWideViewPort(true);
		wv_webView.getSettings().setSupportZoom(true); // 设置出现缩放工具
		wv_webView.getSettings().setBuiltInZoomControls(true);
		wv_webView.getSettings().setLoadWithOverviewMode(true);
		wv_webView.getSettings().setDefaultTextEncodingName("UTF-8");
		wv_webView.setWebChromeClient(new WebChromeClient());
		wv_webView.setWebViewClient(new WebViewClient());
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;
		// These are the standard Android density buckets: 120 is low, 160 medium and 240 high. Any
		// other density keeps the WebView's default zoom.
		if (mDensity == 120) {
			wv_webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (mDensity == 160) {
			wv_webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (mDensity == 240) {
			wv_webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}

		wv_webView.requestFocus();
	}

	@Override
	protected void refreshView() {

	}

	private void findAboutUs() {
		Type t = new TypeToken<BaseModel<ContentVo>>() {
		}.getType();
		// The reply is parsed into BaseModel<ContentVo> through the TypeToken and routed back to
		// onSuccess under code 37. The fixed form values userDevice "2" and type "1" are the only
		// parameters sent.
		BaseAsyncTask<ContentVo> task = new BaseAsyncTask<ContentVo>(this, t, 37, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("userDevice", "2");
		datas.put("type", "1");
		task.execute(datas);
	}
}
