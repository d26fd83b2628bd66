/*
 * Token request carrying an order id, an int coupon switch, a boolean calculation switch and a
 * pay-later cart id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getShoppingcartDetailForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public int withCoupon;//0 ：无优惠券，1： 有优惠券
    /**
     * 是否使用自定义的计算方式
     */
    public boolean customAccountCalculate;
    public String b2BOrderPayLaterShopCartId;
}
