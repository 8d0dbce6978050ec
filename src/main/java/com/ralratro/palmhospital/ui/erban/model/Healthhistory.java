/*
 * Models a credit history response: a count alongside a list of entries, each with an id, an
 * amount, a date and a title.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

public class Healthhistory extends BaseResponse {
    /**
     * count : 1
     * creditList : [{"creditId":601,"creditNum":"4","ownDate":"20150424","title":"每日签到"}]
     */

    private int count;
    /**
     * Set separately from count. The sample has count 1 and one entry, but nothing here keeps the
     * two in step.
     */
    private List<CreditListBean> creditList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CreditListBean> getCreditList() {
        return creditList;
    }

    public void setCreditList(List<CreditListBean> creditList) {
        this.creditList = creditList;
    }

    public static class CreditListBean {
        /**
         * creditId : 601
         * creditNum : 4
         * ownDate : 20150424
         * title : 每日签到
         */

        private int creditId;
        /**
         * The amount arrives as text, "4" in the sample. Integer.parseInt gives 4 and throws
         * NumberFormatException on null or non-numeric text.
         */
        private String creditNum;
        /**
         * Eight-digit date text such as 20150424. Strings in this form sort in the same order as
         * the dates they represent.
         */
        private String ownDate;
        private String title;

        public int getCreditId() {
            return creditId;
        }

        public void setCreditId(int creditId) {
            this.creditId = creditId;
        }

        public String getCreditNum() {
            return creditNum;
        }

        public void setCreditNum(String creditNum) {
            this.creditNum = creditNum;
        }

        public String getOwnDate() {
            return ownDate;
        }

        public void setOwnDate(String ownDate) {
            this.ownDate = ownDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
