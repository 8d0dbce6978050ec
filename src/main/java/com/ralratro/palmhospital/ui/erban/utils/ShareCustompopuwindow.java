package com.ralratro.palmhospital.ui.erban.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 底部分享弹窗（微信好友、朋友圈、QQ、QQ空间）
 * type：0 医院，1 套餐，2 应用
 */
public class ShareCustompopuwindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private String title;
    private String text;
    private String imageUrl;
    private String url;

    public ShareCustompopuwindow(Activity context, String id, String title, String text, String imageUrl, int type) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        if (type == 0) {
            url = Apis.IP + "H5/hospitaldetail.html?hospitalId=" + id;
        } else if (type == 1) {
            url = Apis.IP + "H5/packagedetail.html?comboId=" + id;
        } else {
            url = Apis.IP + "H5/aboutUs.html";
        }
        View view = LayoutInflater.from(context).inflate(R.layout.share_custom_popup, null);
        view.findViewById(R.id.share_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_wechatmoments).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                share(Wechat.NAME);
                break;
            case R.id.share_wechatmoments:
                share(WechatMoments.NAME);
                break;
            case R.id.share_qq:
                share(QQ.NAME);
                break;
            case R.id.share_qzone:
                share(QZone.NAME);
                break;
            default:
                break;
        }
        dismiss();
    }

    private void share(String name) {
        Platform plat = ShareSDK.getPlatform(mContext, name);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShort("取消分享");
            }
        });
        if (Wechat.NAME.equals(name)) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.shareType = 4;// 链接
            sp.title = title;
            sp.text = text;
            sp.url = url;
            if (!TextUtils.isEmpty(imageUrl)) {
                sp.imageUrl = imageUrl;
            }
            plat.share(sp);
        } else if (WechatMoments.NAME.equals(name)) {
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.shareType = 4;// 链接
            sp.title = title;
            sp.text = text;
            sp.url = url;
            if (!TextUtils.isEmpty(imageUrl)) {
                sp.imageUrl = imageUrl;
            }
            plat.share(sp);
        } else {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.title = title;
            sp.titleUrl = url;
            sp.text = text;
            if (!TextUtils.isEmpty(imageUrl)) {
                sp.imageUrl = imageUrl;
            }
            sp.site = mContext.getString(R.string.app_name);
            sp.siteUrl = url;
            plat.share(sp);
        }
    }
}
