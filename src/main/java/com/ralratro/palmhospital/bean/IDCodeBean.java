package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class IDCodeBean extends BaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean implements Serializable {

        private String name;
        private String idCode;

        public String getName() {
            return name;
        }

        public String getIdCode() {
            return idCode;
        }
    }
}
