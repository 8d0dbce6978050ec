package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 体检报告列表
 */
public class TReport extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        //异常项数
        private int abnomalCount;
        private String examCenter;
        private String examDate;
        private int id;
        //性别：m男
        private String subscriberGender;
        private String subscriberName;

        public int getAbnomalCount() {
            return abnomalCount;
        }

        public String getExamCenter() {
            return examCenter;
        }

        public String getExamDate() {
            return examDate;
        }

        public int getId() {
            return id;
        }

        public String getSubscriberGender() {
            return subscriberGender;
        }

        public String getSubscriberName() {
            return subscriberName;
        }
    }
}
