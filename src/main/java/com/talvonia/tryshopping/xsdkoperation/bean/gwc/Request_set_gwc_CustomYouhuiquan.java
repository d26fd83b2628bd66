/*
 * Request that sets a custom discount on the cart named by shopCartKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 设置整单金额折扣
 */


public class Request_set_gwc_CustomYouhuiquan extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    /**
     1:整单折扣，范围：1-10
     2:整单立减，金额
     */
    public int customDiscountType;
    public String fastWayDiscountCode;
    /**
     * Read according to customDiscountType: a rate such as 8.5 for type 1, or a money amount for
     * type 2.
     */
    public double discountVal;
}
