package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 科室的医生列表
 */
public class Departdoc extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String avatar;
        private int doctorId;
        private String healthCenterName;
        private String minSalePrice;
        private String name;
        private String parentName;
        private int salesVolume;
        private String skills;
        private String titleName;
        private List<ProductTypeListBean> productTypeList;

        public String getAvatar() {
            return avatar;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public String getHealthCenterName() {
            return healthCenterName;
        }

        public String getMinSalePrice() {
            return minSalePrice;
        }

        public String getName() {
            return name;
        }

        public String getParentName() {
            return parentName;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public String getSkills() {
            return skills;
        }

        public String getTitleName() {
            return titleName;
        }

        public List<ProductTypeListBean> getProductTypeList() {
            return productTypeList;
        }

        public static class ProductTypeListBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
