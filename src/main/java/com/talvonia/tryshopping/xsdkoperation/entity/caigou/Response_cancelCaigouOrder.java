/*
 * Has no members; all data comes from the paged base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_cancelCaigouOrder extends BaseResponse_Page_Talvonia {
}
