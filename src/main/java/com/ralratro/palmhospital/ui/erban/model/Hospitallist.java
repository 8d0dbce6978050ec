package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 医院（体检中心）列表
 */
public class Hospitallist extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String category;
        private double distance;
        private double grade;
        private int hospitalId;
        private String name;
        //已预约人数
        private int reservationNum;
        private String thumbnail;
        private List<CombosBean> combos;
        private List<LabelsBean> labels;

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

        public String getName() {
            return name;
        }

        public int getReservationNum() {
            return reservationNum;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public List<CombosBean> getCombos() {
            return combos;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public static class CombosBean {

            private String name;
            private double salePrice;
            private List<LabelsBean> labels;

            public String getName() {
                return name;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }
        }

        public static class LabelsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
