/*
 * Token-based request whose only own field is the supplierId it is sent with.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

// 	供应商商品打标签获取
public class Request_getGoodMarkGYS extends BaseRequest_TokenId_Talvonia {
    public String supplierId; // String	供应商编号Id true
}
