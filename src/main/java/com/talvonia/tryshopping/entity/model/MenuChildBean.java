package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class MenuChildBean implements Serializable {

    public int isDisplay;
    public String funName;
    public String funCode;
    public String funId;

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getFunName() {
        return funName;
    }

    public String getFunCode() {
        return funCode;
    }
}
