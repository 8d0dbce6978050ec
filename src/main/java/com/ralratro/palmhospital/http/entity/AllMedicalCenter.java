package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.util.List;

public class AllMedicalCenter extends BaseResponse {

    private List<ObjectBean> object;

    public static class ObjectBean extends MedicalCenter.MapBean.MedicalCenterBean.MedicalSetVoListBean {
    }
}
