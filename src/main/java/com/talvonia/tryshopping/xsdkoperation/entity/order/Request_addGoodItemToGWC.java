/*
 * Token request with eleven fields: a double quantity, item and spec ids, barcodes and labelIds
 * lists, plus member, remark, document type, ptype, isSuit and planId Strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_addGoodItemToGWC extends BaseRequest_TokenId_Talvonia {

    public double quantity;
    public String itemId;
    public String specId;
    public List<String> barcodes;
    public String memberId;
    public String remark;
    public String orderDocType;
    public String ptype;
    public List<String> labelIds;
    public String isSuit;
    public String planId;

}
