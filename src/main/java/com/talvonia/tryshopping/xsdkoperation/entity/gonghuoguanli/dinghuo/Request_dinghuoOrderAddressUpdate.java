/*
 * Holds an address update: the address id, receiver name and phone, and the default flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_dinghuoOrderAddressUpdate extends BaseRequest_TokenId_Talvonia {
    public String addressId;
    public String consignee;
    public String consiPhone;
    public String isDefault;//是否默认地址"1"默认"0"不是默认地址
}
