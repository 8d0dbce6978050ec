/*
 * Holds a questionnaire response as a tree: one DtoBean with a list of subject types, each subject
 * type with a list of questions, and each question with a list of answers. Every level implements
 * Serializable, so the whole tree can be written with Java serialization as long as each value
 * held in an Object-typed field is itself serializable. Three fields named statusX read the JSON
 * key "status" through Gson's @SerializedName. The accessors hold no logic: getters hand out live
 * references, and lists that were never set stay null.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.google.gson.annotations.SerializedName;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields inherited from BaseResponse are written by Java serialization only if BaseResponse is
 * itself Serializable. If it is not, they are rebuilt on reading by its no-arg constructor, which
 * must then exist and be accessible.
 */
public class Selfhealthinfo extends BaseResponse implements Serializable {

    private DtoBean dto;

    public DtoBean getDto() {
        return dto;
    }

    public void setDto(DtoBean dto) {
        this.dto = dto;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape, and
     * adding or renaming a field makes instances written earlier fail to read back.
     */
    public static class DtoBean implements Serializable {

        /**
         * Object-typed fields accept any JSON value. With Gson, numbers arrive as Double, objects
         * as maps and text as String, so callers must check the type before they cast.
         */
        private Object createdBy;
        private Object createdTime;
        /**
         * id is Object here but int in the nested beans, so a JSON id of 12 read by Gson into this
         * field is the Double 12.0, not the Integer 12.
         */
        private Object id;
        private Object modifiedBy;
        private String modifiedDescription;
        private Object modifiedTime;
        /**
         * The annotation, not the field name, decides the JSON key. Renaming statusX keeps the
         * mapping to "status", but removing the annotation makes Gson look for "statusX".
         */
        @SerializedName("status")
        private String statusX;
        private Object userHealthSchemeId;
        private Object userId;
        /**
         * Null when never set; each element groups the questions of one subject type.
         */
        private List<HealthSurveySubjectTypeDtoListBean> healthSurveySubjectTypeDtoList;

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(Object modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedDescription() {
            return modifiedDescription;
        }

        public void setModifiedDescription(String modifiedDescription) {
            this.modifiedDescription = modifiedDescription;
        }

        public Object getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(Object modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public Object getUserHealthSchemeId() {
            return userHealthSchemeId;
        }

        public void setUserHealthSchemeId(Object userHealthSchemeId) {
            this.userHealthSchemeId = userHealthSchemeId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public List<HealthSurveySubjectTypeDtoListBean> getHealthSurveySubjectTypeDtoList() {
            return healthSurveySubjectTypeDtoList;
        }

        public void setHealthSurveySubjectTypeDtoList(List<HealthSurveySubjectTypeDtoListBean> healthSurveySubjectTypeDtoList) {
            this.healthSurveySubjectTypeDtoList = healthSurveySubjectTypeDtoList;
        }

        /**
         * One subject type grouping questions. countSubject is stored as received; nothing here
         * keeps it equal to the size of userHealthSurveySubjectList.
         */
        public static class HealthSurveySubjectTypeDtoListBean implements Serializable {

            private int countSubject;
            private int id;
            /**
             * Same mapping as the outer statusX: the JSON key "status" fills this field.
             */
            @SerializedName("status")
            private String statusX;
            private String subjectType;
            private String text;
            private List<UserHealthSurveySubjectListBean> userHealthSurveySubjectList;

            public int getCountSubject() {
                return countSubject;
            }

            public void setCountSubject(int countSubject) {
                this.countSubject = countSubject;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            /**
             * Returns the live list, so edits made through it change this subject type and any
             * later serialized copy.
             */
            public List<UserHealthSurveySubjectListBean> getUserHealthSurveySubjectList() {
                return userHealthSurveySubjectList;
            }

            public void setUserHealthSurveySubjectList(List<UserHealthSurveySubjectListBean> userHealthSurveySubjectList) {
                this.userHealthSurveySubjectList = userHealthSurveySubjectList;
            }

            /**
             * One question. single holds one String and multiple holds a list of Strings; nothing
             * here keeps the two consistent with each other or with answerList.
             */
            public static class UserHealthSurveySubjectListBean implements Serializable {

                private Object createdBy;
                private Object createdTime;
                private int id;
                private Object modifiedBy;
                private String modifiedDescription;
                private Object modifiedTime;
                private String optType;
                private String single;
                /**
                 * Same "status" mapping as the two levels above, so all three statusX fields read
                 * the key "status" at their own level.
                 */
                @SerializedName("status")
                private String statusX;
                private String subjectType;
                private int subjectTypeId;
                /**
                 * An int that defaults to 0 and has no annotation, so Gson matches it only through
                 * the exact key "que_state".
                 */
                private int que_state;
                private String title;
                private int userHealthSurveyId;
                /**
                 * Declared as ArrayList, so the setter accepts only an ArrayList and Gson builds
                 * one for it. ArrayList is Serializable and so is AnswerListBean, so this list
                 * does not block Java serialization.
                 */
                private ArrayList<AnswerListBean> answerList;
                /**
                 * Declared as List, so Java serialization works only if the list object actually
                 * stored is serializable; Gson fills List fields with an ArrayList.
                 */
                private List<String> multiple;

                public int getQue_state() {
                    return que_state;
                }

                public void setQue_state(int que_state) {
                    this.que_state = que_state;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getCreatedTime() {
                    return createdTime;
                }

                public void setCreatedTime(Object createdTime) {
                    this.createdTime = createdTime;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getModifiedBy() {
                    return modifiedBy;
                }

                public void setModifiedBy(Object modifiedBy) {
                    this.modifiedBy = modifiedBy;
                }

                public String getModifiedDescription() {
                    return modifiedDescription;
                }

                public void setModifiedDescription(String modifiedDescription) {
                    this.modifiedDescription = modifiedDescription;
                }

                public Object getModifiedTime() {
                    return modifiedTime;
                }

                public void setModifiedTime(Object modifiedTime) {
                    this.modifiedTime = modifiedTime;
                }

                public String getOptType() {
                    return optType;
                }

                public void setOptType(String optType) {
                    this.optType = optType;
                }

                public String getSingle() {
                    return single;
                }

                public void setSingle(String single) {
                    this.single = single;
                }

                public String getStatusX() {
                    return statusX;
                }

                public void setStatusX(String statusX) {
                    this.statusX = statusX;
                }

                public String getSubjectType() {
                    return subjectType;
                }

                public void setSubjectType(String subjectType) {
                    this.subjectType = subjectType;
                }

                public int getSubjectTypeId() {
                    return subjectTypeId;
                }

                public void setSubjectTypeId(int subjectTypeId) {
                    this.subjectTypeId = subjectTypeId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getUserHealthSurveyId() {
                    return userHealthSurveyId;
                }

                public void setUserHealthSurveyId(int userHealthSurveyId) {
                    this.userHealthSurveyId = userHealthSurveyId;
                }

                /**
                 * Returns the live ArrayList, so adding or removing answers through it changes
                 * this question.
                 */
                public ArrayList<AnswerListBean> getAnswerList() {
                    return answerList;
                }

                public void setAnswerList(ArrayList<AnswerListBean> answerList) {
                    this.answerList = answerList;
                }

                public List<String> getMultiple() {
                    return multiple;
                }

                public void setMultiple(List<String> multiple) {
                    this.multiple = multiple;
                }

                /**
                 * One answer option: its text and an int ans_state that defaults to 0. The class
                 * attaches no meaning to any particular ans_state value.
                 */
                public static class AnswerListBean implements Serializable {
                    /**
                     * Like que_state, this field is matched only by its exact snake_case name,
                     * since it has no annotation.
                     */
                    private int ans_state;

                    private String answer;

                    public int getAns_state() {
                        return ans_state;
                    }

                    public void setAns_state(int ans_state) {
                        this.ans_state = ans_state;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }
                }
            }
        }
    }
}
