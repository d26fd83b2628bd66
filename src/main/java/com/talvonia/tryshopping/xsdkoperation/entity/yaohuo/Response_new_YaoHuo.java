package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/**
 * Adds no fields; it is a Serializable BaseResponse_Page_Talvonia with nothing more.
 */
public class Response_new_YaoHuo extends BaseResponse_Page_Talvonia implements Serializable {

}
