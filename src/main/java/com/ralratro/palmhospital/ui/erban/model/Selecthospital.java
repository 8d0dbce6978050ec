package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐可选的体检中心
 */
public class Selecthospital extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String address;
        private String category;
        private double distance;
        private double grade;
        private int hospitalId;
        private double latitude;
        private String location;
        private double longitude;
        private String name;
        private int saleCount;
        //是否选中
        private boolean select;
        private List<LabelsBean> labels;

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
        }

        public double getDistance() {
            return distance;
        }

        public double getGrade() {
            return grade;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public static class LabelsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
