package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 专项检查：体检中心及其套餐
 */
public class Soecial extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private double distance;
        private String hospitalType;
        private int id;
        private String name;
        private List<ProductBean> product;

        public double getDistance() {
            return distance;
        }

        public String getHospitalType() {
            return hospitalType;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {

            private String fullPic;
            private double grade;
            private int productId;
            private String productName;
            private int saleCount;
            private double salePrice;
            //检查项目
            private List<Object> detailForItemFather;
            private List<LabelsBean> labels;

            public String getFullPic() {
                return fullPic;
            }

            public double getGrade() {
                return grade;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public List<Object> getDetailForItemFather() {
                return detailForItemFather;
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
}
