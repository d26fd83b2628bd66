/*
 * Empty subclass of BaseResponse_Talvonia with no fields of its own.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_order_diaobo_guanbi extends BaseResponse_Talvonia {

}
