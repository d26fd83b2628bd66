package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import java.io.Serializable;

/**
 * Header of one purchase receipt; purchaseType 0 is standard purchase and 1 is direct stock-in.
 */
public class Bean_Purchase_caigoushouhuoOrderDetail implements Serializable {
    /**
     *   "purchaseId": "5",
     *     "groupId": "0",
     *     "companyId": "3",
     *     "stockStatus": "1",
     *     "purchaseNo": "CG0000000005",
     *     "purchaseType": "1",//采购方式 0：标准采购, 1：直接入库
     *     "whsId": "2",仓库id
     *     "supplierId": "3",供应商id
     *     "itemTypes": "",
     *     "totalQuantity": 10,//保存订单的数量不需要用户确认,为总数量red+blue
     *     "totalMoney": 100,
     *     "purchaseStatus": "3",//默认采购单状态
     *     "deliveryDate": "2016-12-05",
     *     "createId": "1",
     *     "createName": "超级管理员",
     *     "whsName": "邵阳仓库",
     *     "purchaseStatusName": "已完成",
     *     "purchaseTypeName": "直接入库",
     *     "createDate": "2016-12-16 19:52:53",//创建时间。日期格式为YYYY-MM-DD HH:MM:SS
     *     "modifiedId": "1",
     *     "modifiedName": "超级管理员",
     *     "modifiedDate": "2016-12-16 19:52:53",//最后一次更新时间。日期格式为YYYY-MM-DD HH:MM:SS
     *     "remark": "",
     *     "apiVersion": "v1.0",//接口版本。格式为v1.0
     *     "returnStatus": "0"//0：可退货, 1：部分退货, 2：已退货
     */
    public String purchaseId;
    public String groupId;
    public String companyId;
    /**
     * Kept as the raw string code from the server; the shown sample sends "1".
     */
    public String stockStatus;
    public String purchaseNo;
    public String purchaseType;
    public String purchaseTypeName;
    public String whsId;
    public String supplierId;
    public String itemTypes;
    public double totalQuantity;
    public double totalMoney;
    public String purchaseStatus;
    public String purchaseStatusName;
    public String deliveryDate;
    public String createId;
    public String createName;
    public String companyName;
    public String whsName;
    public String supName;
    public String createDate;
    public String modifiedId;
    public String modifiedName;
    public String modifiedDate;
    public String remark;
    public String apiVersion;
    /**
     * Codes: 0 returnable, 1 partly returned, 2 fully returned.
     */
    public String returnStatus;
}
