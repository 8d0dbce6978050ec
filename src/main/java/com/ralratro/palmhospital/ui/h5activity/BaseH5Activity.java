/*
 * Shows a web page inside the activity's WebView. onCreate inflates the layout passed to the super
 * constructor and records the display size. It then registers a broadcast receiver with 100 and
 * runs initTitle, setUrl, getData, findView and refreshView in that order. Because getData runs
 * after setUrl, a non-null "data" extra replaces any URL a subclass set in setUrl. findView then
 * loads whatever urlString holds at that point.
 */
package com.ralratro.palmhospital.ui.h5activity;

import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;

import java.io.Serializable;

/** 
 * H5页面
 */
public class BaseH5Activity extends BaseInteractActivity {

	protected String urlString;
	protected WebView wv_webView;
	
	public BaseH5Activity(){
		super(R.layout.h5_act_base);
	}
	
	@Override
	public void onSuccess(BaseModel res) {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mLayoutId);
		WindowManager manage = getWindowManager();
		Display display = manage.getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();

		registerBoradcastReceiver(100);
		initTitle();
		setUrl();
		getData();
		findView();
		refreshView();
	}
	
	/** 
	 * @Description: (设置链接) 
	 */
	protected void setUrl(){
		
	}
	
	@Override
	protected void getData() {
		Serializable data = getIntent().getSerializableExtra("data");
		if (data != null) {
			// The extra must be a String; any other Serializable makes this cast throw
			// ClassCastException.
			urlString = (String) data;
		}
	}

	@Override
	protected void findView() {
		wv_webView = (WebView) this.findViewById(R.id.wv_activity);
		wv_webView.getSettings().setJavaScriptEnabled(true);
		wv_webView.getSettings().setUseWideViewPort(true);
		wv_webView.getSettings().setSupportZoom(true);
		wv_webView.getSettings().setBuiltInZoomControls(true);
		wv_webView.getSettings().setLoadWithOverviewMode(true);
		wv_webView.getSettings().setDomStorageEnabled(true);
		wv_webView.getSettings().setDefaultTextEncodingName("UTF-8") ;
		wv_webView.requestFocus();
		wv_webView.setWebChromeClient(new WebChromeClient() {

		});
		wv_webView.setWebChromeClient(new WebChromeClient());
		// Returning true after loadUrl keeps every link the page follows inside this same WebView
		// instead of handing it to another app.
		wv_webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		
		// urlString is still null here if neither setUrl nor the "data" extra supplied one.
		wv_webView.loadUrl(urlString);
	}

	@Override
	protected void refreshView() {

	}
}
