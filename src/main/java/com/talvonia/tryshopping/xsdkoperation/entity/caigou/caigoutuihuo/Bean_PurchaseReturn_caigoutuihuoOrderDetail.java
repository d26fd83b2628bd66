package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import java.io.Serializable;

/**
 * Header of one purchase return.
 */
public class Bean_PurchaseReturn_caigoutuihuoOrderDetail implements Serializable {
    /**
     * "purchaseReturnId": "1",
     * "groupId": "0",
     * "companyId": "5",
     * "stockStatus": "0",
     * "purchaseReturnNo": "CGTH000000000001",
     * "purchaseReturnType": "0",
     * "whsId": "1",
     * "supplierId": "1",
     * "itemTypes": "移动设备:商品(8.8.0-2)-可退货商品",
     * "totalQuantity": 6,//预计退货数量(退货人退货时候写的)
     * "totalMoney": 17,
     * "purchaseReturnStatus": "0",//0：待确认, 1：已完成, 2：已取消
     * "deliveryDate": "2017-07-14",
     * "createId": "19",
     * "whsName": "总仓库",
     * "supName": "浙江供应商",
     * "purchaseReturnStatusName": "待确认",
     * "purchaseReturnTypeName": "标准采购",
     * "createDate": "2017-07-15 19:01:57",
     * "modifiedId": "19",
     * "modifiedDate": "2017-07-15 19:01:57",
     * "remark": "因不喜欢退货",
     * "apiVersion": "v1.0",
     * "purchaseId": "0",
     * "outOrderNo": ""
     */
    public String purchaseReturnId;
    public String groupId;
    public String companyId;
    public String stockStatus;
    public String purchaseReturnNo;
    public String purchaseReturnType;
    public String whsId;
    public String supplierId;
    public String itemTypes;
    /**
     * The return quantity the creator expected, not the quantity accepted.
     */
    public double totalQuantity;
    public double totalMoney;
    public String purchaseReturnStatus;
    public String deliveryDate;
    public String createId;
    public String createName;
    public String companyName;
    public String whsName;
    public String supName;
    public String purchaseReturnStatusName;
    public String purchaseReturnTypeName;
    public String createDate;
    public String modifiedId;
    public String modifiedName;
    public String modifiedDate;
    public String remark;
    public String apiVersion;
    public String purchaseId;
    public String outOrderNo;
    /**
     * Filled only once the return is cancelled.
     */
    public String cancelRemark;
}
