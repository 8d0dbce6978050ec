package com.ralratro.palmhospital.ui.alipay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 支付宝支付：向服务器要这个订单签好名的支付串，交给支付宝，按返回的 resultStatus 判断是否付款成功（9000）
 */
public class Zhifubao {
    private Activity activity;
    private String orderNumber;
    private String name;
    private double price;
    private int type;

    /**
     * @param orderNumber 订单号
     * @param name        商品名称
     * @param price       金额
     * @param type        订单类型
     */
    public Zhifubao(Activity activity, String orderNumber, String name, double price, int type) {
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.name = name;
        this.price = price;
        this.type = type;
    }

    /**
     * 服务器返回的支付串
     */
    public static class AlipayInfo extends BaseResponse {
        public String orderInfo;
    }

    public void zfbPay() {
        GsonRequest<AlipayInfo> request = new GsonRequest<AlipayInfo>(Apis.zhifubaozhifu, AlipayInfo.class,
                new Response.Listener<AlipayInfo>() {
                    @Override
                    public void onResponse(AlipayInfo response) {
                        if (200 == response.status) {
                            pay(response.orderInfo);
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
        params.put("subject", name);
        params.put("price", String.valueOf(price));
        params.put("type", type + "");
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request, activity);
    }

    /**
     * 支付宝的调用要在子线程里做
     */
    private void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final String result = payTask.pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(resultStatus(result))) {
                            ToastUtils.showShort("支付成功");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("weixinline"));
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 从 "resultStatus={9000};memo={...};result={...}" 里取出 resultStatus
     */
    static String resultStatus(String result) {
        if (result == null) {
            return null;
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                return part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
        return null;
    }
}
