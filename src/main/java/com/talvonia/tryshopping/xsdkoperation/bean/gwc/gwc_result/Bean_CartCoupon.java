/*
 * Describes one coupon applied to the cart: its amounts, usable quantity and type, and the SKUs,
 * item ids, item key and spec it is tied to.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;
import java.util.List;

/**优惠券（购物车购买页用）*/
public class Bean_CartCoupon implements Serializable{
    public double couponAmount;
    public int couponCanUseQty;
    public String couponId;
    public String couponName;
    public double couponReducedPrice;
    public String couponSku;
    public List<String> couponSkus;
    public int couponType;
    public double discount;
    public List<String> itemIds;
    public String itemKey;
    public String specId;
}
