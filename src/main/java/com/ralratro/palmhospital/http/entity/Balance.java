package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class Balance extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
