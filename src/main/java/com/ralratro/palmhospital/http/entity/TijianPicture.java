package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response for the check-up home page. The map holds the banner, activity and medical centre
 * lists.
 */
public class TijianPicture extends BaseResponse {

    private MapBean map;

    public static class MapBean implements Serializable {

        private List<BannerListBean> bannerList;
        private List<ActivityListBean> activityList;
        private List<MedicalCenterListBean> medicalCenterList;

        /**
         * Banner entry. It carries both url and activity_url, plus a title and an icon.
         */
        public static class BannerListBean implements Serializable {

            private String tid;
            private String createTime;
            private String icon;
            private String url;
            private String activity_url;
            private String title;

            public BannerListBean(String tid, String createTime, String icon, String url, String activity_url, String title) {
                this.tid = tid;
                this.createTime = createTime;
                this.icon = icon;
                this.url = url;
                this.activity_url = activity_url;
                this.title = title;
            }

            public String getTid() {
                return tid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getActivity_url() {
                return activity_url;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Activity entry. type and setId are plain ints, so they can never be null.
         */
        public static class ActivityListBean implements Serializable {

            private String tid;
            private String img;
            private int type;
            private int setId;

            public ActivityListBean(String tid, String img, int type, int setId) {
                this.tid = tid;
                this.img = img;
                this.type = type;
                this.setId = setId;
            }

            public String getTid() {
                return tid;
            }

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public int getSetId() {
                return setId;
            }
        }

        /**
         * Medical centre entry. distance is a double and commentsRate a float. The constructor
         * arguments follow the field order.
         */
        public static class MedicalCenterListBean implements Serializable {

            private String tid;
            private String name;
            private String shortName;
            private String address;
            private String shortAddress;
            private String icon;
            private String locationType;
            private String level;
            private double distance;
            private float commentsRate;

            public MedicalCenterListBean(String tid, String name, String shortName, String address, String shortAddress, String icon, String locationType, String level, double distance, float commentsRate) {
                this.tid = tid;
                this.name = name;
                this.shortName = shortName;
                this.address = address;
                this.shortAddress = shortAddress;
                this.icon = icon;
                this.locationType = locationType;
                this.level = level;
                this.distance = distance;
                this.commentsRate = commentsRate;
            }

            public String getTid() {
                return tid;
            }

            public String getName() {
                return name;
            }

            public String getShortName() {
                return shortName;
            }

            public String getAddress() {
                return address;
            }

            public String getShortAddress() {
                return shortAddress;
            }

            public String getIcon() {
                return icon;
            }

            public String getLocationType() {
                return locationType;
            }

            public String getLevel() {
                return level;
            }

            public double getDistance() {
                return distance;
            }

            public float getCommentsRate() {
                return commentsRate;
            }
        }
    }
}
