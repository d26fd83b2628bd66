/*
 * Root data of the local cart result: totals and paid and discount amounts, plus nested beans for
 * company, coupon, promotion, delivery, document type, member, staff, stock and user.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public class Bean_Data_gwcResult{
    public double amountActuallyPaid;
    public Bean_CartCompanyInfo cartCompanyInfo;
    public Bean_CartCoupon cartCoupon;
    public Bean_CartPromotion cartPromotion;
    public String couponId;
    public Bean_DeliveryTypeInfo deliveryTypeInfo;
    public Bean_DocTypeInfo  docTypeInfo;
    /**
     * The additional-item and gift product lists reuse the goods-list line bean from the entity
     * package.
     */
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;
    public List<Bean_DataLine_SearchGood2> giftProductSet;
    public List<Bean_GiveCoupons> giveCoupons;
    public double giveIntegral;
    public Bean_ItemMap itemMap;
    public Bean_Member member;
    public Bean_OrderCustomDiscount orderCustomDiscount;
    /**
     * Declared as Object, so its shape is left to whatever reads it.
     */
    public Object pendIds;
    public String remark;
    public Bean_Staff staff;
    public Bean_StockInfo stockInfo;
    public double totalAmount;
    public double totalQuantity;
    public Bean_User user;
    public double orderDiscountAmount;
    public double totalDiscountAmount;
}
