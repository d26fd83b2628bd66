/*
 * Paged request adding keyword and planId Strings, both left null unless assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_orderGiftList extends BaseRequest_Page_Talvonia {

    public String keyword;
    public String planId;

}
