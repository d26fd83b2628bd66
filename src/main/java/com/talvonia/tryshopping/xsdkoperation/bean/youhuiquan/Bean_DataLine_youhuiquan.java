/*
 * Plain holder for one row of Response_youhuiquan_list.DataLine. It carries seventeen of
 * Bean_Coupon's fields under the same names and types, though it does not implement Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

public class Bean_DataLine_youhuiquan {
    public String beginDate;
    public String dateTypeCode;
    public String endDate;
    public String title;
    public String couponTypeName;
    public int isActive;
    public int days;
    public String couponId;
    public String createName;
    public String createDate;
    public String coupnsCode;
    public double qty;
    public double surplusQty;
    public double useLimitAmt;
    public double discount;
    public double issueQty;
    public int couponType;

}
