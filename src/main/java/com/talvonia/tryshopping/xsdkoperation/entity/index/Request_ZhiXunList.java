/*
 * Extends BaseRequest_Page_Talvonia with three query fields; tagIds has no initializer, so it is
 * null until a caller assigns an array.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.index;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_ZhiXunList extends BaseRequest_Page_Talvonia {
    public String dhTypeCode;
    public String[] tagIds;
    public String keyword;
}
