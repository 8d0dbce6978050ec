/*
 * Describes a response whose object field is a list of ObjectBean entries, each carrying a type
 * number, group name, icon URL, participation count and tid; it extends BaseResponse, so code and
 * message come along with the list.
 */
package com.ralratro.palmhospital.http.entity;

import com.ralratro.palmhospital.http.response.BaseResponse;

import java.util.List;

public class Healthtest extends BaseResponse {

    //分类数据
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Static nested so instances can be created on their own, without an enclosing Healthtest; its
     * int fields stay 0 and its strings null until set.
     */
    public static class ObjectBean {


        private int questionType;
        private String groupName;
        private String urlIcon;
        private int participation;

        private int tid;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getUrlIcon() {
            return urlIcon;
        }

        public void setUrlIcon(String urlIcon) {
            this.urlIcon = urlIcon;
        }

        public int getParticipation() {
            return participation;
        }

        public void setParticipation(int participation) {
            this.participation = participation;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
