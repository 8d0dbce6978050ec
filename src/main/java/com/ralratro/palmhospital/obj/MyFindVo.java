package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MyFindVo implements Serializable {

    private String title;
    private String content;
    private String icon;
    private String detailIcon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getDetailIcon() {
        return detailIcon;
    }
}
