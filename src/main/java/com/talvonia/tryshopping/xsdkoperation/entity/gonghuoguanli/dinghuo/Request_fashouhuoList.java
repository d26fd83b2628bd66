/*
 * Holds an order id for a paged list query, with paging from the base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_fashouhuoList extends BaseRequest_Page_Talvonia {
    public String orderId;
}
