/*
 * Holds a response made of an untyped exerciseDto and a list of exercise entries. Most number-like
 * entry fields are typed Object, so a Gson read turns JSON numbers into Double and absent values
 * into null, while the few int fields fall back to 0. Accessors store and return references with
 * no checks and no derived values.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

import java.util.List;

public class SevenDayExercise extends BaseResponse {

    /**
     * Typed Object, so its content is whatever the mapper builds; with Gson a JSON object becomes
     * a map, and callers must cast it before use.
     */
    private Object exerciseDto;
    /**
     * Kept in the order received. Its size is not checked here, so callers that index into it need
     * a bounds check and must also allow for null.
     */
    private List<UserSevenDayExerciseBean> userSevenDayExercise;

    public Object getExerciseDto() {
        return exerciseDto;
    }

    public void setExerciseDto(Object exerciseDto) {
        this.exerciseDto = exerciseDto;
    }

    public List<UserSevenDayExerciseBean> getUserSevenDayExercise() {
        return userSevenDayExercise;
    }

    public void setUserSevenDayExercise(List<UserSevenDayExerciseBean> userSevenDayExercise) {
        this.userSevenDayExercise = userSevenDayExercise;
    }

    /**
     * One exercise entry. Only createdBy, dailyStep and id are int; the averages, distances,
     * energy and targets are Object. For example, a JSON dailyDistance of 3 comes back from Gson
     * as the Double 3.0 and a missing one as null, while a missing dailyStep reads 0.
     */
    public static class UserSevenDayExerciseBean {

        private Object averageDistance;
        private Object averageEnergy;
        private Object averageStep;
        private int createdBy;
        /**
         * Text with no format enforced here, so any date parsing belongs to the caller.
         */
        private String createdTime;
        private Object dailyDistance;
        private Object dailyEnergy;
        /**
         * Reads 0 both when no steps were recorded and when the key was absent, so the two cases
         * look the same.
         */
        private int dailyStep;
        private Object exerciseId;
        private int id;
        /**
         * A text flag rather than a boolean, so tests have to compare strings and allow for null.
         */
        private String isExercised;
        private Object modifiedBy;
        private String modifiedDescription;
        private Object modifiedTime;
        private Object phrId;
        /**
         * Typed Object, so comparing dailyStep with it needs a cast or conversion. For example,
         * with Gson a target of 8000 is the Double 8000.0 and must be converted before it is
         * compared with an int.
         */
        private Object stepTarget;
        private Object userId;
        private Object weeklyDistance;

        public Object getAverageDistance() {
            return averageDistance;
        }

        public void setAverageDistance(Object averageDistance) {
            this.averageDistance = averageDistance;
        }

        public Object getAverageEnergy() {
            return averageEnergy;
        }

        public void setAverageEnergy(Object averageEnergy) {
            this.averageEnergy = averageEnergy;
        }

        public Object getAverageStep() {
            return averageStep;
        }

        public void setAverageStep(Object averageStep) {
            this.averageStep = averageStep;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public Object getDailyDistance() {
            return dailyDistance;
        }

        public void setDailyDistance(Object dailyDistance) {
            this.dailyDistance = dailyDistance;
        }

        public Object getDailyEnergy() {
            return dailyEnergy;
        }

        public void setDailyEnergy(Object dailyEnergy) {
            this.dailyEnergy = dailyEnergy;
        }

        public int getDailyStep() {
            return dailyStep;
        }

        public void setDailyStep(int dailyStep) {
            this.dailyStep = dailyStep;
        }

        public Object getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(Object exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsExercised() {
            return isExercised;
        }

        public void setIsExercised(String isExercised) {
            this.isExercised = isExercised;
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

        public Object getPhrId() {
            return phrId;
        }

        public void setPhrId(Object phrId) {
            this.phrId = phrId;
        }

        /**
         * Returns the stored value as it is, so the caller must check for null and for its actual
         * type before using it.
         */
        public Object getStepTarget() {
            return stepTarget;
        }

        public void setStepTarget(Object stepTarget) {
            this.stepTarget = stepTarget;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getWeeklyDistance() {
            return weeklyDistance;
        }

        public void setWeeklyDistance(Object weeklyDistance) {
            this.weeklyDistance = weeklyDistance;
        }
    }
}
