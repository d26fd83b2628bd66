package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;

public class GuideListBean implements Serializable {

    public String staffName;
    public String staffId;
    public boolean isSelect;
    public String staffCode;
    public String userCode;
    public String headImage;
    public String sex;
    public String scId;

    public String getStaffName() {
        return staffName;
    }

    public String getStaffId() {
        return staffId;
    }
}
