/*
 * Order request whose fields sit on top of the token carried by BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_addBaojiaOrder extends BaseRequest_TokenId_Talvonia {
    public String takeDate;
    /**
     * Each line is a Bean_Items_addBaojiaOrder; realMoney goes out as a double and needInvoice as
     * a String.
     */
    public List<com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_Items_addBaojiaOrder> items;
    public String remark;
    public String consignee;
    public String address;
    public String phone;
    public String needInvoice;
    public double realMoney;
}
