package com.ralratro.palmhospital.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersVo implements Serializable {

    private String tid;
    private String orderStatus;
    private String isComments;
    private String mcName;
    private String mcIcon;
    private String medicialSetName;
    private String medicialSetRemark;
    private String price;
    private String orderAmount;
    private String count;
    private ArrayList<MedicialSetVo> orderDetailVoList;
    private ArrayList<ExchargeNumVo> ecNumList;

    public String getTid() {
        return tid;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getIsComments() {
        return isComments;
    }

    public void setIsComments(String isComments) {
        this.isComments = isComments;
    }

    public String getMcName() {
        return mcName;
    }

    public String getMcIcon() {
        return mcIcon;
    }

    public String getMedicialSetName() {
        return medicialSetName;
    }

    public String getMedicialSetRemark() {
        return medicialSetRemark;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<MedicialSetVo> getOrderDetailVoList() {
        return orderDetailVoList;
    }

    public ArrayList<ExchargeNumVo> getEcNumList() {
        return ecNumList;
    }
}
