package com.ralratro.palmhospital.ui.erban.utils.interfaces;

/**
 * 需要处理返回键的Fragment实现此接口
 */
public interface HandleBackInterface {

    /**
     * @return true表示已处理返回键
     */
    boolean onBackPressed();
}
