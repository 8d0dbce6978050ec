package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class DasPay extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private TradeDataBean tradeData;

        public TradeDataBean getTradeData() {
            return tradeData;
        }

        public static class TradeDataBean implements Serializable {

            private String tradeNumber;

            public String getTradeNumber() {
                return tradeNumber;
            }
        }
    }
}
