package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MessageVo implements Serializable {

    private String tid;
    private String title;
    private String content;
    private String isRead;

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
