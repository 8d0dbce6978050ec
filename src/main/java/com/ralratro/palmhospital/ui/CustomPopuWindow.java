/*
 * Shows a full-width share sheet with four platform rows and a cancel button. A platform click
 * calls showShare, which sends the stored type and tid to Api.shareurl. Only when the reply's code
 * is 1 does it fill the shared OnekeyShare instance with that reply's title, link, text and icon
 * and open it for the chosen platform. Errors and other codes end silently, leaving the popup as
 * it is.
 */
package com.ralratro.palmhospital.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.ShareUrl;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.onekeyshare.OnekeyShare;
import com.ralratro.palmhospital.ui.onekeyshare.OnekeyShareTheme;

import java.util.HashMap;

public class CustomPopuWindow extends  PopupWindow implements View.OnClickListener {

    private View view;
    int unusedCount=0;
    String unusedText;
    Context context;
    int type=0;
    ShareUrl share;
    /**
     * One instance lives as long as the popup, so each successful reply overwrites its settings
     * before show.
     */
    OnekeyShare oks = new OnekeyShare();
    public CustomPopuWindow(Activity context,int type,String tid) {
        super(context);
        // initView uses the constructor parameter, so it may run before the context field is
        // assigned.
        initView(context);
        this.context=context;
        this.tid=tid;
        // type and tid are kept for onClick, which passes them to every showShare call.
        this.type = type;

    }

    private void initView(final Context context) {
        view= LayoutInflater.from(context).inflate(R.layout.share_item,null);
        view.findViewById(R.id.btn_share_cancle).setOnClickListener(this);
        view.findViewById(R.id.linear_share_weixi).setOnClickListener(this);
        view.findViewById(R.id.linear_share_friend).setOnClickListener(this);
        view.findViewById(R.id.linear_share_qq).setOnClickListener(this);
        view.findViewById(R.id.linear_share_qzone).setOnClickListener(this);


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background lets the focusable popup close on outside touches and Back on
        // older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }


    String tid;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_share_weixi:
                // Each share row passes true for showContentEdit, which becomes setSilent(false)
                // below.
                showShare(context, "Wechat", true,type,tid);
                break;
            case R.id.linear_share_friend:
                showShare(context, "WechatMoments", true,type,tid);
                break;
            case R.id.linear_share_qq:
                showShare(context, "QQ", true,type,tid);
                break;
            case R.id.linear_share_qzone:
                showShare(context, "QZone", true,type,tid);
                break;
            case R.id.btn_share_cancle:
                dismiss();
                break;
        }

    }

    public void showShare(final Context context, final String platformToShare, final boolean showContentEdit, int type, String tid) {
        //获取分享链接
        Response.Listener<ShareUrl> listener = new Response.Listener<ShareUrl>() {
            @Override
            public void onResponse(ShareUrl list) {
                // code 1 is the success test; on any other code nothing is configured or shown.
                if (list.code == 1) {
                    Log.w("url", list.getObject().getBaseUrl());
                    // The reply is kept in share, and every value set below is read from it.
                    share = list;
                    // 分享设置
                    oks.setSilent(!showContentEdit);
                    // A null platform skips setPlatform, so this share sets no new platform on
                    // oks.
                    if (platformToShare != null) {
                        oks.setPlatform(platformToShare);
                    }
                    oks.setTheme(OnekeyShareTheme.CLASSIC);
                    oks.setDialogMode();
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(share.getObject().getTitle());
                    oks.setTitleUrl(share.getObject().getBaseUrl());
                    // text是分享文本，所有平台都需要这个字段
                    oks.setText(share.getObject().getContent());
                    oks.setImageUrl(share.getObject().getIcon());
                    oks.setComment("分享");
                    if (platformToShare == "QZone") {
                        oks.setSite(share.getObject().getTitle());
                        oks.setSiteUrl(share.getObject().getBaseUrl());
                    } else {
                        oks.setUrl(share.getObject().getBaseUrl());

                    }
                    oks.setVenueName("ShareSDK");
                    oks.setVenueDescription("This is a beautiful place!");
                    oks.show(context);

                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        };
        GsonRequest<ShareUrl> request = new GsonRequest<ShareUrl>(
                Api.shareurl,
                ShareUrl.class,
                listener, errorListener);
        HashMap<String, String> params = new HashMap<String, String>();
        // Sent as strings: type 3 becomes "3", and a null tid becomes the text "null" through
        // concatenation.
        params.put("type", type + "");
        params.put("tid", tid + "");
        // 300000 ms, five minutes per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        // Hands the request to RequestManager together with the given context; the listener above
        // runs only once a reply arrives.
        RequestManager.addRequest(request, context);


    }

    public void requstUrl(){

    }
}
