package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class IllnessVo implements Serializable {

    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
