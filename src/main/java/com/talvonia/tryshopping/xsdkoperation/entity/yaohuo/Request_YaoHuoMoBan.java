package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * Adds no fields of its own; every request field comes from BaseRequest_Page_Talvonia.
 */
public class Request_YaoHuoMoBan extends BaseRequest_Page_Talvonia {

}
