/*
 * Builds a GsonRequest against Api.comment that parses into BaseResponse, with empty success and
 * error callbacks, then sets its retry policy and the caller's params on it.
 */
package com.ralratro.palmhospital.http.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.common.Api;

import java.util.HashMap;

/*
处理返回数据和请求参数
 */
public class MyRequest {
	//获取数据
	public void getData(int page, HashMap<String, String> params, BaseResponse entity) {
		//请求成功数据回调函数
		Response.Listener<BaseResponse> listener = new Response.Listener<BaseResponse>() {
			@Override
			public void onResponse(BaseResponse list) {
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {

			}
		};
		//创建请求对象
		GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(
				Api.comment,
				BaseResponse.class,
				listener, errorListener);

		// 5 * 60 * 1000 = 300000 ms, so each attempt may wait five minutes; the retry count and
		// backoff multiplier keep Volley's defaults.
		request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		request.setPostParams(params);
	}
}
