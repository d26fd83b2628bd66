/*
 * Relies wholly on the inherited paged base response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_caigouRuku extends BaseResponse_Page_Talvonia {
}
