package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 搜索页的热门搜索和推荐搜索
 */
public class Search extends BaseResponse {

    private List<HotsBean> hots;
    private List<HotsBean> recomms;

    public List<HotsBean> getHots() {
        return hots;
    }

    public List<HotsBean> getRecomms() {
        return recomms;
    }

    public static class HotsBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
