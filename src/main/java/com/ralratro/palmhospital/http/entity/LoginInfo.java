package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.bean.UpdateInfoBean;
import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class LoginInfo extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private String token;
        private UpdateInfoBean.MapBean.ConsumerBean object;

        public String getToken() {
            return token;
        }

        public UpdateInfoBean.MapBean.ConsumerBean getObject() {
            return object;
        }
    }
}
