package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

public class ShipCartCountBean extends BaseResponse {

    private int object;

    public int getObject() {
        return object;
    }
}
