package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class BannerVo implements Serializable {

    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
