package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 当前城市信息
 */
public class Cityinfonew extends BaseResponse {

    private int cityId;

    public int getCityId() {
        return cityId;
    }
}
