/*
 * Holds one record with string fields for names, prices, address, distance and counts, plus a
 * selection flag, an integer count and a list of MedicialCenterItemVo, each reached through a
 * getter and setter. No value is parsed or checked on the way in or out. The class is
 * Serializable, and ArrayList writes its elements, so a populated instance serializes only if its
 * list elements can be serialized too.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicialSetVo implements Serializable {

    private String createTime;
    private String tid;
    private String remark;
    private String sex;
    /**
     * groupPrice, price and basePrice are all Strings, so no arithmetic or rounding happens here;
     * callers must parse them and decide what a null or empty price means.
     */
    private String groupPrice;
    private String mcName;
    private String mcIcon;
    private String mcAddress;
    private String shortAddress;
    /**
     * distance and lookCount are text as well, so sorting by them as strings puts "10" before "9";
     * numeric ordering needs parsing first.
     */
    private String distance;
    private String lookCount;
    private String priceRate;
    private String price;
    private String commentsRate;
    private String mcConcatPhone;
    /**
     * isCollect is a String flag, unlike isSelected below, which is a real boolean.
     */
    private String isCollect;
    private String medicalCenterId;
    /**
     * isSelected and nums are the only primitive fields, so they can never be null: isSelected
     * starts false and nums starts at 0 until set.
     */
    private boolean isSelected;
    private int nums;
    private String basePrice;
    private String msIcon;
    private String name;
    private String type;
    /**
     * The item list is stored by reference, so the list returned by getItemVoList is the one
     * passed to setItemVoList, and changes made through either one reach this object.
     */
    private ArrayList<MedicialCenterItemVo> itemVoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedicalCenterId() {
        return medicalCenterId;
    }

    public void setMedicalCenterId(String medicalCenterId) {
        this.medicalCenterId = medicalCenterId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommentsRate() {
        return commentsRate;
    }

    public void setCommentsRate(String commentsRate) {
        this.commentsRate = commentsRate;
    }



    public ArrayList<MedicialCenterItemVo> getItemVoList() {
        return itemVoList;
    }

    public void setItemVoList(ArrayList<MedicialCenterItemVo> itemVoList) {
        this.itemVoList = itemVoList;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLookCount() {
        return lookCount;
    }

    public void setLookCount(String lookCount) {
        this.lookCount = lookCount;
    }

    public String getPriceRate() {
        return priceRate;
    }

    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Under JavaBeans naming, isSelected and setSelected define a property called selected, not
     * isSelected, which matters to any reflection-based reader of this class.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getMcConcatPhone() {
        return mcConcatPhone;
    }

    public void setMcConcatPhone(String mcConcatPhone) {
        this.mcConcatPhone = mcConcatPhone;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getMsIcon() {
        return msIcon;
    }

    public void setMsIcon(String msIcon) {
        this.msIcon = msIcon;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }
}
