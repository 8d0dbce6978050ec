package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TiJianKaBean extends BaseResponse {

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

            private String value;
            private String baseValue;
            private String endTime;

            public String getValue() {
                return value;
            }

            public String getBaseValue() {
                return baseValue;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
