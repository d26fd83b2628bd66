package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * Receipt detail: header, goods lines and timeline.
 */
public class Response_caigouShouhuoOrderDetail extends BaseResponse_Page_Talvonia implements Serializable {
    /**
     *  "ErrorCode": "0",
     * "pageCount": "1",
     * "pageIndex": "0",
     * "pageSize": "20",
     * "purchase": {
     * "purchaseId": "5",
     * "groupId": "0",
     * "companyId": "3",
     * "stockStatus": "1",
     * "purchaseNo": "CG0000000005",
     * "purchaseType": "1",
     * "whsId": "2",
     * "supplierId": "3",
     * "itemTypes": "",
     * "totalQuantity": 10,
     * "totalMoney": 100,
     * "purchaseStatus": "3",
     * "deliveryDate": "2016-12-05",
     * "createId": "1",
     * "createName": "超级管理员",
     * "whsName": "邵阳仓库",
     * "purchaseStatusName": "已完成",
     * "purchaseTypeName": "直接入库",
     * "createDate": "2016-12-16 19:52:53",
     * "modifiedId": "1",
     * "modifiedName": "超级管理员",
     * "modifiedDate": "2016-12-16 19:52:53",
     * "remark": "",
     * "apiVersion": "v1.0",
     * "returnStatus": "0"
     * },
     * "purchaseItem": [
     * {
     * "purchaseItemId": "5",
     * "itemName": "玫瑰花2",
     * "itemCode": "222222",
     * "skuBarcode": "222222222222222",
     * "specName": "",
     * "itemUnit": "个",
     * "quantity": 1,
     * "purchaseQuantity": 10,
     * "totalMoney": 10,
     * "purchasePrice": "0.00",
     * "unit": "个",
     * "unitRate": 1,
     * "purchaseId": "5",
     * "itemId": "5",
     * "specId": "4",
     * "remark": "",
     * "returnStatus": "0",
     * "specType": "0",
     * "isUniqueCode": "1",
     * "isBatch": "0",
     * "uniqueCodeType": "0",
     * "returnQty": "0.00",
     * "porderItemId": "7",
     * "itemType": "inventory",
     * "imageUrl": "1/11"
     * }
     * ],
     * "schedules": [
     * {
     * "title": "创建采购进货单",
     * "date": "2016-12-16 19:52:53",
     * "status": "1"
     * }
     * ]
     */
    public String ErrorCode;
    public Bean_Purchase_caigoushouhuoOrderDetail purchase;
    /**
     * Lines are read as the shared goods type, not Bean_PurchaseItem_caigoushouhuoOrderDetail, so
     * the fields present are those of that type.
     */
    public List<Bean_DataLine_SearchGood2> purchaseItem;
    public List<Bean_Schedules_caigoushouhuoOrderDetail> schedules;
}
