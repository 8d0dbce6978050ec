package com.ralratro.palmhospital.ui.alipay;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信支付：向服务器要这个订单的微信支付参数，再交给微信；结果由 WXPayEntryActivity 收到
 */
public class WeiXin {
    private Activity activity;
    private String orderNumber;
    private int type;
    private IWXAPI api;

    /**
     * @param orderNumber 订单号
     * @param type        订单类型（0：送心意，1：订单）
     */
    public WeiXin(Activity activity, String orderNumber, int type) {
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.type = type;
        api = WXAPIFactory.createWXAPI(activity, Apis.APP_ID);
        api.registerApp(Apis.APP_ID);
    }

    /**
     * 服务器返回的微信支付参数
     */
    public static class WxPayInfo extends BaseResponse {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        @SerializedName("package")
        public String packageValue;
        public String sign;
    }

    public void weixin() {
        WXPayEntryActivity.cao = 0;
        GsonRequest<WxPayInfo> request = new GsonRequest<WxPayInfo>(Apis.weixinzhifu, WxPayInfo.class,
                new Response.Listener<WxPayInfo>() {
                    @Override
                    public void onResponse(WxPayInfo response) {
                        if (200 == response.status) {
                            PayReq req = new PayReq();
                            req.appId = response.appid;
                            req.partnerId = response.partnerid;
                            req.prepayId = response.prepayid;
                            req.nonceStr = response.noncestr;
                            req.timeStamp = response.timestamp;
                            req.packageValue = response.packageValue;
                            req.sign = response.sign;
                            if (!api.sendReq(req)) {
                                ToastUtils.showShort("无法调起微信支付，请确认已安装微信");
                            }
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常！");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(activity));
        params.put("orderNumber", orderNumber);
        params.put("type", type + "");
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request, activity);
    }
}
