package com.ralratro.palmhospital.ui.erban.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 健康币：已登录时向服务器更新健康币，获得时提示服务器返回的信息
 */
public class Jumphealthicon {
    private Context context;

    public Jumphealthicon(Context context) {
        this.context = context;
    }

    public void getheaithcoin(Activity activity) {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updateHealthyCurrency,
                BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.status == 200 && !TextUtils.isEmpty(response.message)) {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferencesUtils.getString(context, "token"));
        request.setPostParams(params);
        RequestManager.addRequest(request, activity);
    }
}
