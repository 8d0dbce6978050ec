package com.ralratro.palmhospital.ui.erban.model;

/**
 * 医生服务下单时提交的预约信息（转为json上传）
 */
public class DocServicetime extends Quickjson {

    private String age;
    private String sex;
    private String schedule;
    //时间段
    private String period;

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
