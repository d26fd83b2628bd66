/*
 * Response that adds no fields beyond those of BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_delete_gwc_item extends BaseResponse_Talvonia implements Serializable {
}
