package com.talvonia.tryshopping.entity.model.coupon;

import java.io.Serializable;

public class CouponMemberInfoBean implements Serializable {

    public String userName;
    public String sex;
    public String phone;
    public String id;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId() {
        return id;
    }
}
