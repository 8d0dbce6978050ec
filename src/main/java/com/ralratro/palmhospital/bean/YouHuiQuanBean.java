package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class YouHuiQuanBean extends BaseResponse {

    public MapBean map;

    public static class MapBean implements Serializable {

        public List<YouHuiQuan> message;

        public static class YouHuiQuan implements Serializable {

            public String title;
            public String money;
            public String content;
            public String time;
        }
    }
}
