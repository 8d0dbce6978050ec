package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class ContentVo implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
