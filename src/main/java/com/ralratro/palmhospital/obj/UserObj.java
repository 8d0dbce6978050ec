package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class UserObj implements Serializable {

    private String tid;
    private String name;
    private String sex;
    private String icon;
    private String mobile;
    private String helathCoin;
    private String notReadMsgCount;
    private String signInCount;
    private String isSign;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHelathCoin() {
        return helathCoin;
    }

    public String getNotReadMsgCount() {
        return notReadMsgCount;
    }

    public String getSignInCount() {
        return signInCount;
    }

    public String getIsSign() {
        return isSign;
    }
}
