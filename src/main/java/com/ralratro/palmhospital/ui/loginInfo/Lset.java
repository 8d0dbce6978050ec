package com.ralratro.palmhospital.ui.loginInfo;

/**
 * 第三方账号绑定/解绑
 */
public interface Lset {

    /**
     * 绑定第三方账号
     *
     * @param platform 平台名称，如 "QQ"、"Wechat"
     */
    void faction(String platform);

    /**
     * 解绑第三方账号
     *
     * @param type 账号类型
     */
    void delfaction(String type);
}
