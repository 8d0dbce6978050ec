package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;

public class UserInfo extends BaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean implements Serializable {

        private int notReadMsgCount;
        private String orderStatus;
        private int orderMsg;
        private String medicalReportStatus;
        private int reportMsg;

        public int getNotReadMsgCount() {
            return notReadMsgCount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public int getOrderMsg() {
            return orderMsg;
        }

        public String getMedicalReportStatus() {
            return medicalReportStatus;
        }

        public int getReportMsg() {
            return reportMsg;
        }
    }
}
