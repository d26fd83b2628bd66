/*
 * Holds the fields for placing a new order: receiver, address, phone, remark, address and invoice
 * header ids, take date and real money, each as a string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_dinghuoOrderAdd extends BaseRequest_TokenId_Talvonia {

    //地址信息
    public String consignee;//收货人
    public String address;//收货地址
    public String phone;//联系电话
    public String remark;//备注
    public String addressId;
    public String invoiceHeaderId;
    public String takeDate;
    public String realMoney;

}
