/*
 * Holds one stock-check document as public fields only: its id and status, warehouse, dates, who
 * began and who confirmed it, book totals and adjustment totals. It extends nothing and has no
 * methods, so any code can read or write every field directly.
 */
package com.talvonia.tryshopping.entity.response.stock;

public class Bean_CkvJson_pandiandetail {

    public String ckvId;
    public String ckvNo;

    /**
     * Kept as a plain string, so a value other than the two listed codes is passed along
     * unchecked.
     */
    public String checkVouchManner;// 盘点方式（1部分 2全盘）
    public String ckvStatus;
    public String ckvStatusName;
    public String modifiedDate;

    public String itemTypeCode;
    public String itemTypeName;

    /**
     * Unset double fields read as 0.0, so zero cannot be told apart from a missing value.
     */
    public double totalTfQuantity; // 调整数量
    public double ttfMoney; // 调整金额
    public double ttfQuantity;

    public double totalOnHandQty;// 账面总数量
    public double totalMoney; // 账面总金额

    public double pageTotalMoney;

    public String beginName;
    public String whsID;
    public String whsName;
    public String planBeginDate; // 盘点日期
    public String beginDate;
    public String beginId;
    public String endDate;

    public String confirmName;
    public String confirmDate;
    public String confirmId;
    public double totalQuantity;

    public String userName;

    public String createDate;
    public String closeDate;
    public String postingDate;
    public String remark;

    public String exValue1;

    public String sysNo;
    public String companyId;

}
