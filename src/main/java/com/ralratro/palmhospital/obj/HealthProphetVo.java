package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class HealthProphetVo implements Serializable {

    private String tid;
    private String name;

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
    }
}
