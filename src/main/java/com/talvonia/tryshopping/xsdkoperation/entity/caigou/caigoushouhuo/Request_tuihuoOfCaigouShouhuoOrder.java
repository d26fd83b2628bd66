package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Returns goods against an existing receipt; each line names its receipt line by purchaseItemId.
 */
public class Request_tuihuoOfCaigouShouhuoOrder extends BaseRequest_TokenId_Talvonia {
    /**
     *  purchaseId	是	string	采购进货单id
     按照采购进货退货
     purchaseReturnType	是	string	0标准采购(0:标准采购(暂未提供);1:直接入库)
     remark	是	string	备注
     itemList	是	array[Object]	商品列表对象
     purchaseItemId	否	是	string	采购进货详情id
     quantity	是	number	数量
     unit	是	string	单位
     purchasePrice	是	number	采购价(目前不支持修改)
     */
    public String purchaseId;
    /**
     * 1 is direct stock-in; 0, standard purchase, is not yet offered.
     */
    public String purchaseReturnType;
    public String remark;
    public List<Bean_ItemList_tuihuoOfCaigoushouhuoOrder> itemList;

}
