package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 启动页广告
 */
public class Imagestart extends BaseResponse {

    //是否显示广告
    private boolean circuit;
    private String htmlUrl;
    private String pictureUrl;

    public boolean isCircuit() {
        return circuit;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
