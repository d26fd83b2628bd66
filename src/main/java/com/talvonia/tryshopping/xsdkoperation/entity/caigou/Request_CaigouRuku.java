/*
 * Token-based request carrying an orderId, a remark and a list of Bean_Items_CaigouRuku lines with
 * quantities, prices and barcodes.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_CaigouRuku extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单ID
    public String remark;//单据备注
    public List<Bean_Items_CaigouRuku> items;
}
