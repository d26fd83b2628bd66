/*
 * Paged base response whose DataLine list holds Bean_gysItem supplier entries; it has no ErrorCode
 * field.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_gysList extends BaseResponse_Page_Talvonia {
    public List<Bean_gysItem> DataLine;
}
