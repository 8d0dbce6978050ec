/*
 * Holds two counts as unparsed Strings; a caller summing them must convert each one first and
 * handle null, since neither has a default value.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class TaskCountVo implements Serializable {

    private String notCompleteCount;
    private String completeCount;

    public String getNotCompleteCount() {
        return notCompleteCount;
    }

    public void setNotCompleteCount(String notCompleteCount) {
        this.notCompleteCount = notCompleteCount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }
}
