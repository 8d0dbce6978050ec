package com.ralratro.palmhospital.ui.dialog;

import java.io.Serializable;

public class ClipParams implements Serializable {

    private String orignalFile;
    private int width;
    private int height;

    public String getOrignalFile() {
        return orignalFile;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
