package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class SortModel implements Serializable {

    private String tid;
    private String name;
    private String sortLetters;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
