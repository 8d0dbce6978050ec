package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表（套餐、快速解读、医生服务的内容与订单详情相同）
 */
public class Orderlist extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private double actualPrice;
        private int oId;
        //订单状态：2待支付，3预约中……
        private int oStatus;
        private String orderTime;
        //订单类型：1体检套餐，2快速解读，3电话，4视频，5专家
        private int orderType;
        private int quantity;
        private Orderdetail.TailBean.ProductBean product;
        private Orderdetail.TailBean.FastReadingBean fastReading;
        private Orderdetail.TailBean.InquiryBean inquiry;

        public double getActualPrice() {
            return actualPrice;
        }

        public int getOId() {
            return oId;
        }

        public int getOStatus() {
            return oStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getQuantity() {
            return quantity;
        }

        public Orderdetail.TailBean.ProductBean getProduct() {
            return product;
        }

        public Orderdetail.TailBean.FastReadingBean getFastReading() {
            return fastReading;
        }

        public Orderdetail.TailBean.InquiryBean getInquiry() {
            return inquiry;
        }
    }
}
