package com.ralratro.palmhospital.bean;

import java.io.Serializable;
import java.util.List;

public class YuYueBean implements Serializable {

    private List<ReservationListBean> reservationList;

    public static class ReservationListBean implements Serializable {

        private String name;
        private String sex;
        private String phone;
        private String identifyId;
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdentifyId() {
            return identifyId;
        }

        public void setIdentifyId(String identifyId) {
            this.identifyId = identifyId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
