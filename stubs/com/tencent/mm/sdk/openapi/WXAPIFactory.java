/* Stand-in for the WeChat SDK (com.tencent.mm.sdk, sign-in and pay): WeChat is not installed here. isWXAppInstalled()
 * answers false, sendReq() sends nothing and answers false, so no sign-in or payment ever comes back (never paid).
 * handleIntent() reads an answer the way the SDK does, from the extras WeChat would start the entry activity with
 * (_wxapi_command_type, _wxapi_baseresp_errcode, _wxapi_baseresp_errstr, _wxapi_sendauth_resp_token); nothing in the
 * app makes such an intent: only a test does. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static boolean wxAppInstalledForTest;

    /** Test hook only (nothing in the app calls it): pretend WeChat is installed, so sendReq() is accepted. */
    public static void setWXAppInstalledForTest(boolean installed) {
        wxAppInstalledForTest = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api();
    }

    private static class Api implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalledForTest;
        }

        /** WeChat would take the request and answer later through the entry activity; here nothing answers. */
        @Override
        public boolean sendReq(BaseReq req) {
            return wxAppInstalledForTest;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra("_wxapi_command_type", 0)) {
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                    resp = auth;
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
            handler.onResp(resp);
            return true;
        }
    }
}
