package com.ralratro.palmhospital.http.entity;

/**
 * 自定义的服务器数据响应格式，带字符串数据
 */
public class Base1 extends Base {
    /**
     * 服务器响应数据
     */
    public String data;

}
