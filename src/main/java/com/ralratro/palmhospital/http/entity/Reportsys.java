package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class Reportsys extends BaseResponse {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean implements Serializable {

        private String orderId;
        private int doctorId;
        private String doctorName;
        private String icon;
        private String symptom;
        private String createAtStr;
        private int status;
        private String statusDesc;

        public String getOrderId() {
            return orderId;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getIcon() {
            return icon;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getCreateAtStr() {
            return createAtStr;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }
    }
}
