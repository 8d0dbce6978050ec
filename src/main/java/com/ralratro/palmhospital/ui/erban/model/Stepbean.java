/*
 * Wraps one ExerciseDtoBean under exerciseDto, using plain getters and setters with no logic.
 * Almost every nested field is Object, so readers see whatever runtime type the filler produced.
 * Only stepTarget is a primitive int, and isExercised and modifiedDescription are Strings.
 * exerciseDto is null until set, so it must be checked before any nested value is read.
 */
package com.ralratro.palmhospital.ui.erban.model;

import com.ralratro.palmhospital.ui.erban.https.BaseResponse;

public class Stepbean  extends BaseResponse{

    private ExerciseDtoBean exerciseDto;

    public ExerciseDtoBean getExerciseDto() {
        return exerciseDto;
    }

    public void setExerciseDto(ExerciseDtoBean exerciseDto) {
        this.exerciseDto = exerciseDto;
    }

    /**
     * Averages, daily and weekly figures and ids are all Object. Arithmetic on them needs an
     * instanceof Number check followed by intValue() or doubleValue(), and an unset value is null.
     */
    public static class ExerciseDtoBean {

        private Object averageDistance;
        private Object averageEnergy;
        private Object averageStep;
        private Object createdBy;
        private Object createdTime;
        private Object dailyDistance;
        private Object dailyEnergy;
        /**
         * Comparing this with stepTarget needs a numeric conversion and floating division. For
         * example, 6000 steps against a target of 8000 gives 6000.0 / 8000 = 0.75, while int
         * division 6000 / 8000 gives 0.
         */
        private Object dailyStep;
        private Object exerciseId;
        /**
         * This id is Object here, while the id fields in Shouyeselfhealthinfo's beans are int.
         */
        private Object id;
        /**
         * This is text, as in PhrDtoBean, so any yes/no check is a string comparison.
         */
        private String isExercised;
        private Object modifiedBy;
        private String modifiedDescription;
        private Object modifiedTime;
        private Object phrId;
        /**
         * As a primitive, this reads 0 when never set. Int division by it then throws
         * ArithmeticException, and floating division gives Infinity or NaN. PhrDtoBean declares
         * the same name as Object.
         */
        private int stepTarget;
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

        public Object getDailyStep() {
            return dailyStep;
        }

        public void setDailyStep(Object dailyStep) {
            this.dailyStep = dailyStep;
        }

        public Object getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(Object exerciseId) {
            this.exerciseId = exerciseId;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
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
         * Returns 0 rather than null when no target was set, so a zero target and a missing one
         * look the same.
         */
        public int getStepTarget() {
            return stepTarget;
        }

        public void setStepTarget(int stepTarget) {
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
