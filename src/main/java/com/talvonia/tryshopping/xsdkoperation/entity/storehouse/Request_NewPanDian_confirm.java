/*
 * Request that saves or submits a stock count for one warehouse, carrying item type, shelf, remark
 * and the counted lines as StockUpBean items.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_NewPanDian_confirm extends BaseRequest_TokenId_Talvonia {
    public String whsId;
    public String itemTypeCode;
    public String saveType;// 1 -- 保存  2 -- 提交
    public String inventoryId;
    public String remark;
    public String checkVouchManner;// 1:盘点后锁单  2:仅供参考
    public String productShelfId;//货架id
    public List<StockUpBean> items;
}
