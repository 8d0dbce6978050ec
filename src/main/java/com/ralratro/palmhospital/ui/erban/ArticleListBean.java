package com.ralratro.palmhospital.ui.erban;

import java.io.Serializable;
import java.util.List;

public class ArticleListBean implements Serializable {

    private List<ObjectBeam> object;

    public static class ObjectBeam implements Serializable {

        private int tid;
        private String title;
        private String introduction;
        private String createTime;
        private int viewNum;
        private int commentNum;
        private String icon;
        private String externalUrl;

        public ObjectBeam(int tid, String title, String introduction, String createTime, int viewNum, int commentNum, String icon, String externalUrl) {
            this.tid = tid;
            this.title = title;
            this.introduction = introduction;
            this.createTime = createTime;
            this.viewNum = viewNum;
            this.commentNum = commentNum;
            this.icon = icon;
            this.externalUrl = externalUrl;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getViewNum() {
            return viewNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getIcon() {
            return icon;
        }

        public String getExternalUrl() {
            return externalUrl;
        }
    }
}
