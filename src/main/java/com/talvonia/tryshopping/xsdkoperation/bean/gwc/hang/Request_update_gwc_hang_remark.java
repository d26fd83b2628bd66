/*
 * Extends BaseRequest_TokenId_Talvonia to send remarks for each item key, each holding spec-level
 * remark entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**购物车商品添加备注信息*/
public class Request_update_gwc_hang_remark extends BaseRequest_TokenId_Talvonia{
    public List<Bean_ProductRemarks> productRemarks;
}
