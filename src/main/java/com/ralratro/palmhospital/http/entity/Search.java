package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class Search extends BaseResponse {

    private MapBean map;

    public static class MapBean implements Serializable {

        private List<MedicalCenterBean> medicalCenter;

        public static class MedicalCenterBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
