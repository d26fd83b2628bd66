/*
 * Serializable response for the cart confirmation step. It carries the money breakdown (original,
 * coupon, discount, promotion, express fee and real receivable amounts), the two card-payment
 * beans, usable coupons, deduction info, order-review data and the preferential plans with the one
 * currently chosen. Every field is public, and most also have a getter and setter, so callers can
 * read or write either way. Nothing here computes or checks amounts: each value is stored exactly
 * as set. Doubles default to 0.0, ints to 0 and references to null.
 */
package com.talvonia.tryshopping.entity.response.shopcart;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.model.shopcart.DeductInfoBean;
import com.talvonia.tryshopping.entity.model.shopcart.EditPreferentiaItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.OrderconfirmPlans;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.order.BeanSheZhangQi;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable directly, so a full write succeeds only if every referenced bean and
 * list element is serializable too.
 */
public class ShopCartConfirmResponse extends BaseResponse implements Serializable{

	public double shopCartMoney	; //	商品原价
	public double couponMoney; // 优惠券
	public SCardPayBean scardPay;
	public MCardPayBean mcardPay	;
	public List<CouponBean> coupons	;
	public double discountMoney	; // 优惠金额
	public double expressFee	; //快递费
	public DeductInfoBean deductInfo	;
	
	/**
	 * maLing and needMember have no getter or setter, so they can be reached only through these
	 * public fields.
	 */
	public double maLing; //优惠总码零
	/**
	 * An int flag rather than a boolean, so an unset value reads as 0.
	 */
	public int needMember;//是否需要选择会员
	
	/**
	 * 订单评审
	 * 
	 */
	
	public String discountRate;		// 折扣率
	/**
	 * Also an int flag; the class does not limit it to 0 or 1.
	 */
	public int isCaptcha;			// 是否输入验证码
	public List<BeanSheZhangQi> billList;		// 订单账期
	public double ySelMoney;		// 原商品金额
	public double ySelPromotionMoney;// 原活动商品金额
	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	public String takeExpiryDate;	// 排队到期时间
	 
	public double totalPromotionMoney;
	
	public double ySelRealMoney	;// 实际应收金额

	public List<EditPreferentiaItemBean> orderPlans;// 优惠信息
	
	/**
	 * Stored independently of orderPlans; the class never checks that this plan appears in that
	 * list.
	 */
	public OrderconfirmPlans currentPlan;// 当前选中的优惠方式信息

	public OrderconfirmPlans getCurrentPlan() {
		return currentPlan;
	}

	public void setCurrentPlan(OrderconfirmPlans currentPlan) {
		this.currentPlan = currentPlan;
	}

	public List<EditPreferentiaItemBean> getOrderPlans() {
		return orderPlans;
	}

	public void setOrderPlans(List<EditPreferentiaItemBean> orderPlans) {
		this.orderPlans = orderPlans;
	}

	/**
	 * The accessors for totalQty come before its declaration, which Java allows because field
	 * order does not affect method bodies.
	 */
	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}

	public double getTotalQty() {
		return totalQty;
	}

	/**
	 * A double, so fractional quantities can be stored.
	 */
	public double totalQty;//购物车合计数量
	
	/**
	 * These accessor names keep the field's lower-case y, as in getySelRealMoney, not
	 * getYSelRealMoney.
	 */
	public double getySelRealMoney() {
		return ySelRealMoney;
	}
	public void setySelRealMoney(double ySelRealMoney) {
		this.ySelRealMoney = ySelRealMoney;
	}
	public double getTotalPromotionMoney() {
		return totalPromotionMoney;
	}
	public void setTotalPromotionMoney(double totalPromotionMoney) {
		this.totalPromotionMoney = totalPromotionMoney;
	}
	public double getySelMoney() {
		return ySelMoney;
	}
	public void setySelMoney(double ySelMoney) {
		this.ySelMoney = ySelMoney;
	}
	public MCardPayBean getMcardPay() {
		return mcardPay;
	}
	public void setMcardPay(MCardPayBean mcardPay) {
		this.mcardPay = mcardPay;
	}
	public double getShopCartMoney() {
		return shopCartMoney;
	}
	public double getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}
	public double getDiscountMoney() {
		return discountMoney;
	}
	public void setDiscountMoney(double discountMoney) {
		this.discountMoney = discountMoney;
	}
	public double getExpressFee() {
		return expressFee;
	}
	public void setExpressFee(double expressFee) {
		this.expressFee = expressFee;
	}
	public List<CouponBean> getCoupons() {
		return coupons;
	}
	public void setCoupons(List<CouponBean> coupons) {
		this.coupons = coupons;
	}
	public DeductInfoBean getDeductInfo() {
		return deductInfo;
	}
	
	public SCardPayBean getScardPay() {
		return scardPay;
	}
	public void setScardPay(SCardPayBean scardPay) {
		this.scardPay = scardPay;
	}
	public void setDeductInfo(DeductInfoBean deductInfo) {
		this.deductInfo = deductInfo;
	}
	public void setShopCartMoney(double shopCartMoney) {
		this.shopCartMoney = shopCartMoney;
	}
	public String getTakeExpiryDate() {
		return takeExpiryDate;
	}
	public void setTakeExpiryDate(String takeExpiryDate) {
		this.takeExpiryDate = takeExpiryDate;
	}

	public double getySelPromotionMoney() {
		return ySelPromotionMoney;
	}

	public void setySelPromotionMoney(double ySelPromotionMoney) {
		this.ySelPromotionMoney = ySelPromotionMoney;
	}

	public List<BeanSheZhangQi> getBillList() {
		return billList;
	}

	public void setBillList(List<BeanSheZhangQi> billList) {
		this.billList = billList;
	}

	public int getIsCaptcha() {
		return isCaptcha;
	}

	public void setIsCaptcha(int isCaptcha) {
		this.isCaptcha = isCaptcha;
	}

	public String getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}
	 
	
}
