/*
 * Response that returns a Bean_Data_del_gwc_item_uniqueCodeSet in data, beyond the base response
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_del_gwc_item_uniqueCodeSet extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_del_gwc_item_uniqueCodeSet data;
}
