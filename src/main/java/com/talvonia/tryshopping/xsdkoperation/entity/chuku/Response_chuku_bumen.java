/*
 * Paged response wrapping the department and dealer control flags in data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_chuku_bumen extends BaseResponse_Page_Talvonia {
    public Bean_chuku_bumen data;
}
