/*
 * Shows the points rules as a web page inside the titled base screen. initView adds the content
 * layout, hides the left text, sets the title and loads the page, and onClick closes the screen
 * when the left icon is tapped.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;

/** 积分规则 */
public class JiFenRulesActivity extends BasicTitleActivity{

    private WebView wv_content;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_jifen_rules);

        tv_left.setVisibility(View.GONE);
        tv_title.setText("积分规则");

        wv_content = (WebView) findViewById(R.id.wv_content);
        // WebView reports progress from 0 to 100, while Activity.setProgress takes 0 to 10000, so
        // 50 percent becomes 5000.
        wv_content.setWebChromeClient(new WebChromeClient() {
					
					public void onProgressChanged(WebView view, int progress) {
						JiFenRulesActivity.this.setProgress(progress * 100);
					};
			});
        wv_content.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wv_content.setWebViewClient(new WebViewClient());
        wv_content.loadUrl("http://api.sample-health.example/h5/html/integrationRule.html");
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.iv_left:
            ActivityUtil.finishActivity(this);
            break;
        default:
            break;
        }
    }
}
