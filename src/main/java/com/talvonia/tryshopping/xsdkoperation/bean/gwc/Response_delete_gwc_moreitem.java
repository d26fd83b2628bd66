/*
 * Response that adds no fields of its own beyond BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_delete_gwc_moreitem extends BaseResponse_Talvonia implements Serializable {
}
