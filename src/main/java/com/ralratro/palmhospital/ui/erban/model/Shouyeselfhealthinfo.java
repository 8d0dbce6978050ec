/*
 * Holds one response body as three independent parts: a single PhrDtoBean, a single UserHealthBean
 * and a list of PhrListBean, each with plain getters and setters and no checks or derived values.
 * The nested classes are static, so each can be created and filled without an outer instance. The
 * @SerializedName on one field shows Gson binding; the other fields bind by their Java names under
 * Gson's default naming. No call order is required, and any field never set reads as null, 0 or
 * 0.0.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.google.gson.annotations.SerializedName;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

/**
 * Each of the three top-level references is null until set. A caller reading getPhrDto(),
 * getUserHealth() and getPhrList() has to null-check each one separately.
 */
public class Shouyeselfhealthinfo extends BaseResponse {

    private PhrDtoBean phrDto;
    private UserHealthBean userHealth;
    /**
     * A null list (never set) and an empty list are different states; a caller iterating it must
     * check for null first.
     */
    private List<PhrListBean> phrList;

    public PhrDtoBean getPhrDto() {
        return phrDto;
    }

    public void setPhrDto(PhrDtoBean phrDto) {
        this.phrDto = phrDto;
    }

    public UserHealthBean getUserHealth() {
        return userHealth;
    }

    public void setUserHealth(UserHealthBean userHealth) {
        this.userHealth = userHealth;
    }

    public List<PhrListBean> getPhrList() {
        return phrList;
    }

    /**
     * Stores the caller's list reference without copying, and getPhrList() returns that same
     * object. Adding or removing items through either reference changes what the other sees.
     */
    public void setPhrList(List<PhrListBean> phrList) {
        this.phrList = phrList;
    }

    /**
     * Counts here are int, so a count that was never filled reads as 0 and cannot be told apart
     * from a real zero. Ids have mixed types: healthExamId and healthSchemeId are String, while
     * healthSurveyId and id are int.
     */
    public static class PhrDtoBean {

        /**
         * Age, height and weight are text, so any arithmetic needs parsing. For example,
         * Integer.parseInt("35") gives 35, while an empty or non-numeric string throws
         * NumberFormatException.
         */
        private String age;
        private String examDate;
        private String gender;
        /**
         * Being a primitive, this reads 0 both when the count is zero and when no value was
         * supplied.
         */
        private int healthExamCount;
        private String healthExamId;
        private int healthSchemeCount;
        private String healthSchemeId;
        private int healthSurveyId;
        private String height;
        private int id;
        private String idNumber;
        /**
         * This is text rather than a boolean, so a check on it has to compare strings.
         */
        private String isExercised;
        private String maritalStatus;
        private String mobile;
        private String name;
        /**
         * Declared as Object, so its runtime type depends on how it was filled. Gson turns a JSON
         * number bound to an Object field into a Double, so a target of 8000 reads back as 8000.0,
         * and casting it to Integer throws ClassCastException. ExerciseDtoBean in Stepbean
         * declares the same name as int.
         */
        private Object stepTarget;
        private int surveyCount;
        private String weight;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getHealthExamCount() {
            return healthExamCount;
        }

        public void setHealthExamCount(int healthExamCount) {
            this.healthExamCount = healthExamCount;
        }

        public String getHealthExamId() {
            return healthExamId;
        }

        public void setHealthExamId(String healthExamId) {
            this.healthExamId = healthExamId;
        }

        public int getHealthSchemeCount() {
            return healthSchemeCount;
        }

        public void setHealthSchemeCount(int healthSchemeCount) {
            this.healthSchemeCount = healthSchemeCount;
        }

        public String getHealthSchemeId() {
            return healthSchemeId;
        }

        public void setHealthSchemeId(String healthSchemeId) {
            this.healthSchemeId = healthSchemeId;
        }

        public int getHealthSurveyId() {
            return healthSurveyId;
        }

