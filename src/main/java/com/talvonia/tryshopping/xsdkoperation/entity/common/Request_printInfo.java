package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * typeCode picks the document type, for example WHSOUT or SELL.
 */
public class Request_printInfo extends BaseRequest_TokenId_Talvonia {
    public String companyId;//公司ID	STRING(50)
    public String typeCode;//单据类型	STRING(50)	 IMPORT:进货单 TRANSFER:调拨单 STOREROOM:商品入库单 WHSOUT:发货单 SELL:销售道订单 RETURN:退单 DEPOSITBILL:定金单 WHSINOUT:移库单 WHSCHECK:盘库单  SALEDOWNBILL:销售下块单
}
