package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 搜索结果：套餐、医生、医院、文章
 */
public class Searchresult extends BaseResponse {

    private List<ArticlesBean> articles;
    private List<CombosBean> combos;
    private List<DoctorsBean> doctors;
    private List<HospitalsBean> hospitals;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public List<CombosBean> getCombos() {
        return combos;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public List<HospitalsBean> getHospitals() {
        return hospitals;
    }

    public static class ArticlesBean {

        private int articleId;
        private String introduction;
        private String publishingDate;
        private String thumbnail;
        private String title;
        private int viewNum;

        public int getArticleId() {
            return articleId;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPublishingDate() {
            return publishingDate;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getViewNum() {
            return viewNum;
        }
    }

    public static class CombosBean {

        private int comboId;
        private String hospital;
        private String name;
        private double salePrice;

        public int getComboId() {
            return comboId;
        }

        public String getHospital() {
            return hospital;
        }

        public String getName() {
            return name;
        }

        public double getSalePrice() {
            return salePrice;
        }
    }

    public static class DoctorsBean {

        private String avatar;
        private String dept;
        private int doctorId;
        private String hospital;
        private String name;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getDept() {
            return dept;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public String getHospital() {
            return hospital;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class HospitalsBean {

        private String category;
        private double distance;
        private double grade;
        private int hospitalId;
        private String name;
        private String thumbnail;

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

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
