package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;

public class StaffsBean implements Serializable {

    public String staffId;
    public Double proportion;

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setProportion(Double proportion) {
        this.proportion = proportion;
    }
}
