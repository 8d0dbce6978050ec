/*
 * Models a two-level list response. Each outer entry pairs an applyTo text with its own list of
 * labels, and each label is an id and a name, as in the sample.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

public class Doctorhomepage extends BaseResponse {

    private List<DtoListBeanX> dtoList;

    public List<DtoListBeanX> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<DtoListBeanX> dtoList) {
        this.dtoList = dtoList;
    }

    /**
     * The X suffix separates this outer element type from the inner DtoListBean, because both
     * levels use the key dtoList.
     */
    public static class DtoListBeanX {
        /**
         * applyTo : 主治
         * dtoList : [{"labelId":1,"labelNmae":"内分泌"},{"labelId":2,"labelNmae":"泌尿内科"}]
         */

        private String applyTo;
        /**
         * Each outer entry holds its own separate label list, null until set.
         */
        private List<DtoListBean> dtoList;

        public String getApplyTo() {
            return applyTo;
        }

        public void setApplyTo(String applyTo) {
            this.applyTo = applyTo;
        }

        public List<DtoListBean> getDtoList() {
            return dtoList;
        }

        public void setDtoList(List<DtoListBean> dtoList) {
            this.dtoList = dtoList;
        }

        public static class DtoListBean {
            /**
             * labelId : 1
             * labelNmae : 内分泌
             */

            private int labelId;
            /**
             * Spelled as the labelNmae key in the sample; keep the field and the key spelling in
             * step if renaming.
             */
            private String labelNmae;

            public int getLabelId() {
                return labelId;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            public String getLabelNmae() {
                return labelNmae;
            }

            public void setLabelNmae(String labelNmae) {
                this.labelNmae = labelNmae;
            }
        }
    }
}
