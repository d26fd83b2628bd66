/*
 * Request to create an order with consignee, phone, address, remark, take date and total money.
 * Money and date are strings, so no numeric or date check happens here.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_newDinghuoOrder extends BaseRequest_TokenId_Talvonia {

    public String consignee;// 收货人
    public String phone;// 收货人电话
    public String address;// 收货地址
    public String remark;// 备注
    public String takeDate; // 收货日期：2017-07-02
    public String realMoney;// 出的货总金额，如果是多个需要求和

}
