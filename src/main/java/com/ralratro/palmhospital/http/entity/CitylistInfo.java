package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CitylistInfo extends BaseResponse {

    private List<ObjectBean> object;

    public static class ObjectBean implements Serializable {
    }
}
