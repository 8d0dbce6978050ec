package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MessageMenuBean extends BaseResponse {

    public MapBean map;

    public static class MapBean implements Serializable {

        public List<MessageMeun> messageMenu;

        public static class MessageMeun implements Serializable {

            public int messageType;
            public String title;
            public String intro;
            public String lastTime;
            public int unReadNum;
        }
    }
}
