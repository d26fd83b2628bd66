package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class SupplierBean implements Serializable {

    public String supName;
    public String createName;
    public String createDate;
    public String linkMan;
    public String phone;
    public String provinceName;
    public String cityName;
    public String regionName;
    public String address;
    public String remark;
    public int isActive;
    public String supplierId;
    public String sex;

    public String getSupName() {
        return supName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSex() {
        return sex;
    }
}
