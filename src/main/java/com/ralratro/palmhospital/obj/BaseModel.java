package com.ralratro.palmhospital.obj;

/**
 * 服务器返回数据的基类
 */
public class BaseModel<T> {

	private int code;// 返回码，0表示失败
	private String message;// 返回信息
	private T object;// 返回的数据
	private MapVo map;// 附带的数据
	private int infCode;// 接口编号

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getObject() {
		return object;
	}

	public MapVo getMap() {
		return map;
	}

	public int getInfCode() {
		return infCode;
	}

	public void setInfCode(int infCode) {
		this.infCode = infCode;
	}
}
