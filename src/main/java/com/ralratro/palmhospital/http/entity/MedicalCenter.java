package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MedicalCenter extends BaseResponse {

    private MapBean map;

    public static class MapBean implements Serializable {

        private MedicalCenterBean medicalCenter;

        public static class MedicalCenterBean implements Serializable {

            private List<MedicalSetVoListBean> medicalSetVoList;

            public static class MedicalSetVoListBean implements Serializable {

                private String name;
                private String remark;
                private String price;
                private String groupPrice;
                private String msIcon;

                public String getName() {
                    return name;
                }

                public String getRemark() {
                    return remark;
                }

                public String getPrice() {
                    return price;
                }

                public String getGroupPrice() {
                    return groupPrice;
                }

                public String getMsIcon() {
                    return msIcon;
                }
            }
        }
    }
}
