/*
 * Holds one page of shopping-cart lines with cart-wide totals and flags, extending PageResponse so
 * its paging data travels with the lines. Each value is a private field behind a plain getter and
 * setter. Nothing is checked or derived: totals such as totalQty, totalMoney and ySelMoney are
 * stored as given and are never computed from DataLine here.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ShopCartIndexResponse extends PageResponse{

    /**
     * The "Trun" values are one double amount and two String flags. The flags are text, so callers
     * must compare them as strings, not read them as booleans.
     */
    private double trunDiscount;
    private String isTrunDiscount;
    private String isTrunGift;

    public double getTrunDiscount() {
        return trunDiscount;
    }

    public void setTrunDiscount(double trunDiscount) {
        this.trunDiscount = trunDiscount;
    }

    public String getIsTrunDiscount() {
        return isTrunDiscount;
    }

    public void setIsTrunDiscount(String isTrunDiscount) {
        this.isTrunDiscount = isTrunDiscount;
    }

    public String getIsTrunGift() {
        return isTrunGift;
    }

    public void setIsTrunGift(String isTrunGift) {
        this.isTrunGift = isTrunGift;
    }

    /**
     * All money values are doubles, so sums built from them can carry floating-point rounding.
     */
    private double totalPromotionMoney;
    private double totalRealMoney;

    public double getTotalPromotionMoney() {
        return totalPromotionMoney;
    }

    public void setTotalPromotionMoney(double TotalPromotionMoney) {
        this.totalPromotionMoney = TotalPromotionMoney;
    }

    public double getTotalRealMoney() {
        return totalRealMoney;
    }

    public void setTotalRealMoney(double TotalRealMoney) {
        this.totalRealMoney = TotalRealMoney;
    }

    /**
     * selStatus is free text, and no setter here restricts which values it may take.
     */
    private String selStatus;
    private double totalQty;
    private double totalMoney;
    private double ySelMoney;

    /**
     * Cart lines stay null until setDataLine is called or the field is filled from outside, so
     * readers must handle null as well as an empty list.
     */
    private List<ShopCartItemBean> DataLine;

    public String getSelStatus() {
        return selStatus;
    }

    public void setSelStatus(String SelStatus) {
        this.selStatus = SelStatus;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double TotalQty) {
        this.totalQty = TotalQty;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.totalMoney = TotalMoney;
    }

    public double getYSelMoney() {
        return ySelMoney;
    }

    public void setYSelMoney(double YSelMoney) {
        this.ySelMoney = YSelMoney;
    }

    public List<ShopCartItemBean> getDataLine() {
        return DataLine;
    }

    public void setDataLine(List<ShopCartItemBean> DataLine) {
        this.DataLine = DataLine;
    }

}
