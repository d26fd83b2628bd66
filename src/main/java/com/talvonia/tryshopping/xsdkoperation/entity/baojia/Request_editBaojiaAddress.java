/*
 * Address fields sent with the token-based base request, named to match those in
 * Bean_AddressInfo_GYS.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_editBaojiaAddress extends BaseRequest_TokenId_Talvonia {
    public String addressId;
    public String consignee;
    public String consiPhone;
    public String provinceName;
    public String cityName;
    public String regionName;
    public String conAddress;
    /**
     * isDefault is a String here, while Bean_AddressInfo_GYS holds it as an int.
     */
    public String isDefault;
}
