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

        //健康档案id
        private int phrId;
        private int reportId;

        public int getPhrId() {
            return phrId;
        }

        public int getReportId() {
            return reportId;
        }
    }
}
