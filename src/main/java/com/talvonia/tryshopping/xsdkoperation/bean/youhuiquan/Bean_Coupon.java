/*
 * Serializable holder for the coupon field of Response_youhuiquan_detail, with public fields and
 * no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import java.io.Serializable;

public class Bean_Coupon implements Serializable {
    public String couponId;
    public String createDate;
    public String detail;
    public int couponType;
    /**
     * originalPriceUsable, isAllItem, isOpen, isActive and isAllComp are ints rather than
     * booleans, so each reads 0 when unset.
     */
    public int originalPriceUsable;
    public String endDate;
    public String dateTypeCode;
    public double qty;
    public double issueQty;
    public int days;
    public String coupnsCode;
    public String beginDate;
    public int isAllItem;
    public String title;
    public String createName;
    public double surplusQty;
    public int useLimit;
    public double price;
    public double discount;
    public String ticketType;
    public String couponTypeName;
    public int isOpen;
    public int scene;
    public int isActive;
    public double useLimitAmt;
    public int isAllComp;
}
