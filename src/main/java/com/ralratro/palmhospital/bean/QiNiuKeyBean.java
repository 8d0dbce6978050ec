package com.ralratro.palmhospital.bean;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.util.List;

public class QiNiuKeyBean extends BaseResponse {

    private List<String> object;

    public List<String> getObject() {
        return object;
    }
}
