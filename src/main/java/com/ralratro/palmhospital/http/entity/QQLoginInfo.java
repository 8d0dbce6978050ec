package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class QQLoginInfo extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private int tid;
        private String token;
        private String rongToken;

        public int getTid() {
            return tid;
        }

        public String getToken() {
            return token;
        }

        public String getRongToken() {
            return rongToken;
        }
    }
}
