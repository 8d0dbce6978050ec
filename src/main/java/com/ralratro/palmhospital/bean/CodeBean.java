package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class CodeBean extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private int isRegister;
        private String token;

        public int getIsRegister() {
            return isRegister;
        }

        public String getToken() {
            return token;
        }
    }
}
