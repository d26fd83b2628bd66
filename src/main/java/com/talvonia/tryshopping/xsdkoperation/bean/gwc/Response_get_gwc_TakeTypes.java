/*
 * Response that returns a Bean_Data_getTakeTypes in data, with openCard and orderCount given as
 * strings at the top level.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_get_gwc_TakeTypes extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_getTakeTypes data;
    public String openCard;
    public String orderCount;
}
