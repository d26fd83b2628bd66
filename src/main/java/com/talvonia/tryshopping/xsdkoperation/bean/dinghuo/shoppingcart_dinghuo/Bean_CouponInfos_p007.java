package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.io.Serializable;

/**
 * Serializable because it is held in the couponInfos list of a Serializable parent.
 */
public class Bean_CouponInfos_p007 implements Serializable{

    /**
     * couponSku :
     * price : 10
     * couponGetID : 22c2f506ebb04810801b622d4ea4e5fc
     * discount : 0
     * title : 代金券1210222731
     * companyId : a1ba5e78d6d94a9796a269a00dc880d5
     * couponType : 2
     * getTime : 2019-12-10
     * discountAmount : 10
     * useScene : 0
     * useLimitAmt : 0
     * useLimit : 0
     * couponId : 05bebbca9b0f465985205fecf8ef6f11
     */

    public String couponSku;
    public double price;
    public String couponGetID;
    public double discount;
    public String title;
    public String companyId;
    public int couponType;
    /**
     * Kept as plain date text and not parsed into a date type.
     */
    public String getTime;
    public double discountAmount;
    public int useScene;
    public double useLimitAmt;
    public double useLimit;
    public String couponId;

}
