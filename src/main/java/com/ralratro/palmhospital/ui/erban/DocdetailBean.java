package com.ralratro.palmhospital.ui.erban;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class DocdetailBean extends BaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean implements Serializable {

        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
