package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 首页文章列表
 */
public class Articlebean extends BaseResponse {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private int articleId;
        private String externalUrl;
        private String introduction;
        private String publishingDate;
        private String thumbnail;
        private String title;
        private int viewNum;

        public ListsBean(int articleId, String externalUrl, String introduction, String publishingDate, String thumbnail, String title, int viewNum) {
            this.articleId = articleId;
            this.externalUrl = externalUrl;
            this.introduction = introduction;
            this.publishingDate = publishingDate;
            this.thumbnail = thumbnail;
            this.title = title;
            this.viewNum = viewNum;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPublishingDate() {
            return publishingDate;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getViewNum() {
            return viewNum;
        }
    }
}
