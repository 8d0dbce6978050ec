package com.ralratro.palmhospital.ui.erban.model;

/**
 * 快速解读下单时提交的预约信息（转为json上传）
 */
public class Quickjson {

    private String subscriber;
    private String mobile;
    private String comment;
    //图片地址，多张以逗号分隔
    private String avatar;

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
