/*
 * Result of a card check: pass with a message, plus five booleans that each mark one discount kind
 * the card excludes; all five start false.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

public class Bean_Data_check_shitika {
    public boolean pass;
    public String msg;
    public boolean nonsupportMemberPrice;//是否不支持会员价优惠
    public boolean nonsupportPromotion;//是否不支持促销优惠
    public boolean nonsupportIntegral;//是否不支持积分优惠
    public boolean nonsupportCoupon;//是否不支持优惠券优惠
    public boolean nonsupportCustomDiscount;//是否不支持自定义优惠


}
