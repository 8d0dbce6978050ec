package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 首页数据：轮播图、附近的体检中心和文章分类
 */
public class HomePage extends BaseResponse {

    //附近体检中心数
    private int count;
    //体检中心总数
    private int sum;
    private List<ArticlesBean> articles;
    private List<BannersBean> banners;
    private List<HospitalsBean> hospitals;

    public int getCount() {
        return count;
    }

    public int getSum() {
        return sum;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<HospitalsBean> getHospitals() {
        return hospitals;
    }

    /**
     * 文章分类
     */
    public static class ArticlesBean {

        private int commonId;
        private String name;

        public int getCommonId() {
            return commonId;
        }

        public String getName() {
            return name;
        }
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
