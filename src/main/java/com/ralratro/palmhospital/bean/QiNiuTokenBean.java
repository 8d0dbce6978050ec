package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class QiNiuTokenBean extends BaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean implements Serializable {

        private String uptoken;
        private String domain;

        public String getUptoken() {
            return uptoken;
        }

        public String getDomain() {
            return domain;
        }
    }
}
