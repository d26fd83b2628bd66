/*
 * Describes the promotion plan on one cart line. It repeats the fields of Bean_CartPromotion and
 * adds integer has-flags for gifts, coupons, integral and stacked promotions.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_SuperimposedPromotions;

import java.io.Serializable;
import java.util.List;

public class Bean_ItemPromotion implements Serializable{
    public Bean_ButtonCtrl buttonCtrl;
    public String giveCouponId;
    public double giveIntegral;
    public int hasGiveCoupon;
    public int hasGiveIntegral;
    public int hasGiveProduct;
    public int hasSuperimposedPromotion;
    public String levelId;
    public int packageType;  //分销会员包类型：1.标准 2.地区 3.特殊
    public String planId;
    public String planName;
    public int planStatus;
    public String planTitle;
    public String planType;
    public String planTypeName;
    public String projectId;
    public String spType;
    public String spTypeName;
    /**
     * Stacked promotions reuse the detail package bean, while hasSuperimposedPromotion is a
     * separate integer flag kept beside this list.
     */
    public List<Bean_SuperimposedPromotions> superimposedPromotions;

}
