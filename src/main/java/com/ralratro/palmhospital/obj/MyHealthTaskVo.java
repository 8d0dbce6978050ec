package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MyHealthTaskVo implements Serializable {

    private String tid;
    private String execMan;
    private String remark;
    private String startTime;
    private String endTime;
    private String isFinish;

    public String getTid() {
        return tid;
    }

    public String getExecMan() {
        return execMan;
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

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
