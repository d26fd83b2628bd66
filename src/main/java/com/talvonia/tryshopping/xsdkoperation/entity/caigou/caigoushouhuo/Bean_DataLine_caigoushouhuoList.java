/*
 * Serializable holder for one row of the purchase-receipt list; Response_caigouShouhuoList carries
 * a list of these as DataLine, and the field names match the keys in the sample row above.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import java.io.Serializable;

public class Bean_DataLine_caigoushouhuoList implements Serializable {
    /**
     *        "purchaseId": "5",
     *             "purchaseNo": "CG0000000005",
     *             "createName": "超级管理员",
     *             "createDate": "2016-12-16 19:52:53",
     *             "whsName": "邵阳仓库",
     *             "totalQuantity": 10,
     *             "totalMoney": 100,
     *             "purchaseStatus": "3",
     *             "purchaseStatusName": "已完成",
     *             "remark": "",
     *             "itemTypes": ""
     */

    public String purchaseId;
    public String purchaseNo;
    public String createName;
    public String createDate;
    public String whsName;
    /**
     * supName is not in the sample row, so it keeps Java's default of null unless a row supplies
     * it.
     */
    public String supName;
    /**
     * Quantities and money are doubles, so fractional amounts are kept even though the sample
     * sends whole numbers such as 10 and 100.
     */
    public double totalQuantity;
    public double totalMoney;
    /**
     *  0：待收货(未收货)
     1：收货中(部分收货)
     2：已收货(收货完成)
     3：已完成(全部退货后)
     */
    public String purchaseStatus;
    public String purchaseStatusName;
    public String remark;
    public String itemTypes;
}
