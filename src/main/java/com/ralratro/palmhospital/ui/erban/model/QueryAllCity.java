package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 全部城市和热门城市
 */
public class QueryAllCity extends BaseResponse {

    private List<CityBean> city;
    private List<CityBean> hotCity;

    public List<CityBean> getCity() {
        return city;
    }

    public List<CityBean> getHotCity() {
        return hotCity;
    }

    public static class CityBean implements Comparable<CityBean> {

        private int cityId;
        private String name;
        //索引用的首字母："1"最近，"2"热门，其余为拼音首字母
        private String firstLetter;

        public int getCityId() {
            return cityId;
        }

        public String getName() {
            return name;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        /**
         * 按首字母排序（最近、热门排在字母之前）
         */
        @Override
        public int compareTo(CityBean another) {
            return firstLetter.compareTo(another.firstLetter);
        }
    }
}
