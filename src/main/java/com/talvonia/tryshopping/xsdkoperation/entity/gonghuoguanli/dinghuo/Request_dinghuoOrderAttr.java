/*
 * Holds one attribute id and value pair, along with the paging fields of its base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_dinghuoOrderAttr extends BaseRequest_Page_Talvonia {
    public String attrId;
    public String value;
}
