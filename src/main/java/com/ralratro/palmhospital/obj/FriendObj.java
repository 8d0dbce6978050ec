package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class FriendObj implements Serializable {

    private String name;
    private String head;
    private String letter;

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getLetter() {
        return letter;
    }
}
