/*
 * Empty subclass; all its content is inherited from BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_changeOrderState extends BaseResponse_Talvonia {

}
