package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class AddressManageBean implements Serializable {

    public String provinceName;
    public String cityName;
    public String regionName;
    public String address;
    public String addressId;
    public String name;
    public String phone;
    public String provinceCode;
    public String cityCode;
    public String regionCode;
    public int isDefault;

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

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
