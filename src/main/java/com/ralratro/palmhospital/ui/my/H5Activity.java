/*
 * Shows one of several fixed or caller-given web pages in a WebView, choosing the header text and
 * address from the "type" string inside the intent's "bundle" extra. The WebViewClient keeps links
 * whose host matches baseH5URL, baseURL or the current page inside the WebView, sends other
 * http/https links to a browser activity, and takes no action on any other link. The loading
 * dialog is dismissed after a fixed second, not when the page finishes, and onResume loads url
 * again on each resume. Page scripts call JSInterface under three names to open H51Activity or
 * MedicalActivity.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.customview.dialog.CustomLoadingDialog;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;

public class H5Activity extends BasicTitleActivity {


    private WebView wv_content;
    private String url;
    private String type;
    private CustomLoadingDialog customLoadingDialog;
    private String tempUrl;
  /**
   * Prefix for the relative pages of the "mingyi" and "wenjuan" types, and one of the hosts
   * isTrustedHost keeps inside the WebView.
   */
  public static final String baseH5URL = "http://api.hospital.example/h5/html/";
   /**
    * Used only for its host in isTrustedHost.
    */
   public static final String baseURL = "http://203.0.113.10:80/";
    private ImageView quitimg;
    private View title_p1;
    private String isStatic;
    private String isChoice;
    private String hreportId;


    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_h5);
        tv_left.setVisibility(View.GONE);

        quitimg = (ImageView)findViewById(R.id.quitview);
        title_p1 = findViewById(R.id.title_p1);
        wv_content = (WebView) findViewById(R.id.wv_content);


        WebSettings mWebSettings = wv_content.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        wv_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links such as tel: parse with a null host, so they fail isTrustedHost and match
                // neither web scheme, and no action is taken on them.
                Uri target = Uri.parse(url);
                if (isTrustedHost(target.getHost())) {
                    wv_content.loadUrl(url);
                } else if ("https".equalsIgnoreCase(target.getScheme())
                        || "http".equalsIgnoreCase(target.getScheme())) {
                    Intent browse = new Intent(Intent.ACTION_VIEW, target);
                    // The BROWSABLE category limits matches to activities that accept links; when
                    // none exists the exception is caught and only logged.
                    browse.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        startActivity(browse);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "no browser for link");
                    }
                }
                // Returning true stops the WebView from loading on its own; in-WebView loads
                // happen only through the explicit loadUrl above.
                return true;
            }
        });

        customLoadingDialog = new CustomLoadingDialog(this, R.style.SDL_Dialog, false).createDialog(this);
        customLoadingDialog.show();

        // The dialog closes after 1000 ms whatever the page's progress, since the Handler is not
        // tied to any page event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                customLoadingDialog.dismiss();

            }
        },1000);
        wv_content.setWebChromeClient(new WebChromeClient());


        //        启用webview的JS方法
        wv_content.addJavascriptInterface(new JSInterface(), "jumpToPDF");
        // The same methods are exposed under three script names, each backed by its own
        // JSInterface instance; the class holds no state, so the instances behave alike.
        wv_content.addJavascriptInterface(new JSInterface(), "MoreDoctor");
        wv_content.addJavascriptInterface(new JSInterface(), "quickReader");


        // The "bundle" extra and its "type" are read for every launch; a type not listed below
        // leaves url unchanged.
        type = getIntent().getBundleExtra("bundle").getString("type");
        switch (type) {
            case "quick":
                tv_title.setText("快速解读");
                url = "http://203.0.113.10/h5/ask.html";
                break;
            case "jihua":

                tv_title.setText("健康计划");
                // The "jihua" page shows the quit image, whose click finishes the screen, and
                // hides title_p1.
                quitimg.setVisibility(View.VISIBLE);
                title_p1.setVisibility(View.GONE);
                url = getIntent().getBundleExtra("bundle").getString("url");
                Log.d(TAG, "---->>initView: 健康计划url:  " + url);
                break;
            case "tt":
                tv_title.setText("体检报告");
                url = getIntent().getBundleExtra("bundle").getString("url");
                Log.d(TAG, "------>>initView: url:  " + url);
                break;
            case "baogao":
                tv_title.setText("体检报告");
                url =getIntent().getBundleExtra("bundle").getString("url");
                Log.d(TAG, "------>>initView: url:  " + url);
                break;

            case "mingyi":
                tv_title.setText("名医堂");
                tempUrl="famousDoctors.html";
                url =baseH5URL+tempUrl;
                break;
            case "useragreement":
                tv_title.setText("用户协议");
                url = "http://api.hospital.example/h5/terms.html";
                break;
            case "aboutus":
                tv_title.setText("关于我们");
                url = "http://api.hospital.example/h5/aboutUs.html";
                break;


            case "hospital":
                String hospitaName = getIntent().getBundleExtra("bundle").getString("name");
                getIntent().getBundleExtra("bundle").getString("tid");
                getIntent().getBundleExtra("bundle").getString("medicaldetailId");
                tv_title.setText(hospitaName);
                // The "hospital" page takes its title from the bundle's "name" and its address
                // from "url".
                url = getIntent().getBundleExtra("bundle").getString("url");
                break;
            case "wenjuan":
                tv_title.setText("问卷调查");
                // The bundle's "url" is a path relative to baseH5URL; a path of survey.html loads
                // baseH5URL followed by survey.html.
                url =baseH5URL+ getIntent().getBundleExtra("bundle").getString("url");
                Log.d(TAG, "---->>initView: 问卷调查url:  " + url);
                break;
        }
        wv_content.loadUrl(url);

        quitimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
                // The back icon closes the screen directly through ActivityUtil; WebView history
                // is not used here.
                ActivityUtil.finishActivity(this);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loads url again on every resume, so the page is rebuilt after the user returns from a
        // screen a script opened.
        wv_content.loadUrl(url);
    }

    /**
     * A null host is never matched; otherwise the host is compared, ignoring case, with the hosts
     * of baseH5URL, baseURL and the current url, so pages from a caller-given url can also follow
     * links on their own host.
     */
    private boolean isTrustedHost(String host) {
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(baseH5URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(baseURL).getHost())
                || (url != null && host.equalsIgnoreCase(Uri.parse(url).getHost()));
    }

    class JSInterface {


        /**
         * 网页点击详情
         *
         * @param url
         */
        @JavascriptInterface
        public void getReader(String url) {

            Intent intent = new Intent(H5Activity.this, H51Activity.class);
            // The address goes under "type" because H51Activity reads its start address from that
            // key; the title is fixed to the quick-reading label.
            intent.putExtra("type", url);
            intent.putExtra("title", "快速解读");
            startActivity(intent);

        }
        @JavascriptInterface
        public void getDoctorDetail(String tid) {

        }

        @JavascriptInterface
        public void mingyitang(){

        }
        /**
         * 网页点击详情
         */
        @JavascriptInterface
        public void getHospitalDetail(String tid) {

            Intent intent = new Intent(H5Activity.this, MedicalActivity.class);
            intent.putExtra("tid",tid);
            startActivity(intent);
            // This screen is finished after MedicalActivity starts, so going back from the
            // hospital detail skips the web page.
            ActivityUtil.finishActivity(H5Activity.this);
        }

    }

}
