package com.ralratro.palmhospital.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthPlanVo implements Serializable {

    private String tid;
    private String name;
    private String execMan;
    private String isAdd;
    private Double totalTaskCount;
    private Double completeTaskCount;
    private ArrayList<HealthTaskVo> taskVoList;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getExecMan() {
        return execMan;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public Double getTotalTaskCount() {
        return totalTaskCount;
    }

    public Double getCompleteTaskCount() {
        return completeTaskCount;
    }

    public ArrayList<HealthTaskVo> getTaskVoList() {
        return taskVoList;
    }
}
