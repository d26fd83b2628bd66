package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.io.Serializable;

/**
 * Delivery address; Serializable so it can be passed whole between screens. isDefault is a String,
 * not a boolean.
 */
public class Bean_Data_address implements Serializable {
	/** 地址主键ID*/
    public String addressId;
    /** 会员ID*/
    public String memberId;
    /** 收货人姓名*/
    public String name;
    /** 收货人电话*/
    public String phone;
    /** 省*/
    public String provinceCode;
    /** 省名称*/
    public String provinceName;
    /** 市*/
    public String cityCode;
    /** 市名称*/
    public String cityName;
    /** 区*/
    public String regionCode;
    /** 区名称*/
    public String regionName;
    /** 地址*/
    public String address;
    /** 是否是默认地址*/
    public String isDefault;
    
}
