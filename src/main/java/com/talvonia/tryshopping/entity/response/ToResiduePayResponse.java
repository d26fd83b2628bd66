/*
 * Carries the amounts and order state for paying an order's remaining balance. Every field is
 * public, so the accessors are optional routes to the same storage. Fields such as orderStatus,
 * payStatus, isVerification, refundAmount, maLing and deductInfo have no accessor and can only be
 * read directly. Only couponMoney and the two card-payment beans have setters.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.model.shopcart.DeductInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ToResiduePayResponse extends BaseResponse {

    /**
     * Reached both through setCouponMoney and by direct assignment; both write this one field.
     * Like every amount here, it is a double that reads 0.0 when unset.
     */
    public double couponMoney;

    public DeductInfoBean deductInfo;

    public String orderNo;
    public String orderType; //类型：3-店内、4-快递
    public String orderId;
    public String orderStatus;
    public String payStatus;
    public String isVerification;
    public double realMoney;
    public double totalMoney;
    public double payAmount;
    public double paidMoney;
    public double discountMoney;
    public double earnestMoney;
    public double refundAmount;
    public String gatheringType;

    public double maLing;

    /**
     * getMcardPay and setMcardPay use this same public field, so a value written either way is
     * seen by both.
     */
    public MCardPayBean mcardPay; //限次、限额，必有
    public SCardPayBean scardPay; //自由抵钱卡，可选

    public double getPaidMoney() {
        return paidMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public SCardPayBean getScardPay() {
        return scardPay;
    }

    public void setScardPay(SCardPayBean scardPay) {
        this.scardPay = scardPay;
    }

    public String getOrderType() {
        return orderType;
    }

    public MCardPayBean getMcardPay() {
        return mcardPay;
    }

    public void setMcardPay(MCardPayBean mcardPay) {
        this.mcardPay = mcardPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public String getGatheringType() {
        return gatheringType;
    }
}
