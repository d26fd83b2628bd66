package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import java.io.Serializable;

/**
 * One row of the purchase return list.
 */
public class Bean_DataLine_caigoutuihuoList implements Serializable{
    /**
     *  "purchaseReturnId": "1",
     "purchaseReturnNo": "CGTH000000000001",
     "createDate": "2017-07-15 19:01:57",
     "whsName": "总仓库",
     "supName": "浙江供应商",
     "totalQuantity": 6,
     "totalMoney": 17,
     "purchaseReturnStatus": "0",//0：待确认, 1：已完成, 2：已取消
     "purchaseReturnStatusName": "待确认",
     "remark": "因不喜欢退货",
     "itemTypes": "移动设备:商品(8.8.0-2)-可退货商品"
     */

    public String purchaseReturnId;
    public String purchaseReturnNo;
    public String createName;
    public String createDate;
    public String whsName;
    public String supName;
    public double totalQuantity;
    public double totalMoney;
    /**
     * Codes: 0 awaiting confirmation, 1 done, 2 cancelled.
     */
    public String purchaseReturnStatus;
    public String purchaseReturnStatusName;
    public String remark;
    public String itemTypes;

}
