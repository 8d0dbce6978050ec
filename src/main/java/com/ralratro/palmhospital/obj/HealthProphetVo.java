package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class HealthProphetVo implements Serializable {

    private String tid;

    public String getTid() {
        return tid;
    }
}
