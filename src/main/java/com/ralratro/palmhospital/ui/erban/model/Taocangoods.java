package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐详情
 */
public class Taocangoods extends BaseResponse {

    private CommodityBean commodity;

    public CommodityBean getCommodity() {
        return commodity;
    }

    public static class CommodityBean implements Serializable {

        private String fullPic;
        private int hospitalCount;
        private String name;
        private double originalPrice;
        private double salePrice;
        //是否已关注：1已关注
        private String sign;
        private HospitalBean hospital;
        private List<LabelsBean> labels;
        private List<String> productPicture;
        private List<ProjectsBean> projects;

        public String getFullPic() {
            return fullPic;
        }

        public int getHospitalCount() {
            return hospitalCount;
        }

        public String getName() {
            return name;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public String getSign() {
            return sign;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<String> getProductPicture() {
            return productPicture;
        }

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public static class HospitalBean implements Serializable {

            private String address;
            private double distance;
            private int hospitalId;
            private double latitude;
            private String location;
            private double longitude;
            private String name;

            public String getAddress() {
                return address;
            }

            public double getDistance() {
                return distance;
            }

            public int getHospitalId() {
                return hospitalId;
            }

            public double getLatitude() {
                return latitude;
            }

            public String getLocation() {
                return location;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }
        }

        public static class LabelsBean implements Serializable {

            private int commonId;
            private String icon;
            private String name;
            private String type;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public void setCommonId(int commonId) {
                this.commonId = commonId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * 检查项目
         */
        public static class ProjectsBean implements Serializable {

            private String checkMemo;
            private String des;
            private String name;

            public String getCheckMemo() {
                return checkMemo;
            }

            public String getDes() {
                return des;
            }

            public String getName() {
                return name;
            }
        }
    }
}
