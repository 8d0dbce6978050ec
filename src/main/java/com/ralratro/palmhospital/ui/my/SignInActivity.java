/*
 * Shows the daily sign-in page in a WebView, passing the signed-in user's stored token as a query
 * parameter so the page can identify them. The left icon closes the screen and the right
 * question-mark icon opens the points rules screen.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.utils.PreferencesUtils;

public class SignInActivity extends BasicTitleActivity {
    private WebView wv_content;
    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_jifen_rules);

        tv_left.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.drawable.wenhao);
        tv_title.setText("每日签到");
        wv_content= (WebView) findViewById(R.id.wv_content);
        wv_content.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100, while the Activity's progress scale runs
                // to 10000, so 50 percent becomes 5000.
                setProgress(newProgress * 100);
            }
        });
        wv_content.getSettings().setJavaScriptEnabled(true);//让webpage可以执行javascript
        // Setting a plain WebViewClient keeps links opened inside this WebView instead of handing
        // them to an external browser.
        wv_content.setWebViewClient(new WebViewClient());
        String urlstr="https://api.hospital-app.example/h5/html/signIn.html?token="+PreferencesUtils.getString(this,"token");
        wv_content.loadUrl(urlstr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.iv_right:
                ActivityUtil.startActivity(this, JiFenRulesActivity.class);
                break;
            default:
                break;
        }
    }
}
