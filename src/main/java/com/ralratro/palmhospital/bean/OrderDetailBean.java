package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class OrderDetailBean extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {

            private int orderStatus;

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
