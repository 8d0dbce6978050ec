package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 快捷登录返回的用户信息
 */
public class Quicklogin extends BaseResponse {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String avatar;
        private String mobile;
        private String nickname;
        private String rongToken;
        private String token;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRongToken() {
            return rongToken;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }
    }
}
