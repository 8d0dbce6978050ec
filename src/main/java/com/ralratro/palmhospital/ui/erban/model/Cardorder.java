package com.ralratro.palmhospital.ui.erban.model;

import com.google.gson.annotations.SerializedName;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 体检卡的订单列表
 */
public class Cardorder extends BaseResponse {

    private List<TailsBean> tails;

    public List<TailsBean> getTails() {
        return tails;
    }

    public static class TailsBean {

        private String address;
        private String card;
        private String hospital;
        private String name;
        private String productName;
        private Integer reportId;
        @SerializedName("status")
        private String statusX;
        private String time;

        public String getAddress() {
            return address;
        }

        public String getCard() {
            return card;
        }

        public String getHospital() {
            return hospital;
        }

        public String getName() {
            return name;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getReportId() {
            return reportId;
        }

        public String getStatusX() {
            return statusX;
        }

        public String getTime() {
            return time;
        }
    }
}
