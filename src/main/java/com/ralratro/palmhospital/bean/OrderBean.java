package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseResponse {

    private ObjectBean object;

    public static class ObjectBean implements Serializable {

        private List<SetListBean> setList;

        public static class SetListBean implements Serializable {

            private int tid;
            private int count;
            private int medicalSetId;
            private String medicalSetName;
            private String medicalSetRemark;
            private String msIcon;

            public int getTid() {
                return tid;
            }

            public int getCount() {
                return count;
            }

            public int getMedicalSetId() {
                return medicalSetId;
            }

            public String getMedicalSetName() {
                return medicalSetName;
            }

            public String getMedicalSetRemark() {
                return medicalSetRemark;
            }

            public String getMsIcon() {
                return msIcon;
            }
        }
    }
}
