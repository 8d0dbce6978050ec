package com.ralratro.palmhospital.ui.erban;

import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.http.response.RegisterResponse;

import java.io.Serializable;

public class BindsecondBean extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private String token;
        private RegisterResponse.Entity object;

        public String getToken() {
            return token;
        }

        public RegisterResponse.Entity getObject() {
            return object;
        }
    }
}
