package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;

public class ProportionBean implements Serializable {

    public String staffId;
    public String staffName;
    public Double proportion;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public Double getProportion() {
        return proportion;
    }

    public void setProportion(Double proportion) {
        this.proportion = proportion;
    }
}
