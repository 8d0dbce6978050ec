package com.ralratro.palmhospital.http.entity;

import java.io.Serializable;
import java.util.List;

public class TJreport extends Base {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean implements Serializable {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public class RowsBean implements Serializable {

            public String str1;
            private String id;
            private String fullname;
            private String gender;
            private String status;
            private String mcenter_name;
            private String medical_set_name;
            private String mreport_date;
            private String hreport_date;
            private String sanswer_date;
            private String timecreated;
            private boolean isherepor;
            private boolean check;

            public boolean isherepor() {
                return isherepor;
            }

            public void setIsherepor(boolean isherepor) {
                this.isherepor = isherepor;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMcenter_name() {
                return mcenter_name;
            }

            public void setMcenter_name(String mcenter_name) {
                this.mcenter_name = mcenter_name;
            }

            public String getMedical_set_name() {
                return medical_set_name;
            }

            public String getMreport_date() {
                return mreport_date;
            }

            public void setMreport_date(String mreport_date) {
                this.mreport_date = mreport_date;
            }

            public String getHreport_date() {
                return hreport_date;
            }

            public void setHreport_date(String hreport_date) {
                this.hreport_date = hreport_date;
            }

            public String getSanswer_date() {
                return sanswer_date;
            }

            public String getTimecreated() {
                return timecreated;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
