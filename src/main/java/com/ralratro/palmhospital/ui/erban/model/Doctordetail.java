package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 医生详情
 */
public class Doctordetail extends BaseResponse {

    private DtoBean dto;

    public DtoBean getDto() {
        return dto;
    }

    public static class DtoBean {

        private String avatar;
        private String bio;
        private String healthCenterName;
        private String name;
        private String parentName;
        private String skills;
        private String titleName;
        private List<ProductTypeListBean> productTypeList;

        public String getAvatar() {
            return avatar;
        }

        public String getBio() {
            return bio;
        }

        public String getHealthCenterName() {
            return healthCenterName;
        }

        public String getName() {
            return name;
        }

        public String getParentName() {
            return parentName;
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
            private int productId;
            private int relatedId;
            private double salePrice;
            //"0"为未开通
            private String status;

            public String getName() {
                return name;
            }

            public int getProductId() {
                return productId;
            }

            public int getRelatedId() {
                return relatedId;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
