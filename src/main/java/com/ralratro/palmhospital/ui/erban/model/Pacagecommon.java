package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 套餐评价：平均评分和评价列表
 */
public class Pacagecommon extends BaseResponse {

    private double grade;
    private List<ListsBean> lists;

    public double getGrade() {
        return grade;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private String avatar;
        private String createdTime;
        //评价内容
        private String evaluate;
        private double grade;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public double getGrade() {
            return grade;
        }

        public String getUserName() {
            return userName;
        }
    }
}
