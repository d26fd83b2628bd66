/*
 * Serializable coupon block for one cart product: product and order coupon amounts plus coupon
 * details, held by Bean_ShopCartItemProducts_p007 in orderParameters.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.io.Serializable;
import java.util.List;

public class Bean_OrderParameters_p007 implements Serializable{

    /**
     * couponInfos : [{"couponSku":"","price":10,"couponGetID":"22c2f506ebb04810801b622d4ea4e5fc","discount":0,"title":"代金券1210222731","companyId":"a1ba5e78d6d94a9796a269a00dc880d5","couponType":2,"getTime":"2019-12-10","discountAmount":10,"useScene":0,"useLimitAmt":0,"useLimit":0,"couponId":"05bebbca9b0f465985205fecf8ef6f11"}]
     * productCouponAmount : 0
     * orderCouponAmount : 0
     */

    public double productCouponAmount;
    public double orderCouponAmount;
    /**
     * Elements are Bean_CouponInfos_p007, which is also Serializable.
     */
    public List<Bean_CouponInfos_p007> couponInfos;

}
