package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class CityVo implements Serializable {

    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }
}
