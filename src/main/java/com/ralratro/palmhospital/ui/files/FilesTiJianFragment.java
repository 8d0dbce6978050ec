/*
 * Shows a remote page in a WebView and lets the page's JavaScript call back into the app through
 * an object named Android, whose single method shows a short toast. onAttach caches the host
 * activity and its resources before onCreateView builds the view.
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseFragment;

public class FilesTiJianFragment extends BaseFragment {
    public static final String TAG = "FilesHealthFragment";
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
        View view = inflater.inflate(R.layout.frg_webview, null);
        wv_content = (WebView) view.findViewById(R.id.wv_content);
        wv_content.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wv_content.setWebViewClient(new WebViewClient());
        wv_content.loadUrl("https://api.palmhealth.example/health/h5/html/groupBookingProcess.html");
        // Exposed to page scripts under the name Android, so a script calls Android.showToast().
        wv_content.addJavascriptInterface(new JsInterface(), "Android");
        return view;
    }

    class JsInterface {
        public void showToast() {
            Toast.makeText(getActivity(), "我的Android代码", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
