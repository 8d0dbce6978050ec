package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 专项检查的筛选条件：区域、医院类别、价格区间
 */
public class Specialfenlei extends BaseResponse {

    private List<CityListBean> cityList;
    private List<HospitalCategoryListBean> hospitalCategoryList;
    private List<ProductPriceRangeBean> productPriceRange;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public List<HospitalCategoryListBean> getHospitalCategoryList() {
        return hospitalCategoryList;
    }

    public List<ProductPriceRangeBean> getProductPriceRange() {
        return productPriceRange;
    }

    public static class CityListBean {

        private int cityID;
        private String cityName;

        public int getCityID() {
            return cityID;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static class HospitalCategoryListBean {

        private int cateID;
        private String cateName;

        public int getCateID() {
            return cateID;
        }

        public String getCateName() {
            return cateName;
        }
    }

    public static class ProductPriceRangeBean {

        private String area;
        private int rangeId;

        public String getArea() {
            return area;
        }

        public int getRangeId() {
            return rangeId;
        }
    }
}
