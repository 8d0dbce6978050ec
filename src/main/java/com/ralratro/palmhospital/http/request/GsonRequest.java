package com.ralratro.palmhospital.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/*
用Gson解析返回数据的POST请求，参数以表单形式提交
 */
public class GsonRequest<T> extends Request<T> {

	private final Gson mGson = new Gson();
	private final Class<T> mClass;
	private final Response.Listener<T> mListener;
	private Map<String, String> mPostParams;

	public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
					   Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;
	}

	//设置请求参数
	public void setPostParams(Map<String, String> params) {
		this.mPostParams = params;
	}

	@Override
	protected Map<String, String> getParams() {
		//调用处常放入值为null的可选参数，这些参数不提交
		if (mPostParams != null) {
			mPostParams.values().removeAll(Collections.singleton(null));
		}
		return mPostParams;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			return Response.success(mGson.fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
