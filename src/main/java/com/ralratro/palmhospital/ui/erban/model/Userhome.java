package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 用户个人信息（我的页面）
 */
public class Userhome extends BaseResponse {

    private HomeBean home;

    public HomeBean getHome() {
        return home;
    }

    public static class HomeBean {

        private String address;
        private String avatar;
        private String city;
        //优惠券张数
        private int coupon;
        //健康币
        private int credit;
        private String district;
        private String mobile;
        private String nickname;
        //身份证号
        private String number;
        //微信openid，未绑定为""
        private String opendId;
        private String province;
        //QQ openid，未绑定为""
        private String qqOpendId;
        private String realname;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getCredit() {
            return credit;
        }

        public String getDistrict() {
            return district;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNumber() {
            return number;
        }

        public String getOpendId() {
            return opendId;
        }

        public String getProvince() {
            return province;
        }

        public String getQqOpendId() {
            return qqOpendId;
        }

        public String getRealname() {
            return realname;
        }
    }
}