        public void setHealthSurveyId(int healthSurveyId) {
            this.healthSurveyId = healthSurveyId;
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

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getIsExercised() {
            return isExercised;
        }

        public void setIsExercised(String isExercised) {
            this.isExercised = isExercised;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * To get a whole number, test for Number and call intValue(). For example, a Double 8000.0
         * becomes 8000.
         */
        public Object getStepTarget() {
            return stepTarget;
        }

        public void setStepTarget(Object stepTarget) {
            this.stepTarget = stepTarget;
        }

        public int getSurveyCount() {
            return surveyCount;
        }

        public void setSurveyCount(int surveyCount) {
            this.surveyCount = surveyCount;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Readings such as glucose, heart rate and pressures are held as Strings, while id, modifiedBy
     * and phrId are int. No method here parses, compares or validates the readings.
     */
    public static class UserHealthBean {

        /**
         * createdBy is Object while modifiedBy is int. An absent modifiedBy reads 0, but an absent
         * createdBy reads null.
         */
        private Object createdBy;
        private String createdTime;
        /**
         * glu and glu2 are two separate text values. Nothing links or compares them here.
         */
        private String glu;
        private String glu2;
        private String heartRate;
        /**
         * High and low pressure are stored independently, and nothing here checks that high is at
         * least low, or that either is numeric.
         */
        private String highPressure;
        private int id;
        private String lowPressure;
        private int modifiedBy;
        private String modifiedDescription;
        private String modifiedTime;
        private int phrId;
        /**
         * Gson binds the JSON key "status" to this field. Renaming the Java field leaves the key
         * unchanged. Removing the annotation would make Gson look for "statusX" instead, so a
         * payload keyed "status" would leave the field null.
         */
        @SerializedName("status")
        private String statusX;

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getGlu2() {
            return glu2;
        }

        public void setGlu2(String glu2) {
            this.glu2 = glu2;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public int getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(int modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedDescription() {
            return modifiedDescription;
        }

        public void setModifiedDescription(String modifiedDescription) {
            this.modifiedDescription = modifiedDescription;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public int getPhrId() {
            return phrId;
        }

        public void setPhrId(int phrId) {
            this.phrId = phrId;
        }

        /**
         * The accessor pair follows the Java field name, not the JSON key "status".
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }

    /**
     * Uses the same field names as PhrDtoBean, but examDate, healthExamCount, healthSchemeCount
     * and surveyCount are Object here. Copying between the two classes therefore needs per-field
     * conversion. For example, a count of 2 bound through Gson arrives here as Double 2.0, and
     * ((Number) v).intValue() yields the 2 that PhrDtoBean's int field expects.
     */
    public static class PhrListBean {

        private String age;
        /**
         * This is Object here but String in PhrDtoBean, so passing it to code expecting a String
         * needs an instanceof check or toString().
         */
        private Object examDate;
        private String gender;
        /**
         * Unlike the int in PhrDtoBean, this reads null when absent, so a missing count can be
         * told apart from zero.
         */
        private Object healthExamCount;
        private String healthExamId;
        private Object healthSchemeCount;
        private String healthSchemeId;
        private int healthSurveyId;
        private String height;
        private int id;
        private String idNumber;
        private String isExercised;
        private String maritalStatus;
        private String mobile;
        private String name;
        private Object stepTarget;
        /**
         * This holds whatever object was assigned, and null when never set. Callers must check the
         * runtime type before using it as a number.
         */
        private Object surveyCount;
        private String weight;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public Object getExamDate() {
            return examDate;
        }

        public void setExamDate(Object examDate) {
            this.examDate = examDate;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Object getHealthExamCount() {
            return healthExamCount;
        }

        public void setHealthExamCount(Object healthExamCount) {
            this.healthExamCount = healthExamCount;
        }

        public String getHealthExamId() {
            return healthExamId;
        }

        public void setHealthExamId(String healthExamId) {
            this.healthExamId = healthExamId;
        }

        public Object getHealthSchemeCount() {
            return healthSchemeCount;
        }

        public void setHealthSchemeCount(Object healthSchemeCount) {
            this.healthSchemeCount = healthSchemeCount;
        }

        public String getHealthSchemeId() {
            return healthSchemeId;
        }

        public void setHealthSchemeId(String healthSchemeId) {
            this.healthSchemeId = healthSchemeId;
        }

        public int getHealthSurveyId() {
            return healthSurveyId;
        }

        public void setHealthSurveyId(int healthSurveyId) {
            this.healthSurveyId = healthSurveyId;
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

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getIsExercised() {
            return isExercised;
        }

        public void setIsExercised(String isExercised) {
            this.isExercised = isExercised;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getStepTarget() {
            return stepTarget;
        }

        public void setStepTarget(Object stepTarget) {
            this.stepTarget = stepTarget;
        }

        /**
         * Returns the stored object unchanged; any conversion to int is the caller's job.
         */
        public Object getSurveyCount() {
            return surveyCount;
        }

        public void setSurveyCount(Object surveyCount) {
            this.surveyCount = surveyCount;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
