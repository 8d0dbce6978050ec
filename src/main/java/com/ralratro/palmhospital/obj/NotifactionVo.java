package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class NotifactionVo implements Serializable {

    private String batchNum;
    private String money;
    private String startDate;
    private String endDate;

    public String getBatchNum() {
        return batchNum;
    }

    public String getMoney() {
        return money;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
