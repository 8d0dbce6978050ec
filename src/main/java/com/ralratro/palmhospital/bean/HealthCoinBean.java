package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HealthCoinBean extends BaseResponse {

    public MapBean map;

    public static class MapBean implements Serializable {

        public List<MessageCoin> message;

        public static class MessageCoin implements Serializable {

            public String title;
            public String content;
            public String time;
        }
    }
}
