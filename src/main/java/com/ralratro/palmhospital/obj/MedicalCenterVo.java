package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MedicalCenterVo implements Serializable {

    private String tid;
    private String name;
    private String shortName;
    private String icon;
    private String address;
    private String shortAddress;
    private String commentsRate;
    private String businessTime;
    private String concatPhone;
    private String introduce;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getIcon() {
        return icon;
    }

    public String getAddress() {
        return address;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getCommentsRate() {
        return commentsRate;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getConcatPhone() {
        return concatPhone;
    }

    public String getIntroduce() {
        return introduce;
    }
}
