package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DocComments extends BaseResponse {

    private List<ObjectBean> object;

    public static class ObjectBean implements Serializable {

        private String consumerName;
        private String content;
        private float rate;
        private String createAtStr;

        public String getConsumerName() {
            return consumerName;
        }

        public String getContent() {
            return content;
        }

        public float getRate() {
            return rate;
        }

        public String getCreateAtStr() {
            return createAtStr;
        }
    }
}
