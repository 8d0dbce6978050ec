/*
 * Abstract activity base on BaseActivity that adds three callbacks taking a BaseModel result:
 * onSuccess must be implemented, while onFail and onCancel have defaults that subclasses may
 * override, with an empty cancel default.
 */
package com.ralratro.palmhospital;

import com.ralratro.palmhospital.obj.BaseModel;

public abstract class BaseInteractActivity extends BaseActivity {

	public BaseInteractActivity(int layoutiId, boolean hasTitle) {
		super(layoutiId, hasTitle);
	}

	public BaseInteractActivity(int layoutiId) {
		super(layoutiId);
	}

	/**
	 * 处理成功时调用，依据返回的结果进行业务处理
	 * 
	 * @param model
	 *            成功时的返回值
	 */
	public abstract void onSuccess(BaseModel model);

	/**
	 * 处理失败时调用，默认的处理是提示信息，子类可以覆写该方法来修改默认的处理方式
	 * 
	 * @param model
	 *            返回的错误信息对象
	 */
	public void onFail(BaseModel model) {
		showToast(model.getMessage());
	}

	public void onCancel(BaseModel model) {
	}
}
