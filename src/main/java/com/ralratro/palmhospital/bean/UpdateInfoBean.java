package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class UpdateInfoBean extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private ConsumerBean consumer;

        public ConsumerBean getConsumer() {
            return consumer;
        }

        public static class ConsumerBean implements Serializable {

            private int tid;
            private String icon;
            private String address;
            private int helathCoin;
            private String balance;
            private String name;
            private String sex;
            private String rongToken;
            private String mobile;
            private int couponNum;
            private String postCode;
            private String region;

            public int getTid() {
                return tid;
            }

            public String getIcon() {
                return icon;
            }

            public String getAddress() {
                return address;
            }

            public int getHelathCoin() {
                return helathCoin;
            }

            public String getBalance() {
                return balance;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getRongToken() {
                return rongToken;
            }

            public String getMobile() {
                return mobile;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public String getPostCode() {
                return postCode;
            }

            public String getRegion() {
                return region;
            }
        }
    }
}
