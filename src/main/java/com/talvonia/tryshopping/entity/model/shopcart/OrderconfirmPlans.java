/*
 * Describes one gift or promotion plan offered at order confirmation: whether it is available and
 * currently chosen, how gifts are given, the gift items, a gift coupon, the promotion discount and
 * the points it awards. Fields are public yet also wrapped by getter and setter pairs, and the
 * explicit no-argument constructor leaves every field at its default of null, 0 or 0.0.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: OrderconfirmPlans.java
 *
 */
public class OrderconfirmPlans implements Serializable {

    public String isAvailable;//": "是否可用(Y-可用,N-不可用)",
    public String planId;//": "方案ID",
    public String isCurrent;//": "是否当前选择的礼包(1-是,0-否)",
    public String giveTypeCode;//": "送赠品方式"
    /**
     * Null until assigned, so code listing the gift items should guard against a missing list as
     * well as an empty one.
     */
    public List<Bean_ShopcartOrderGiftsItem> items;//": [商品信息]
    public String sptype;//": "商家标识(供应商或品牌)",
    public String planTitle;//": "方案名称"
    public String planType;//": "活动类型",
    /**
     * Starts null and is set only through setCoupon or the public field.
     */
    public CouponBean coupon; // 赠券信息
    public String sptypeName;//": "商家名称(供应商或品牌)"
    public double promotionPrice;//"<number>" 活动优惠,
    /**
     * Points are an int here while DeductInfoBean keeps its points as a double, so moving values
     * between them needs a conversion.
     */
    public int memberIntegral;//"<int64>",  礼物送的积分


    /**
     * Declared explicitly so the class keeps a no-argument constructor; adding any other
     * constructor would otherwise remove the implicit default one.
     */
    public OrderconfirmPlans() {
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getGiveTypeCode() {
        return giveTypeCode;
    }

    public void setGiveTypeCode(String giveTypeCode) {
        this.giveTypeCode = giveTypeCode;
    }

    public int getMemberIntegral() {
        return memberIntegral;
    }

    public void setMemberIntegral(int memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public List<Bean_ShopcartOrderGiftsItem> getItems() {
        return items;
    }

    public void setItems(List<Bean_ShopcartOrderGiftsItem> items) {
        this.items = items;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getSptype() {
        return sptype;
    }

    public void setSptype(String sptype) {
        this.sptype = sptype;
    }

    public String getSptypeName() {
        return sptypeName;
    }

    public void setSptypeName(String sptypeName) {
        this.sptypeName = sptypeName;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }
}
