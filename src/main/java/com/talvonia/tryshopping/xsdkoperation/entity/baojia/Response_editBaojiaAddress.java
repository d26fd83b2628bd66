/*
 * Declares no fields of its own; it is the paged base response as is.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_editBaojiaAddress extends BaseResponse_Page_Talvonia {
}
