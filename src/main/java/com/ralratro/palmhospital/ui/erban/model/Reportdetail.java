/*
 * Holds one report response in three parts: a header object with the subscriber's and exam's
 * details, a list of flagged items, and a list of sections, all on top of whatever BaseResponse
 * carries. Every member is a plain field with a getter that returns the stored reference and a
 * setter that replaces it, so nothing is copied, checked or derived. A field that is never set
 * stays null for objects and lists, 0 for int and 0.0 for double. The class has no JSON
 * annotations, so a name-based mapper such as Gson must find JSON keys spelled exactly like the
 * fields, including abnomal, abnomalList and abnomalCount.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * Unlike Selfhealthinfo this class does not implement Serializable, so an instance cannot go
 * through Java serialization as it is. Adding it would also require DtoBean, AbnomalListBean and
 * SectionListBean to be Serializable, because every object reachable from a field is written.
 */
public class Reportdetail extends BaseResponse {

    /**
     * Null until it is set, so callers that read header values need a null check first.
     */
    private DtoBean dto;

    /**
     * Keeps whatever order the stored list has; nothing here sorts by sequenceId or groups the
     * items by section.
     */
    private List<AbnomalListBean> abnomalList;

    /**
     * May be null rather than empty when never set, so loops over it need a guard.
     */
    private List<SectionListBean> sectionList;

    /**
     * Returns the stored DtoBean itself, so calling its setters changes this response.
     */
    public DtoBean getDto() {
        return dto;
    }

    public void setDto(DtoBean dto) {
        this.dto = dto;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * response.
     */
    public List<AbnomalListBean> getAbnomalList() {
        return abnomalList;
    }

    public void setAbnomalList(List<AbnomalListBean> abnomalList) {
        this.abnomalList = abnomalList;
    }

    public List<SectionListBean> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionListBean> sectionList) {
        this.sectionList = sectionList;
    }

    /**
     * Header record of one report. Age, height and weight are kept as text, so any arithmetic such
     * as a body-mass calculation needs parsing by the caller, who must handle null, blank and
     * non-numeric values.
     */
    public static class DtoBean {

        private String age;
        private String examAdvice;
        private String examCenter;
        /**
         * The int ids default to 0 when unset, so an unset id cannot be told apart from a real id
         * of 0.
         */
        private int examCenterId;
        /**
         * Raw text with no format enforced here, so any date parsing and its failures belong to
         * the caller.
         */
        private String examDate;
        private String examSummary;
        private String height;
        private int id;
        private int orgId;
        private String orgName;
        private String productType;
        private int productTypeId;
        private String subscriberGender;
        /**
         * subscriberId is a String while the other ids are int, so comparing it with them needs a
         * conversion.
         */
        private String subscriberId;
        private String subscriberMobile;
        private String subscriberName;
        private String weight;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getExamAdvice() {
            return examAdvice;
        }

        public void setExamAdvice(String examAdvice) {
            this.examAdvice = examAdvice;
        }

        public String getExamCenter() {
            return examCenter;
        }

        public void setExamCenter(String examCenter) {
            this.examCenter = examCenter;
        }

        public int getExamCenterId() {
            return examCenterId;
        }

