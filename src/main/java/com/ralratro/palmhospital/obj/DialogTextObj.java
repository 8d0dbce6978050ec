package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class DialogTextObj implements Serializable {

    private String tid;
    private String text;
    private boolean isSelected;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
