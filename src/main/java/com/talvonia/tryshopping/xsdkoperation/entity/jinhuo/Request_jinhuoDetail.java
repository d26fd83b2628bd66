/*
 * Request carrying a search string and an order id on top of BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.jinhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_jinhuoDetail extends BaseRequest_Page_Talvonia {
    public String sword;
    public String orderId;
}
