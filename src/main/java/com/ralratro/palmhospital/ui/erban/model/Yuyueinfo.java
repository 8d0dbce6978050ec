package com.ralratro.palmhospital.ui.erban.model;

/**
 * 体检下单时提交的预约人列表（转为json上传）
 */
public class Yuyueinfo {

    public static class ListBean {

        private String idNumber;
        //证件类型：s身份证
        private String idType;
        private String mobile;
        private String schedule;
        private String sex;
        private String subscriber;

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSubscriber(String subscriber) {
            this.subscriber = subscriber;
        }
    }
}
