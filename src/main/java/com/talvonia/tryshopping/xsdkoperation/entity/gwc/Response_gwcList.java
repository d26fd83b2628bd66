/*
 * Cart list response holding cart totals, the selection and promotion flags as strings, and the
 * cart items as ShopCartItemBean rows. Each public field also has a getter and setter that read or
 * write it directly with no checks, so field access and accessors always see the same state.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gwc;

import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_gwcList extends BaseResponse_Talvonia {
	public String selStatus;//	String	购物车选择状态
	public String isTrunGift;//	String	是否计算购物卡赠送活动(否 0,是 1)
	public String isTrunDiscount;//	String	是否计算购物卡满减活动(否 0,是 1)
	public double totalQty;//	number	购物车数量
	public double totalMoney;//	number	购物车总金额,还没有优惠
	public double ySelMoney;//	number	购物车选择状态总金额,还没有优惠
	public double totalPromotionMoney;//	number	优惠 后金额
	public double totalRealMoney;//	number	购物车实际付款
	public double trunDiscount;//	number	是否有满减优惠
	public List<ShopCartItemBean> DataLine;//	Array	购物车项目
	
	public String getSelStatus() {
		return selStatus;
	}
	public void setSelStatus(String selStatus) {
		this.selStatus = selStatus;
	}
	public String getIsTrunGift() {
		return isTrunGift;
	}
	public void setIsTrunGift(String isTrunGift) {
		this.isTrunGift = isTrunGift;
	}
	public String getIsTrunDiscount() {
		return isTrunDiscount;
	}
	public void setIsTrunDiscount(String isTrunDiscount) {
		this.isTrunDiscount = isTrunDiscount;
	}
	public double getTotalQty() {
		return totalQty;
	}
	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}
	public double getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
	/**
	 * The accessor keeps the field's lowercase y, giving getySelMoney rather than getYSelMoney.
	 */
	public double getySelMoney() {
		return ySelMoney;
	}
	public void setySelMoney(double ySelMoney) {
		this.ySelMoney = ySelMoney;
	}
	public double getTotalPromotionMoney() {
		return totalPromotionMoney;
	}
	public void setTotalPromotionMoney(double totalPromotionMoney) {
		this.totalPromotionMoney = totalPromotionMoney;
	}
	public double getTotalRealMoney() {
		return totalRealMoney;
	}
	public void setTotalRealMoney(double totalRealMoney) {
		this.totalRealMoney = totalRealMoney;
	}
	public double getTrunDiscount() {
		return trunDiscount;
	}
	public void setTrunDiscount(double trunDiscount) {
		this.trunDiscount = trunDiscount;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this response.
	 */
	public List<ShopCartItemBean> getDataLine() {
		return DataLine;
	}
	/**
	 * The parameter differs from the field only in case, so this plain assignment writes the
	 * capitalized DataLine field without needing this.
	 */
	public void setDataLine(List<ShopCartItemBean> dataLine) {
		DataLine = dataLine;
	}
	
}
