package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 我的关注：关注的医院和套餐
 */
public class Myfocous extends BaseResponse {

    private List<HospitalBean> hospital;
    private List<ProductsBean> products;

    public List<HospitalBean> getHospital() {
        return hospital;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class HospitalBean {

        private String address;
        private double distance;
        private int hospitalId;
        private String name;
        private String thumbnail;

        public String getAddress() {
            return address;
        }

        public double getDistance() {
            return distance;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class ProductsBean {

        private int comboId;
        private String icon;
        private String name;
        private double salePrice;

        public int getComboId() {
            return comboId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public double getSalePrice() {
            return salePrice;
        }
    }
}
