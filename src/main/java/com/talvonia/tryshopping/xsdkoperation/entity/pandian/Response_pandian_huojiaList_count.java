/*
 * Response that adds a DataLine list of Bean_item_huojiaList_count rows; the list stays null until
 * it is assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_pandian_huojiaList_count extends BaseResponse_Talvonia {
    public List<Bean_item_huojiaList_count> DataLine;
}
