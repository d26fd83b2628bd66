/*
 * Declares no fields, so only the fields inherited from the paged base response remain.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_newfeiyongguanli extends BaseResponse_Page_Talvonia {
}
