package com.ralratro.palmhospital.ui.loginInfo;

import java.util.HashMap;

/**
 * 第三方登录的回调
 */
public interface OnLoginListener {

    /**
     * 授权完成，返回平台名称和用户资料
     */
    boolean onLogin(String platform, HashMap<String, Object> res);

    /**
     * 填写完资料后的注册回调
     */
    boolean onRegister(UserInfo info);
}