        public void setExamCenterId(int examCenterId) {
            this.examCenterId = examCenterId;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getExamSummary() {
            return examSummary;
        }

        public void setExamSummary(String examSummary) {
            this.examSummary = examSummary;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getSubscriberGender() {
            return subscriberGender;
        }

        public void setSubscriberGender(String subscriberGender) {
            this.subscriberGender = subscriberGender;
        }

        public String getSubscriberId() {
            return subscriberId;
        }

        public void setSubscriberId(String subscriberId) {
            this.subscriberId = subscriberId;
        }

        public String getSubscriberMobile() {
            return subscriberMobile;
        }

        public void setSubscriberMobile(String subscriberMobile) {
            this.subscriberMobile = subscriberMobile;
        }

        public String getSubscriberName() {
            return subscriberName;
        }

        public void setSubscriberName(String subscriberName) {
            this.subscriberName = subscriberName;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * One flagged item. It carries a reading in result and unit, a numeric range in minValues and
     * maxValues, an age span in minAge and maxAge, and text in cause, explanation and comment.
     * Nothing in the class compares result with the range, so any in-range test is left to
     * callers.
     */
    public static class AbnomalListBean {
        private String abnomal;
        private String applyTo;
        private String cause;
        private String comment;
        private String commentSection;
        private String description;
        private String direction;
        private String explanation;
        private int id;
        /**
         * isKeyItem and isScope are text rather than boolean, so tests have to compare strings and
         * allow for null.
         */
        private String isKeyItem;
        private String isScope;
        /**
         * Like minAge, this is an int that reads 0 when absent, so a missing age bound looks the
         * same as a bound of 0.
         */
        private int maxAge;
        /**
         * A range that was never set reads as min 0.0 and max 0.0, the same as an explicit zero
         * range, so callers cannot use these two fields alone to tell whether a range exists.
         */
        private double maxValues;
        private int minAge;
        private double minValues;
        private String name;
        /**
         * Has the same name and type as SectionListBean.productHealthExamSectionId. Nothing here
         * links an item to its section, so callers who need that link match the two by value.
         */
        private int productHealthExamSectionId;
        private int productId;
        /**
         * Text, so a numeric reading such as "5.6" has to be parsed before it can be compared with
         * the double minValues and maxValues.
         */
        private String result;
        private String scope;
        private int sequenceId;
        private String unit;
        /**
         * Null when never set; the getter below returns this same list object, not a copy.
         */
        private List<String> urlGroup;

        public List<String> getUrlGroup() {
            return urlGroup;
        }

        public void setUrlGroup(List<String> urlGroup) {
            this.urlGroup = urlGroup;
        }

        /**
         * These two fields sit after the urlGroup accessors. Neither has an initialiser, so their
         * position in the source does not change their default of 0 or how the accessors work.
         */
        private int userHealthExamId;
        private int userHealthExamReportSectionId;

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

        public double getMaxValues() {
            return maxValues;
        }

        public void setMaxValues(double maxValues) {
            this.maxValues = maxValues;
        }

        public int getMinAge() {
            return minAge;
        }

        public void setMinAge(int minAge) {
            this.minAge = minAge;
        }

        public double getMinValues() {
            return minValues;
        }

        public void setMinValues(double minValues) {
            this.minValues = minValues;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProductHealthExamSectionId() {
            return productHealthExamSectionId;
        }

        public void setProductHealthExamSectionId(int productHealthExamSectionId) {
            this.productHealthExamSectionId = productHealthExamSectionId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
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

        public int getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(int sequenceId) {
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

    /**
     * One report section with a picture reference, a comment and abnomalCount. The count is stored
     * as given; this class does not compute it from abnomalList, so the two can differ.
     */
    public static class SectionListBean {
        /**
         * Text only; this class does not load or check what it refers to.
         */
        private String picture;
        private int abnomalCount;
        private String comment;
        private int id;
        private String name;
        private int productHealthExamSectionId;
        /**
         * A plain int; the section list is not sorted by it here, so callers that need that order
         * have to sort it themselves.
         */
        private int sequenceId;
        private int userHealthExamId;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getAbnomalCount() {
            return abnomalCount;
        }

        public void setAbnomalCount(int abnomalCount) {
            this.abnomalCount = abnomalCount;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProductHealthExamSectionId() {
            return productHealthExamSectionId;
        }

        public void setProductHealthExamSectionId(int productHealthExamSectionId) {
            this.productHealthExamSectionId = productHealthExamSectionId;
        }

        public int getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(int sequenceId) {
            this.sequenceId = sequenceId;
        }

        public int getUserHealthExamId() {
            return userHealthExamId;
        }

        public void setUserHealthExamId(int userHealthExamId) {
            this.userHealthExamId = userHealthExamId;
        }
    }


}
