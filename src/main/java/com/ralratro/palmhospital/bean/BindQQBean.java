package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class BindQQBean extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private int bindQQ;
        private int bindWX;

        public int getBindQQ() {
            return bindQQ;
        }

        public int getBindWX() {
            return bindWX;
        }
    }
}
