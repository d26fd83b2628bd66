/*
 * Response that holds a takeDateList and a data field of its own type, so the list can appear
 * nested.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_get_delivery_time extends BaseResponse_Talvonia {
    public List<Bean_delivery_time> takeDateList;
    public Response_get_delivery_time data;
}
