/*
 * Response that adds one discount data object to the shared base response, and is Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_hangyouhui_item extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_hangyouhui data;
}
