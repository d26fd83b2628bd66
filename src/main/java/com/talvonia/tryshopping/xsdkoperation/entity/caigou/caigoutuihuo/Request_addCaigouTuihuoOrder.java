package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Creates a purchase return; it reuses the receipt line type Bean_ItemList.
 */
public class Request_addCaigouTuihuoOrder extends BaseRequest_TokenId_Talvonia {
    /**
     * purchaseReturnId	是	string	origin=1时,等于采购单purchaseId
     * 		purchaseReturnType	是	string	0标准采购(0:标准采购(暂未提供);1:直接入库;2:非退货)
     * 		supplierId	是	string	供应商id
     * 		saveType	是	string	0：草稿,1:收货完毕,2:已完成(全部退货)
     * 		remark	是	string	备注
     * 		itemList	是	array[Object]	商品列表对象
     * 		purchaseItemId	否	是	string	采购退货详情id
     * 		itemId	是	string	商品id
     * 		specId	是	string	规格id
     * 		quantity	是	number	数量
     * 		unitRate	是	number	换算率(与主单位)
     * 		unit	是	string	单位
     * 		purchasePrice	是	number	采购价(目前不支持修改)
     */

    public String purchaseReturnId;
    /**
     * 0 standard (not yet offered), 1 direct stock-in, 2 non-return.
     */
    public String purchaseReturnType;
    public String supplierId;
    /**
     * 0 draft, 1 receipt finished, 2 done (all returned).
     */
    public String saveType;
    public String remark;
    public List<Bean_ItemList> itemList;

}
