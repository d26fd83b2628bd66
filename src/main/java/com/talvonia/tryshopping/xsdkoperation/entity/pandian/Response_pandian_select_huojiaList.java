/*
 * Response that adds a DataLine list of Bean_DataLine_select_huojia rows to BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_pandian_select_huojiaList extends BaseResponse_Talvonia {
    public List<Bean_DataLine_select_huojia> DataLine;
}
