/*
 * Common status and message fields inherited by the response model classes.
 */
package com.ralratro.palmhospital.ui.erban.https;

import java.io.Serializable;

/**
 * 对返回类的基类的封装
 */
public class BaseResponse implements Serializable {
	public int status;//返回状态
	public String message;//返回消息

}
