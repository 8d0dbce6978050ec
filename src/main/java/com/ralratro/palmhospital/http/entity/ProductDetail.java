package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ProductDetail extends BaseResponse {

    private MapBean map;

    public static class MapBean implements Serializable {

        private List<ObjectBean> optional;

        public static class ObjectBean implements Serializable {

            private String name;
            private String remark;

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
