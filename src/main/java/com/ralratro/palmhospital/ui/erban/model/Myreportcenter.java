package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 我的体检报告列表
 */
public class Myreportcenter extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String examCenter;
        private String examDate;
        //健康档案id
        private int phrId;
        private int reportId;
        //性别：m男
        private String subscriberGender;
        private String subscriberName;

        public String getExamCenter() {
            return examCenter;
        }

        public String getExamDate() {
            return examDate;
        }

        public int getPhrId() {
            return phrId;
        }

        public int getReportId() {
            return reportId;
        }

        public String getSubscriberGender() {
            return subscriberGender;
        }

        public String getSubscriberName() {
            return subscriberName;
        }
    }
}
