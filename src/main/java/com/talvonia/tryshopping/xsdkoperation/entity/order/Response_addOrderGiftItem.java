/*
 * Response adding quantity and selQty as doubles, the same pair Bean_Plan_orderGiftList holds.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_addOrderGiftItem extends BaseResponse_Talvonia {

    public double quantity;
    public double selQty;

}
