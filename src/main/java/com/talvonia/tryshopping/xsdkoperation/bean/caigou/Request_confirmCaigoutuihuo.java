/*
 * Token-based request with orderId, status, remark and Bean_ItemList_caigoutuihuo lines carrying
 * quantities, units, batches and barcodes.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_confirmCaigoutuihuo extends BaseRequest_TokenId_Talvonia {

    public String orderId;
    public String status;
    public String remark;
    public List<Bean_ItemList_caigoutuihuo> itemList;
}
