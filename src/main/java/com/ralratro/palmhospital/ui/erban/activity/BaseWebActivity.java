/*
 * Shows a web page in a ProgressWebView with JavaScript on and exposes a JSInterface object to the
 * page as "activity". Page scripts use it to open native screens or a RongIM customer-service
 * chat. onCreate reads the page address from the "type" extra and the title from the "title"
 * extra. The title value "start" makes the page's own title fill the title bar, and leaving the
 * screen then opens MainActivity. Both the back image and the back key first step back in web
 * history.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.QuerenDingdanActivity;
import com.ralratro.palmhospital.ui.erban.utils.ProgressWebView;
import com.ralratro.palmhospital.ui.my.QuestionnaireActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseWebActivity extends Activity {

    protected ProgressWebView mWebView;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    /**
     * onCreate, onClick and onKeyDown all call equals on title, so the intent must carry a
     * non-null "title" extra.
     */
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        mWebView = (ProgressWebView) findViewById(R.id.baseweb_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Pages are always fetched fresh instead of from the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Only the @JavascriptInterface methods of JSInterface can be called from page script, for
        // example activity.goChat().
        mWebView.addJavascriptInterface(new JSInterface(), "activity");
        // Any non-null "isbig" value, whatever its content, turns on zoom controls and pinch zoom
        // and starts the page at 50% scale.
        if (getIntent().getStringExtra("isbig") != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);//设置页面可缩放
            mWebView.getSettings().setSupportZoom(true);//设置是否支持手势缩放
            mWebView.setInitialScale(50);
        }
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("type");
        // For "start" pages, the title bar follows each title the page reports. Other pages keep
        // the fixed title from the intent.
        if (title.equals("start")) {
            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    textView.setText(title);

                }
            };
            mWebView.setWebChromeClient(webChromeClient);
        } else {
            textView.setText(title);
        }
        mWebView.loadUrl("javascript:fn()");
        mWebView.loadUrl(url);


    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        // Unlike the back key, the back image always leaves the screen, even after it has stepped
        // back in web history.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
        if (title.equals("start")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // The back key with web history steps back and consumes the event. The back key on a
        // "start" page opens MainActivity and finishes. Every other key, and the back key on other
        // pages, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && title.equals("start")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
            return flag;
        }
        return true;
    }

    class JSInterface {
        /**
         * Always true. It is forwarded as the "isjump" extra to both package-detail screens.
         */
        boolean isjump = true;

        @JavascriptInterface
        public void finishWin() {
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "file");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void goChat() {

            // Sets image-picking and camera extensions for customer-service conversations. The
            // chat user id is the stored "tid" plus "-c". The avatar comes from the stored "icon"
            // only when that value exists.
            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
            InputProvider.ExtendProvider[] provider = {
                    new ImageInputProvider(RongContext.getInstance()),//图片 ，图库选取功能
                    new CameraInputProvider(RongContext.getInstance()),//相机拍照功能
            };
            RongIM.getInstance();
            RongIM.resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);
            String id = PreferencesUtils.getString(BaseWebActivity.this, "tid") + "-c";
            if (PreferencesUtils.getString(BaseWebActivity.this, "icon") == null) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "小华", null));
            } else {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "小华", Uri.parse(PreferencesUtils.getString(BaseWebActivity.this, "icon"))));

            }
            RongIM.getInstance().startCustomerServiceChat(BaseWebActivity.this, "YOUR_CUSTOMER_SERVICE_ID", id, csInfo);
        }


        @JavascriptInterface
        public void questionlist() {
            Intent intent = new Intent(BaseWebActivity.this, QuestionnaireActivity.class);
            // The integer 1 is passed as the "type" extra.
            intent.putExtra("type",1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goOrder(String conmititytype, String name, String phone, String price) {
            Intent intent = new Intent(BaseWebActivity.this, QuerenDingdanActivity.class);
            if (conmititytype.equals("7")) {
                intent.putExtra("goodsname", "二次诊疗");
            } else {
                intent.putExtra("goodsname", "专家门诊");
            }
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("price", price);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getComboList(String name) {
            Intent intent = new Intent(BaseWebActivity.this, MedicalappointmentActivity1.class);
            intent.putExtra("name", name);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getComboDetail(String position) {
            // position is passed on as the package id under "taocanid".
            Intent intent = new Intent(BaseWebActivity.this, PackagedetailsActivity.class);
            intent.putExtra("taocanid", position);
            intent.putExtra("isjump", isjump);
            startActivity(intent);

        }

        @JavascriptInterface
        public void getComboDetailForm(String position) {
            // Same as getComboDetail, but it also sets the "h5" extra so the detail screen can
            // tell this entry point apart.
            Intent intent = new Intent(BaseWebActivity.this, PackagedetailsActivity.class);
            intent.putExtra("taocanid", position);
            intent.putExtra("isjump", isjump);
            intent.putExtra("h5", "111");
            startActivity(intent);
        }

        @JavascriptInterface
        public void getReader(String id) {
        }

    }


}
