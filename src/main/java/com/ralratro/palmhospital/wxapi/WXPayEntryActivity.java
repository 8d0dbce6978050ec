package com.ralratro.palmhospital.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ralratro.palmhospital.conversation.ConversationActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 微信支付的结果：0 未支付，1 订单已支付，2 送心意已支付（ConversationActivity 据此发心意消息）
     */
    public static int cao = 0;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Apis.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                ToastUtils.showShort("支付成功");
                if (ConversationActivity.xinyi) {
                    ConversationActivity.xinyi = false;
                    cao = 2;
                } else if (ConversationActivity.jinqi) {
                    // 送锦旗：通知聊天界面发锦旗消息
                    ConversationActivity.jinqi = false;
                    cao = 1;
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.ralratro.weixin"));
                } else {
                    cao = 1;
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("weixinline"));
                }
            } else {
                cao = 0;
                ToastUtils.showShort(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消支付" : "支付失败");
            }
        }
        finish();
    }
}
