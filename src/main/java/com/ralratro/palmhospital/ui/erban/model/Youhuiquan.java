package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 优惠券列表
 */
public class Youhuiquan extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        //0可用，1已使用，2已过期
        private int available;
        private int couponId;
        //优惠金额
        private double discount;
        private String endTime;
        //0无使用条件，1满额使用
        private int isCondition;
        private String name;
        private String startTime;
        //满多少元可用
        private double theCondition;

        public int getAvailable() {
            return available;
        }

        public int getCouponId() {
            return couponId;
        }

        public double getDiscount() {
            return discount;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getIsCondition() {
            return isCondition;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public double getTheCondition() {
            return theCondition;
        }
    }
}
