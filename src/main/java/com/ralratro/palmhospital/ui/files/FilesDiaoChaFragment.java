/*
 * Shows a remote HTML page in a WebView inside a fragment. onAttach stores the host activity and
 * its resources. onCreateView inflates the web view layout, turns on JavaScript, keeps link clicks
 * inside the WebView, loads the page and exposes a JsInterface object to page scripts under the
 * name "Android".
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseFragment;

public class FilesDiaoChaFragment extends BaseFragment {
    public static final String TAG = "FilesHealthFragment";
    /**
     * Set in onAttach, so it is valid only while the fragment is attached.
     */
    protected Activity mActivity;
    protected Resources mRes;
    private WebView wv_content;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mRes = getResources();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters on the root of frg_webview are not
        // applied.
        View view = inflater.inflate(R.layout.frg_webview,null);
        wv_content = (WebView) view.findViewById(R.id.wv_content);
        WebSettings settings = wv_content.getSettings();
        /**
         * 设置webView支持javascript
         */
        settings.setJavaScriptEnabled(true);
        /**
         * 设置点击webView里面的超链接还在当前页面
         */
        wv_content.setWebViewClient(new WebViewClient());
        /**
         * 加载指定链接
         */
        wv_content.loadUrl("http://api.health-portal.example/health/h5/html/famousDoctors.html");
        /**
         * 在web页加载一个JavaScriptInterface
         * @param1 :这个对象里面的方法，是供js调用的
         * @param2: 在web通过这个名字来指定当前对象
         */
        wv_content.addJavascriptInterface(new JsInterface(),"Android");

        return view;
    }

    /**
     * The page reaches this object as "Android"; showToast pops a short toast on the activity the
     * fragment is currently attached to.
     */
    class JsInterface{
        public void showToast(){
            Toast.makeText(getActivity(), "我的Android代码", Toast.LENGTH_SHORT).show();
        }
    }
}
