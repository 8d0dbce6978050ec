/*
 * Amount picker that lists six fixed sums from 1000 to 6000. On a tap it passes the chosen amount
 * as text and as an int to PayMethodActivity.setMoney, then closes. It also holds a request helper
 * that posts a token and type to the unbind endpoint, and a login helper built on LoginApi and
 * ShareSDK.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.CodeBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.loginInfo.LoginApi;
import com.ralratro.palmhospital.ui.loginInfo.OnLoginListener;
import com.ralratro.palmhospital.ui.loginInfo.UserInfo;
import com.ralratro.palmhospital.ui.my.PayMethodActivity;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MoneyDialog extends BaseListDialog {
	private static final String TAG= MoneyDialog.class.getSimpleName();
	private ArrayList<String> strList;
	private Context context;

	
	public MoneyDialog(Context context, int theme) {
		super(context, theme);
		
		this.context=context;
	}

	public MoneyDialog(Context context) {
		this(context, R.style.Theme_Transparent);
	}

	@Override
	public void initData() {
		super.initData();
		// Row order matters: onItemClick derives the int amount from the row index, so the rows
		// must stay 1000 apart and start at 1000.
		strList = new ArrayList<String>();
		strList.add("1000");
		strList.add("2000");
		strList.add("3000");
		strList.add("4000");
		strList.add("5000");
		strList.add("6000");

		setData(strList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any tap casts the context, so the dialog must be created from a PayMethodActivity.
		PayMethodActivity context=(PayMethodActivity)this.context;
		ShareSDK.initSDK(this.context);
		
		String money=strList.get(position);
		// The int is computed from the index, not parsed from the label. For example, position 3
		// gives money "4000" and payMoney 4000, which match only while the list keeps its order.
		int payMoney=(position+1)*1000;
		context.setMoney(money,payMoney);
		dismiss();
	}

    private void getData(String type) {
        // Posts the token and type to Api.unbindqq. A response with code 1 shows an unbind-success
        // toast, and errors are ignored.
        GsonRequest<CodeBean> request = new GsonRequest<CodeBean>(Api.unbindqq,
        		CodeBean.class, new Response.Listener<CodeBean>() {
					@Override
					public void onResponse(CodeBean response) {
                        if (response.code==1) {
                            ToastUtils.showShort("解绑成功");
                        }
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
					}
				});

        HashMap<String, String> params = new HashMap<String, String>();
        // The context is cast to Activity to read the stored token.
        params.put("token", Constant.gettoken((Activity)context));
        params.put("type",type);
        // The timeout is 500000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);

        // 设置缓存
        request.setShouldCache(true);
        executeRequest(request);
    }
    protected void executeRequest(Request request) {
        // The request is tagged with this dialog rather than with its context.
        RequestManager.addRequest(request, this);
    }
	private void login(String plat){
		LoginApi api = new LoginApi();
		//设置登陆的平台后执行登陆的方法
		api.setPlatform(plat);
		Platform plat2= ShareSDK.getPlatform(plat);
        // For WeChat, a toast warns when the client app is not installed, but login is still
        // attempted.
        if(plat2.getName().equals("Wechat"))
        {
            if(!plat2.isClientValid())
            {
            	ToastUtils.showShort("未安装微信！");
            }
        }
		
		// Both callbacks return true without using their arguments.
		api.setOnLoginListener(new OnLoginListener() {

			@Override
			public boolean onLogin(String platform, HashMap<String, Object> res) {
				return true;
			}

			@Override
			public boolean onRegister(UserInfo info) {
				return true;
			}
		});
		
		api.login(this.context);
	}
}
