/*
 * Holds the article footer data returned by the server: an author, comment and like counts, and a
 * publishing time, all nested under a tail object.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 获取文章底部信息的实体类
 */
public class Articledetail extends BaseResponse {

    /**
     * tail : {"auth":"健康","commentNum":0,"likeNum":0,"publishingDate":1457670658000}
     */

    private TailBean tail;

    /**
     * Returns null until a tail has been set or filled from a response.
     */
    public TailBean getTail() {
        return tail;
    }

    public void setTail(TailBean tail) {
        this.tail = tail;
    }

    /**
     * Static nested, so it can be created without an Articledetail instance.
     */
    public static class TailBean {
        /**
         * auth : 健康
         * commentNum : 0
         * likeNum : 0
         * publishingDate : 1457670658000
         */

        private String auth;
        private int commentNum;
        private int likeNum;
        /**
         * A long because the sample value 1457670658000 is larger than the int maximum of
         * 2147483647 and would not fit in an int.
         */
        private long publishingDate;

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public long getPublishingDate() {
            return publishingDate;
        }

        public void setPublishingDate(long publishingDate) {
            this.publishingDate = publishingDate;
        }
    }
}
