package com.talvonia.tryshopping.entity.model.member;

import java.io.Serializable;

public class BabyInfoBean implements Serializable {

    public String birthDate;
    public String mbId;
    public String name;
    public String sex;
    public String place;

    public String getBirthDate() {
        return birthDate;
    }

    public String getMbId() {
        return mbId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPlace() {
        return place;
    }
}
