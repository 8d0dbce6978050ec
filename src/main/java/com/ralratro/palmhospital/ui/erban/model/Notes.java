package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 消息列表（资讯、服务通知、健康档案等）
 */
public class Notes extends BaseResponse {

    private List<ArticleListBean> articleList;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public static class ArticleListBean {

        //健康档案类型：0化验，1计划书
        private String archivesType;
        private String content;
        private String createTime;
        private int newsId;
        private int phrId;
        private String title;

        public String getArchivesType() {
            return archivesType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getNewsId() {
            return newsId;
        }

        public int getPhrId() {
            return phrId;
        }

        public String getTitle() {
            return title;
        }
    }
}
