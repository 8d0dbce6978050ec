package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class HealthTaskVo implements Serializable {

    private String tid;
    private String remark;
    private String startTime;
    private String endTime;
    private String warningTime;
    private String warningType;
    private String periods;

    public String getTid() {
        return tid;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public String getWarningType() {
        return warningType;
    }

    public String getPeriods() {
        return periods;
    }
}
