/*
 * Paged query for the lines of one purchase receipt, chosen by purchaseId and narrowed by the
 * optional sword search text.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_caigouShouhuoOrderDetail extends BaseRequest_Page_Talvonia {
    /**
     * "pageIndex":0,
     * "pageSize":0,
     * "sword":"",商品名称/编码
     * "purchaseId":""//采购进货单id
     */
    public String sword;
    public String purchaseId;
}
