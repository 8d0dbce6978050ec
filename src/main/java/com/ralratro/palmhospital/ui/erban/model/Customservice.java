package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

/**
 * 客服常见问题
 */
public class Customservice extends BaseResponse {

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
