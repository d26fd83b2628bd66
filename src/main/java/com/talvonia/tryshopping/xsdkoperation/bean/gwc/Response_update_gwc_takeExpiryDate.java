/*
 * Response that declares no fields, so only BaseResponse_Talvonia's fields apply.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_update_gwc_takeExpiryDate extends BaseResponse_Talvonia implements Serializable {
}
