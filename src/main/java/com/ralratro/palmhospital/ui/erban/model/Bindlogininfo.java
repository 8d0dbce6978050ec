package com.ralratro.palmhospital.ui.erban.model;

/**
 * 第三方登录验证返回的用户信息（与快捷登录相同）
 */
public class Bindlogininfo extends Quicklogin {
}
