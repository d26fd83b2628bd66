/*
 * Token request carrying a quantity, barcodes, member, remark, document type, labelId and
 * shopCartId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_EditTagGoodItemToGWC extends BaseRequest_TokenId_Talvonia {

    public double quantity;
    /**
     * Starts as "Y", so the field holds that value unless a caller overwrites it.
     */
    public String isSelect="Y";
    public List<String> barcodes;
    public String memberId;
    public String remark;
    public String orderDocType;
    public String labelId;
    public String shopCartId;

}
