package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 创建订单返回的订单号、金额和名称
 */
public class Creatordernumber extends BaseResponse {

    private String name;
    private String orderNumber;
    private double price;

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getPrice() {
        return price;
    }
}
