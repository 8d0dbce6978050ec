package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class QiniuUpObj implements Serializable {

    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }
}
