/*
 * Carries a list of test-item rows plus a separate abnomalCount, all as plain storage with getters
 * and setters. Each ListBean row holds a textual result next to numeric bounds (minValues and
 * maxValues as float, minAge and maxAge as int), several free-text fields and an optional list of
 * strings in urlGroup. Nothing here computes the count from the rows or checks a result against
 * its bounds; both are left to whoever reads the object.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

public class Testitemdetail extends BaseResponse{

    /**
     * Stored independently of list and never derived from it. It can disagree with the number of
     * rows whose abnomal field is set, and it reads 0 if never filled.
     */
    private int abnomalCount;
    /**
     * This is null when never set, which is different from an empty list. The setter keeps the
     * caller's reference, so later changes to that list show through getList().
     */
    private List<ListBean> list;

    public int getAbnomalCount() {
        return abnomalCount;
    }

    public void setAbnomalCount(int abnomalCount) {
        this.abnomalCount = abnomalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row pairs a result string with its bounds and descriptive texts. The int and float
     * fields read 0 when unset, while the String and Object fields read null.
     */
    public static class ListBean {

        /**
         * This flag is text, not a boolean, so testing it means comparing strings; null means it
         * was never set.
         */
        private String abnomal;
        private String applyTo;
        private String cause;
        private String comment;
        private String commentSection;
        private String description;
        private String direction;
        private String explanation;
        private int id;
        private String isKeyItem;
        /**
         * isScope and scope are both Strings; nothing here relates them to the numeric bounds
         * below.
         */
        private String isScope;
        /**
         * A row with no age limits reads minAge 0 and maxAge 0, which is indistinguishable from a
         * real 0–0 range.
         */
        private int maxAge;
        /**
         * float cannot hold most decimals exactly: 6.1f is stored as about 6.0999999. Comparing
         * Double.parseDouble("6.1") against it finds 6.1 larger, so a result equal to the bound
         * reads as above it; Float.parseFloat gives equal values instead.
         */
        private float maxValues;
        private int minAge;
        private float minValues;
        private String name;
        /**
         * These ids are Object, so their runtime type depends on how they were filled. Check the
         * type before casting.
         */
        private Object productHealthExamSectionId;
        private Object productId;
        /**
         * The result is text while the bounds are float, so a range check must parse it first. A
         * non-numeric result makes Float.parseFloat throw NumberFormatException.
         */
        private String result;
        private String scope;
        private Object sequenceId;
        private String unit;
        /**
         * userHealthExamId and userHealthExamReportSectionId are int and read 0 when unset, while
         * the product ids above are Object and read null.
         */
        private int userHealthExamId;
        private int userHealthExamReportSectionId;
        /**
         * This is null when absent rather than empty. Like list, its reference is stored and
         * returned without copying.
         */
        private List<String> urlGroup;

        /**
         * The accessor order differs from the field order; Java and Gson binding do not depend on
         * it.
         */
        public List<String> getUrlGroup() {
            return urlGroup;
        }

        public void setUrlGroup(List<String> urlGroup) {
            this.urlGroup = urlGroup;
        }

        public String getAbnomal() {
            return abnomal;
        }

        public void setAbnomal(String abnomal) {
            this.abnomal = abnomal;
        }

        public String getApplyTo() {
            return applyTo;
        }

        public void setApplyTo(String applyTo) {
            this.applyTo = applyTo;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCommentSection() {
            return commentSection;
        }

        public void setCommentSection(String commentSection) {
            this.commentSection = commentSection;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsKeyItem() {
            return isKeyItem;
        }

        public void setIsKeyItem(String isKeyItem) {
            this.isKeyItem = isKeyItem;
        }

        public String getIsScope() {
            return isScope;
        }

        public void setIsScope(String isScope) {
            this.isScope = isScope;
        }

        public int getMaxAge() {
            return maxAge;
        }

        public void setMaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        public float getMaxValues() {
            return maxValues;
        }

        public void setMaxValues(float maxValues) {
            this.maxValues = maxValues;
        }

        public int getMinAge() {
            return minAge;
        }

        public void setMinAge(int minAge) {
            this.minAge = minAge;
        }

        public float getMinValues() {
            return minValues;
        }

        public void setMinValues(float minValues) {
            this.minValues = minValues;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getProductHealthExamSectionId() {
            return productHealthExamSectionId;
        }

        public void setProductHealthExamSectionId(Object productHealthExamSectionId) {
            this.productHealthExamSectionId = productHealthExamSectionId;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public Object getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(Object sequenceId) {
            this.sequenceId = sequenceId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUserHealthExamId() {
            return userHealthExamId;
        }

        public void setUserHealthExamId(int userHealthExamId) {
            this.userHealthExamId = userHealthExamId;
        }

        public int getUserHealthExamReportSectionId() {
            return userHealthExamReportSectionId;
        }

        public void setUserHealthExamReportSectionId(int userHealthExamReportSectionId) {
            this.userHealthExamReportSectionId = userHealthExamReportSectionId;
        }
    }
}
