/*
 * Public-field address record; Response_getGYSInfo carries one as addressInfo and a list of them
 * as addressInfos.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import java.io.Serializable;

/**
 * Implements Serializable so instances can pass through Java object serialization.
 */
public class Bean_AddressInfo_GYS implements Serializable {
    public String conAddress;
    public String addressId;
    public int allowEdit;
    /**
     * isDefault and allowEdit are ints here, unlike the String isDefault in
     * Request_editBaojiaAddress.
     */
    public int isDefault;
    public String conCode;
    public String consignee;
    public String consiPhone;
    public String regionName;
    public String cityName;
    public String provinceName;
    public String postcode;
    public String receiveNetCode;
    public String receiveNetName;
}
