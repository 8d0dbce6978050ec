package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class SendCouponNumLogVo implements Serializable {

    private String tid;
    private String couponType;
    private String value;
    private String discountPrice;
    private String fullPrice;
    private String startTime;
    private String endTime;

    public String getTid() {
        return tid;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getValue() {
        return value;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
