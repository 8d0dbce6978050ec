package com.ralratro.palmhospital.ui.erban.model;

import com.google.gson.annotations.SerializedName;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class Orderdetail extends BaseResponse {

    private TailBean tail;

    public TailBean getTail() {
        return tail;
    }

    public static class TailBean implements Serializable {

        private double actualPrice;
        //优惠券金额
        private Double coupon;
        //评价状态：0未评价
        private int evaluate;
        private int orderId;
        private String orderNumber;
        private String orderTime;
        //订单类型：1体检套餐，2快速解读，3电话，4视频，5专家
        private int orderType;
        //支付方式：w微信，z支付宝，y余额，h货到付款，e其它
        private String payMethod;
        private String paymentTime;
        private double promotionCodePrice;
        private int quantity;
        private int statusId;
        @SerializedName("status")
        private String statusX;
        private ProductBean product;
        private FastReadingBean fastReading;
        private InquiryBean inquiry;
        private List<PersonsBean> persons;

        public double getActualPrice() {
            return actualPrice;
        }

        public Double getCoupon() {
            return coupon;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public double getPromotionCodePrice() {
            return promotionCodePrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusX() {
            return statusX;
        }

        public ProductBean getProduct() {
            return product;
        }

        public FastReadingBean getFastReading() {
            return fastReading;
        }

        public InquiryBean getInquiry() {
            return inquiry;
        }

        public List<PersonsBean> getPersons() {
            return persons;
        }

        /**
         * 体检套餐
         */
        public static class ProductBean implements Serializable {

            private String category;
            //检查项数
            private int count;
            private String hName;
            private double originalPrice;
            private String pName;
            private int reportId;
            private double salePrice;
            private String url;
            private List<LabesBean> labes;

            public String getCategory() {
                return category;
            }

            public int getCount() {
                return count;
            }

            public String getHName() {
                return hName;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public String getPName() {
                return pName;
            }

            public int getReportId() {
                return reportId;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public String getUrl() {
                return url;
            }

            public static class LabesBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * 快速解读
         */
        public static class FastReadingBean implements Serializable {

            private String comment;
            private String dName;
            private double price;
            private String url;

            public String getComment() {
                return comment;
            }

            public String getdName() {
                return dName;
            }

            public double getPrice() {
                return price;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * 医生服务（电话、视频、专家）
         */
        public static class InquiryBean implements Serializable {

            private String dName;
            private String department;
            private String hName;
            private double price;
            private String title;
            private String url;

            public String getdName() {
                return dName;
            }

            public String getDepartment() {
                return department;
            }

            public String gethName() {
                return hName;
            }

            public double getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * 预约人
         */
        public static class PersonsBean implements Serializable {

            private String name;
            private String schedule;

            public String getName() {
                return name;
            }

            public String getSchedule() {
                return schedule;
            }
        }
    }
}
