package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * Lines of one return, filtered by sword.
 */
public class Request_caigouTuihuoOrderDetail extends BaseRequest_Page_Talvonia{
    /**
     * sword	否	string	//搜索条件：例如商品名称、商品编号或条码
     * purchaseReturnId	是	string	采购退货单id
     */

    public String sword;
    public String purchaseReturnId;
}
