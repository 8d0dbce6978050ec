package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RecommendBean extends BaseResponse {

    public MapBean map;

    public static class MapBean implements Serializable {

        public List<Recommend> message;

        public static class Recommend implements Serializable {

            public String icon;
            public String title;
            public String time;
            public String content;
        }
    }
}
