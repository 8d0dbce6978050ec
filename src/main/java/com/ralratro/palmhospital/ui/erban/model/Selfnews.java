package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 我的消息：各类消息的最新一条，以及快速解读订单
 */
public class Selfnews extends BaseResponse {

    //快速解读订单，有订单时才接入客服消息
    private List<Object> quickOrder;

    private List<ArticleBean> article;

    public List<Object> getQuickOrder() {
        return quickOrder;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public static class ArticleBean {

        private String modifiedTime;
        private String name;
        private String title;

        public String getModifiedTime() {
            return modifiedTime;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
