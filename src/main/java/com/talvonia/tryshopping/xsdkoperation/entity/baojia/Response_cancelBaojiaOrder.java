/*
 * Adds nothing to the paged base response; every result field is inherited.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_cancelBaojiaOrder extends BaseResponse_Page_Talvonia {
}
