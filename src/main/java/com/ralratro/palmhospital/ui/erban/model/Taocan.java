package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 体检套餐列表
 */
public class Taocan extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int comboId;
        //检查项数
        private int count;
        private double grade;
        private String icon;
        private String name;
        //可选体检中心数
        private int provider;
        private int saleCount;
        private double salePrice;
        private List<LabelsBean> labels;

        public int getComboId() {
            return comboId;
        }

        public int getCount() {
            return count;
        }

        public double getGrade() {
            return grade;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getProvider() {
            return provider;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public static class LabelsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
