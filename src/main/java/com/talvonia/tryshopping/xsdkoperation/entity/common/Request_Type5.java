/*
 * Paged request that adds only optionName on top of the paging base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_Type5 extends BaseRequest_Page_Talvonia {
    public String optionName;
}
