package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class ElementsVo implements Serializable {

    private String elementName;
    private String elementVal;
    private String units;
    private String isLevels;

    public String getElementName() {
        return elementName;
    }

    public String getElementVal() {
        return elementVal;
    }

    public String getUnits() {
        return units;
    }

    public String getIsLevels() {
        return isLevels;
    }
}
