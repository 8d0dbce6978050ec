package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 体检卡可选的体检中心（按城市分组）
 */
public class Cardcenter extends BaseResponse {

    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {

        private String cityName;
        private List<ProviderListBean> providerList;

        public String getCityName() {
            return cityName;
        }

        public List<ProviderListBean> getProviderList() {
            return providerList;
        }

        public static class ProviderListBean {

            private String address;
            private int hId;
            private String name;
            //所在城市，取自上一级
            private String cityname;
            //是否选中
            private boolean isselect;

            public String getAddress() {
                return address;
            }

            public int getHId() {
                return hId;
            }

            public String getName() {
                return name;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }
        }
    }
}
