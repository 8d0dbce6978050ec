package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class Inquiry extends BaseResponse {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean implements Serializable {

        private String orderId;
        private String doctorId;
        private String doctorName;
        private String icon;
        private String position;
        private String centerName;
        private String department;
        private String serviceName;
        private int orderStatus;
        private String orderStatusDesc;
        private String time;
        private String reservationTime;
        private String sickDescription;
        private List<String> pictures;
        private String consumerName;
        private String sex;
        private String age;
        private String price;
        private String payForm;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getIcon() {
            return icon;
        }

        public String getPosition() {
            return position;
        }

        public String getCenterName() {
            return centerName;
        }

        public String getDepartment() {
            return department;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public String getTime() {
            return time;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public String getSickDescription() {
            return sickDescription;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public String getConsumerName() {
            return consumerName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getPrice() {
            return price;
        }

        public String getPayForm() {
            return payForm;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
