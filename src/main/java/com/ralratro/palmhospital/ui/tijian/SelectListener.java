/*
 * Declares two callbacks: one to select everything, and one that is handed a map of string keys to
 * Boolean flags.
 */
package com.ralratro.palmhospital.ui.tijian;

import java.util.Map;

public interface SelectListener {
    void selectAll();

    void dele(Map<String, Boolean> selectList);
}
