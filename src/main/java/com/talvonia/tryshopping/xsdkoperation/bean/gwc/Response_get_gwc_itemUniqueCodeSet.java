/*
 * Response that wraps a single Bean_Data_itemUniqueCodeSet in data, on top of the base response
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 购物车 光标点击item 获取修改数量, 唯一码
 */


public class Response_get_gwc_itemUniqueCodeSet extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_itemUniqueCodeSet data;
}
