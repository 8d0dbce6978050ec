/*
 * Single-method callback that hands an android.app.Fragment to the implementer.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.app.Fragment;

public interface UpdateData {
    void setlister(Fragment f);
}
