package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class MedicialCenterItemVo implements Serializable {

    private String tid;
    private String name;
    private String remark;
    private String groupPrice;
    private String basePrice;
    private boolean isSelected;
    private boolean isShow;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
