package com.ralratro.palmhospital.ui.erban.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地区
 */
public class QueryRegion extends BaseResponse {

    private ArrayList<ProvincesBean> provinces;

    public ArrayList<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean implements IPickerViewData {

        private String name;
        private int provinceId;
        private List<CitysBean> citys;

        public int getProvinceId() {
            return provinceId;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        //选择器上显示省名
        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CitysBean {

            private int cityId;
            private String name;
            private List<DistrictsBean> districts;

            public int getCityId() {
                return cityId;
            }

            public String getName() {
                return name;
            }

            public List<DistrictsBean> getDistricts() {
                return districts;
            }

            public static class DistrictsBean {

                private int districtId;
                private String name;

                public int getDistrictId() {
                    return districtId;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
