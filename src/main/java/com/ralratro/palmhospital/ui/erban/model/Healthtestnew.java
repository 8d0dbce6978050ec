package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 健康测评列表
 */
public class Healthtestnew extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int comboId;
        private String groupName;
        private String urlLink;

        public int getComboId() {
            return comboId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }
}
