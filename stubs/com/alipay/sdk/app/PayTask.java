/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): Alipay is not reachable here, so pay() never pays: it
 * always answers the SDK's "user cancelled" result (resultStatus 6001), whatever the order. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay would show its cashier and answer how it went; here it always answers unpaid (6001). */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
