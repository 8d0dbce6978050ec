package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class ExchargeNumVo implements Serializable {

    private String dhNumbers;
    private String isUsed;

    public String getDhNumbers() {
        return dhNumbers;
    }

    public String getIsUsed() {
        return isUsed;
    }
}
