package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 七牛上传凭证：token、文件名（按请求的张数）和访问域名
 */
public class QIniuToken extends BaseResponse {

    private String domin;
    private List<String> key;
    private String token;

    public String getDomin() {
        return domin;
    }

    public List<String> getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
