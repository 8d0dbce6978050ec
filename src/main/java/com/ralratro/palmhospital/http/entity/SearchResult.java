package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SearchResult extends BaseResponse {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean implements Serializable {

        private List<MedicalCenterBean> medicalCenter;
        private List<MedicalSetBean> medicalSet;
        private List<DrListBean> drList;

        public List<MedicalCenterBean> getMedicalCenter() {
            return medicalCenter;
        }

        public List<MedicalSetBean> getMedicalSet() {
            return medicalSet;
        }

        public List<DrListBean> getDrList() {
            return drList;
        }

        public static class MedicalCenterBean implements Serializable {

            private String name;
            private String address;
            private double distance;
            private String icon;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public double getDistance() {
                return distance;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class MedicalSetBean implements Serializable {

            private String name;
            private String mcName;
            private double groupPrice;

            public String getName() {
                return name;
            }

            public String getMcName() {
                return mcName;
            }

            public double getGroupPrice() {
                return groupPrice;
            }
        }

        public static class DrListBean implements Serializable {

            private String name;
            private String icon;
            private String position;
            private String department;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getPosition() {
                return position;
            }

            public String getDepartment() {
                return department;
            }
        }
    }
}
