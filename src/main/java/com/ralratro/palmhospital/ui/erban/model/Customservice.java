package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * 客服常见问题
 */
public class Customservice extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String answer;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }
    }
}
