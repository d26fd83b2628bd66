/*
 * Describes one coupon: its usage limits, price and discount, validity dates, ticket type,
 * availability, usable count, and flags for selection and detail display.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan;

public class Bean_Coupons {

    //1-店内优惠
    //2-用券
    //3-系统券
    public int selectedStatus;
    public double useLimitAmt;
    public String couponSku;
    public String couponId;
    public double price;
    public String beginDate;
    public String detail;
    public int useLimit;
    public String endDate;
    public String ticketType;// 卡券类型 Wecoupons 微信卡券
    public String ticketTypeName;
    public double discount;
    /**
     * This boolean and memberPriceAvailable both default to false when they are not set.
     */
    public boolean available;
    public int couponType;//是否微信卡券  0 系统卡券 1 微信卡券
    public String coupnsCode;//卡券code码
    public String title;
    public int couponCanUseQty;
    public boolean memberPriceAvailable;

    public boolean isUserSelect;//是否选中
    public String itemKey;//item key
    public boolean isShowDetail;//是否需要显示已选详细
}
