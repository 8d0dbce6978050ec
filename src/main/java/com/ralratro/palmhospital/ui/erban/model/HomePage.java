package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 首页数据：轮播图和附近的体检中心
 */
public class HomePage extends BaseResponse {

    private List<BannersBean> banners;
    private List<HospitalsBean> hospitals;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<HospitalsBean> getHospitals() {
        return hospitals;
    }

    public static class BannersBean {

        private String icon;
        private String title;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HospitalsBean {

        private String address;
        private String category;
        private double distance;
        private int hospitalId;
        private String name;
        private String thumbnail;

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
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
}
