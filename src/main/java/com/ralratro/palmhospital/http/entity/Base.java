package com.ralratro.palmhospital.http.entity;

import java.io.Serializable;

/**
 * 自定义的服务器数据响应格式
 */
public class Base implements Serializable {
    /**
     * 服务器响应状态
     */
    public String status;
}
