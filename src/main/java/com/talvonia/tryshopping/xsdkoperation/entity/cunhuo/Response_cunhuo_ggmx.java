/*
 * Response listing the spec rows of one item in DataLine, each a Bean_cunhuo_item_ggmx.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_cunhuo_ggmx extends BaseResponse_Talvonia {
    public List<Bean_cunhuo_item_ggmx> DataLine;

}
