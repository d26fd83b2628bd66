package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ActivityItemBean implements Serializable {

    public String imageUrlFull;
    public String actName;
    public String joinTime;
    public String actID;
    public String beginDate;
    public String endDate;

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getActName() {
        return actName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getActID() {
        return actID;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
