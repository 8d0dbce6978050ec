/*
 * Holds one saved-entry record of string ids, names, prices, icon and address, with plain getters
 * and setters; values are stored as given, with no parsing or checks, and stay null until set.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MycollectVo implements Serializable {

    private String medicialSetId;
    private String msName;
    /**
     * msPrice and msGroupPrice are Strings, so callers must parse them before any arithmetic;
     * nothing here ties them to the id held in medicialSetId.
     */
    private String msPrice;
    private String msGroupPrice;
    private String mcIcon;
    private String mcAddress;
    private String mcName;
    /**
     * tid and consumerId carry no equality meaning here; equals and hashCode come from Object, so
     * duplicate records are not merged in sets.
     */
    private String tid;
    private String consumerId;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMedicialSetId() {
        return medicialSetId;
    }

    public void setMedicialSetId(String medicialSetId) {
        this.medicialSetId = medicialSetId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getMsName() {
        return msName;
    }

    public void setMsName(String msName) {
        this.msName = msName;
    }

    public String getMsPrice() {
        return msPrice;
    }

    public void setMsPrice(String msPrice) {
        this.msPrice = msPrice;
    }

    public String getMsGroupPrice() {
        return msGroupPrice;
    }

    public void setMsGroupPrice(String msGroupPrice) {
        this.msGroupPrice = msGroupPrice;
    }

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    public String getMcIcon() {
        return mcIcon;
    }

    public void setMcIcon(String mcIcon) {
        this.mcIcon = mcIcon;
    }

    public String getMcAddress() {
        return mcAddress;
    }

    public void setMcAddress(String mcAddress) {
        this.mcAddress = mcAddress;
    }
}
