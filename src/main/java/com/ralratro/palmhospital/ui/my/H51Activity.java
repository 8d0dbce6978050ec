/*
 * Shows a web page in a WebView, taking the page address from the intent's "type" extra and the
 * header text from "title", with a loading dialog shown until a page finishes. Links are routed by
 * the custom WebViewClient: tel: links go out as a view intent, http/https links on the start
 * address's host stay in the WebView, and other web links go to an outside viewer. Page scripts
 * reach native screens through the JSInterface object registered as "activity". The back icon
 * steps back through WebView history before closing the screen.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.QuerenDingdanActivity;
import com.ralratro.palmhospital.ui.erban.activity.MedicalappointmentActivity1;
import com.ralratro.palmhospital.ui.erban.activity.PackagedetailsActivity;
import com.ralratro.palmhospital.ui.erban.utils.LoadingProgressDialog;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 快速解读
 */
public class H51Activity extends BasicTitleActivity {


    private WebView wv_content;
    /**
     * Start address read from the "type" extra; shouldOverrideUrlLoading compares each clicked
     * link's host against this address's host, and it is set before the first page load.
     */
    private String url;
    private String title;
    /**
     * Created before any page load is issued, so onPageFinished never sees it null; it is
     * dismissed after every finished page, including later in-WebView navigations.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    private String type;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_h5);
        tv_left.setVisibility(View.GONE);
        wv_content = (WebView) findViewById(R.id.wv_content);

        WebSettings mWebSettings = wv_content.getSettings();
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are matched by prefix: tel: becomes a view intent, http:/https: are
                // checked against the start host, and any other scheme gets no action.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    Uri target = Uri.parse(url);
                    String start = H51Activity.this.url;
                    // start is null when the activity was opened without a "type" extra; then
                    // startUri is null and every web link goes to an outside viewer.
                    Uri startUri = start != null ? Uri.parse(start) : null;
                    // Hosts are compared ignoring case, so a link whose host differs from the
                    // start host only in letter case still loads here; a link to any other host
                    // leaves for an outside viewer.
                    if (startUri != null && target.getHost() != null
                            && target.getHost().equalsIgnoreCase(startUri.getHost())) {
                        view.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    }
                }
                // Returning true for every link means the WebView never navigates by itself; the
                // only in-place loads are the explicit view.loadUrl calls above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingProgressDialog.dismiss();
            }
        });
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Script and DOM storage are turned on because the pages call back into JSInterface and
        // may keep local storage.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        //如果是查看检验检查设置缩放功能
        if (getIntent().getStringExtra("isbig") != null) {


            // Zoom is enabled only when the "isbig" extra is present with any non-null value, and
            // the page opens at 50 percent scale.
            mWebSettings.setBuiltInZoomControls(true);//support zoom
            mWebSettings.setSupportZoom(true);
            wv_content.setInitialScale(50);


        }
        //        启用webview的JS方法
        wv_content.addJavascriptInterface(new JSInterface(), "activity");

        mLoadingProgressDialog = new LoadingProgressDialog(H51Activity.this);
        mLoadingProgressDialog.show();
        title = getIntent().getStringExtra("title");
        // The page address arrives under the "type" key, which is the key H5Activity.getReader
        // uses when it opens this screen.
        url = getIntent().getStringExtra("type");

        tv_title.setText(title);
        tv_title.setGravity(Gravity.CENTER);

        wv_content.loadUrl("javascript:fn()");

        wv_content.loadUrl(url);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // The back icon first walks back through pages opened inside the WebView and
                // closes the screen only when there is no history left.
                if (wv_content.canGoBack()) {
                    wv_content.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    class JSInterface {


        /**
         * Never changed in this class, and sent to PackagedetailsActivity as the "isjump" extra.
         */
        boolean isjump = true;


        /**
         * 网页点击详情
         *
         * @param id
         */
        @JavascriptInterface
        public void getReader(String id) {

        }

        /**
         * 问卷调查
         */
        @JavascriptInterface
        public void questionlist() {
            Intent intent = new Intent(H51Activity.this, QuestionnaireActivity.class);
            // The questionnaire screen is opened with the int extra "type" set to 1.
            intent.putExtra("type", 1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void finishWin() {

            // Opens MainActivity with a bundle whose "type" is "file", then finishes so this page
            // is not left on the back stack.
            Intent intent = new Intent(H51Activity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "file");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void goChat() {
            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                    .nickName("融云")
                    .build();

            // Customer-service chats are limited to the image and camera input extensions before
            // the chat is opened.
            InputProvider.ExtendProvider[] provider = {
                    new ImageInputProvider(RongContext.getInstance()),//图片
                    new CameraInputProvider(RongContext.getInstance())//相机
            };
            RongIM.getInstance();
            RongIM.resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);

            // The chat user id is the stored "tid" value with "-c" appended; for a tid of 42 the
            // id is "42-c".
            String id = PreferencesUtils.getString(H51Activity.this, "tid") + "-c";
            // With no stored "icon" the user is cached with no portrait; otherwise the stored
            // string is parsed as the portrait Uri.
            if (PreferencesUtils.getString(H51Activity.this, "icon") == null) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "阿青", null));
            } else {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "阿青", Uri.parse(PreferencesUtils.getString(H51Activity.this, "icon"))));


            }


            // Opens the customer-service chat as the user id built above, using the service info
            // with its fixed nickname.
            RongIM.getInstance().startCustomerServiceChat(H51Activity.this, "KEFU_ID_PLACEHOLDER", id, csInfo);
        }

        @JavascriptInterface
        public void goOrder(String conmititytype, final String name, final String phone, final String price) {

            Intent intent = new Intent(H51Activity.this, QuerenDingdanActivity.class);
            // The type is compared as a string: "7" selects the second-visit label as goodsname,
            // and any other value selects the specialist-clinic label.
            if (conmititytype.equals("7")) {
                intent.putExtra("goodsname", "二次诊疗");
            } else {
                intent.putExtra("goodsname", "专家门诊");
            }
            // Name, phone and price go to the order confirmation screen as the same strings the
            // page sent.
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("price", price);
            startActivity(intent);

        }

        @JavascriptInterface
        public void getComboList(String name) {
            Intent intent = new Intent(H51Activity.this, MedicalappointmentActivity1.class);
            // The name passed from the page becomes the "name" extra of the appointment list
            // screen.
            intent.putExtra("name", name);
            startActivity(intent);

        }

        @JavascriptInterface
        public void getComboDetail(String position) {


            Intent intent = new Intent(H51Activity.this, PackagedetailsActivity.class);
            // The page's position string becomes the "taocanid" extra and is not parsed here.
            intent.putExtra("taocanid", position);
            intent.putExtra("isjump", isjump);

            startActivity(intent);


        }


    }

}
