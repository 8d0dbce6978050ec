package com.ralratro.palmhospital.http.request;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralratro.palmhospital.ui.App;

/*
全局唯一的Volley请求队列
 */
public class RequestManager {

	private static RequestQueue mRequestQueue;

	private RequestManager() {
	}

	private static RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(App.getContext());
		}
		return mRequestQueue;
	}

	//加入请求队列，tag用于取消
	public static void addRequest(Request<?> request, Object tag) {
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	//取消tag对应的所有请求
	public static void cancelAll(Object tag) {
		getRequestQueue().cancelAll(tag);
	}
}
