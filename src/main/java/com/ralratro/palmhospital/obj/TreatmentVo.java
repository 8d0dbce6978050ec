/*
 * Holds one record of descriptive text fields, a name, a tid and a selection flag, each behind a
 * getter and setter; no value is parsed or checked, and the strings stay null until set.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class TreatmentVo implements Serializable {

    private String iIlnessId;
    private String createTime;
    private String descript;
    private String preventive;
    private String treat;
    private String fzCheck;
    private String signs;
    private String detailZz;
    private String illReason;
    /**
     * isselected is the only primitive field, so it starts false; its accessors isIsselected and
     * setIsselected make bean introspection report a property named isselected.
     */
    private boolean isselected;
    private String remark;
    private String name;
    /**
     * tid is only stored; equals and hashCode are inherited from Object, so two treatments with
     * the same tid are different map keys.
     */
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public String getIllReason() {
        return illReason;
    }

    public void setIllReason(String illReason) {
        this.illReason = illReason;
    }

    public String getDetailZz() {
        return detailZz;
    }

    public void setDetailZz(String detailZz) {
        this.detailZz = detailZz;
    }

    public String getSigns() {
        return signs;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public String getFzCheck() {
        return fzCheck;
    }

    public void setFzCheck(String fzCheck) {
        this.fzCheck = fzCheck;
    }

    public String getTreat() {
        return treat;
    }

    public void setTreat(String treat) {
        this.treat = treat;
    }

    public String getPreventive() {
        return preventive;
    }

    public void setPreventive(String preventive) {
        this.preventive = preventive;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The letter after get and set is already lowercase, so bean introspection reports this
     * property as iIlnessId, matching the field; renaming these accessors to capitalise that
     * letter would change the property name that reflection-based readers see.
     */
    public String getiIlnessId() {
        return iIlnessId;
    }

    public void setiIlnessId(String iIlnessId) {
        this.iIlnessId = iIlnessId;
    }

}
