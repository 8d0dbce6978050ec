/*
 * Holds preference key names, fixed values and two helpers that decide from the stored logintype
 * whether a saved credential can be used. Both helpers return a stored value only when logintype
 * equals "1". Otherwise they start the login or phone-binding screen and return null, so callers
 * must handle null.
 */
package com.ralratro.palmhospital.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.my.BindPhoneActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

public class Constant {
	// 手机号
	public static final String USER_MOBILE = "user_mobile";
	// 密码
	public static final String USER_PASSWORD = "user_password";
	// 用户id
	public static final String USER_ID = "user_id";
	// 用户名称
	public static final String USER_NAME = "user_name";
	// 用户图像
	public static final String USER_IMG = "user_img";
	// 用户昵称
	public static final String USER_NICKNAME = "user_nickname";
	public static final String GUIDE_VERSION = "1.0";
	
	
	public static final String NUMBER = "4000000000";
	
	 public static final String appid ="YOUR_WECHAT_APP_ID";  


	/**
	 * The else branch casts the context to Activity in order to call finish, so that branch needs
	 * an Activity. A missing logintype opens the login screen but leaves the caller running.
	 */
	public static String gettoken(Context activity){
		String token = null;
		String logintype =PreferencesUtils.getString(activity, "logintype");
		if(logintype==null){
			Intent intent = new Intent(activity,LoginActivitynew.class);
			activity.startActivity(intent);
			
		}else if(logintype.equals("1")){
			 token = PreferencesUtils.getString(activity, "token");
			
			
		}else{
			Intent intent = new Intent(activity,BindPhoneActivity.class);
			activity.startActivity(intent);
			((Activity) activity).finish();
		}
		return token;
	}
	
	/**
	 * Follows the same branching as gettoken but returns the saved rongToken. It takes an
	 * Activity, so finish needs no cast.
	 */
	public static String getRongtoken(Activity activity){
		PreferencesUtils.getString(activity, "mobile");
		String logintype =PreferencesUtils.getString(activity, "logintype");
		if(logintype==null){
			Intent intent = new Intent(activity,LoginActivitynew.class);
			activity.startActivity(intent);
			
		}else if(logintype.equals("1")){
			return PreferencesUtils.getString(activity, "rongToken");
			
			
		}else{
			Intent intent = new Intent(activity,BindPhoneActivity.class);
			activity.startActivity(intent);
			activity.finish();
			
		}
		return null;
	}
	
	
}
