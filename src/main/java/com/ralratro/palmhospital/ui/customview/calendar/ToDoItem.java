package com.ralratro.palmhospital.ui.customview.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历选择的待办项：记录所选的日期
 */
public class ToDoItem {

    private long _id;
    private String content;
    private Date createDate;
    private Date alertTime;
    private int duplicate;
    private int priority;
    private Date time;

    public ToDoItem(String content) {
        this.content = content;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setAlertTime(Date alertTime) {
        this.alertTime = alertTime;
    }

    public void setDuplicate(int duplicate) {
        this.duplicate = duplicate;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * 设置日期（月份从 0 开始，与 DatePicker 一致）
     */
    public void setTime(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        time = calendar.getTime();
    }

    public Date getTime() {
        return time;
    }
}
