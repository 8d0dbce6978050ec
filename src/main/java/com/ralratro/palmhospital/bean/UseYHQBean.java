package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class UseYHQBean extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean implements Serializable {

            private int tid;
            private int couponType;
            private int discountPrice;
            private int fullPrice;
            private int value;
            private String endTime;

            public int getTid() {
                return tid;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public int getFullPrice() {
                return fullPrice;
            }

            public int getValue() {
                return value;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
