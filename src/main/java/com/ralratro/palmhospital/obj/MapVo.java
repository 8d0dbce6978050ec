package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MapVo implements Serializable {

    private String protocolUrl;
    private String totalCoin;
    private String url;

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public String getUrl() {
        return url;
    }
}
