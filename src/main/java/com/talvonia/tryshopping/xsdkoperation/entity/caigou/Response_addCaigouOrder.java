/*
 * No fields beyond what the paged base response declares.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_addCaigouOrder extends BaseResponse_Page_Talvonia {
}
