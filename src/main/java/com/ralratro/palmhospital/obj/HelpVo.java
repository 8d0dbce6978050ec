package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class HelpVo implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
