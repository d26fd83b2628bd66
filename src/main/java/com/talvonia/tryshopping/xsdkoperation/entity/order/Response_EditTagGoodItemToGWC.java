/*
 * Declares no fields, so everything it holds comes from BaseResponse_Talvonia; it only adds
 * Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_EditTagGoodItemToGWC extends BaseResponse_Talvonia implements Serializable{


}
